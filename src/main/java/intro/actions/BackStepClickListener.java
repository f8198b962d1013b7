package intro.actions;

import android.view.View;

import materialintro.view.MaterialIntroView;

/**
 * Tour "back" button: goes one step back, never before the first highlighted step.
 */
public class BackStepClickListener implements View.OnClickListener {
    private final MaterialIntroView introView;

    public BackStepClickListener(MaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        if (introView.currentStep > 1) {
            introView.currentStep--;
            introView.invalidate();
        }
    }
}
