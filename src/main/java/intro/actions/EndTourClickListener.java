/*
 * Click listener for the tour's final button; each tap calls the overlay's dismiss, which ends the
 * tour.
 */
package intro.actions;

import android.view.View;

import materialintro.view.MaterialIntroView;

/**
 * Final view's button: ends the tour.
 */
public class EndTourClickListener implements View.OnClickListener {
    private final MaterialIntroView introView;

    public EndTourClickListener(MaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        introView.dismiss();
    }
}
