package intro.actions;

import android.view.View;

import materialintro.view.MaterialIntroView;

/**
 * Welcome view's "start" button: leaves step 0 for the first highlighted step and shows the
 * back/next buttons.
 */
public class StartTourClickListener implements View.OnClickListener {
    private final MaterialIntroView introView;

    public StartTourClickListener(MaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        introView.currentStep = 1;
        introView.adjustNavBarHeight();
        introView.buttonsView.setVisibility(View.VISIBLE);
        introView.invalidate();
    }
}
