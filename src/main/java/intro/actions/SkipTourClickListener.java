/*
 * Click listener for the welcome view's skip control; a tap calls the overlay's dismiss from the
 * welcome step, without passing through the highlighted steps.
 */
package intro.actions;

import android.view.View;

import materialintro.view.MaterialIntroView;

/**
 * Welcome view's "skip": ends the tour.
 */
public class SkipTourClickListener implements View.OnClickListener {
    private final MaterialIntroView introView;

    public SkipTourClickListener(MaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        introView.dismiss();
    }
}
