package intro.actions;

import android.view.View;

import materialintro.view.MaterialIntroView;

/**
 * Tour "next" button: goes to the next highlighted step, or dismisses the tour after the last one.
 */
public class NextStepClickListener implements View.OnClickListener {
    private final MaterialIntroView introView;

    public NextStepClickListener(MaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        if (introView.currentStep < introView.shapes.size()) {
            introView.currentStep++;
            introView.invalidate();
        } else {
            introView.dismiss();
        }
    }
}
