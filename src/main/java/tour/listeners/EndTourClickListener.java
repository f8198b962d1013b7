/*
 * Click handler that calls dismiss on the intro view it was built with; it keeps no state of its
 * own.
 */
package tour.listeners;

import android.view.View;

import materialintro.view.P2pMaterialIntroView;

/**
 * Final view's button: ends the tour.
 */
public class EndTourClickListener implements View.OnClickListener {
    private final P2pMaterialIntroView introView;

    public EndTourClickListener(P2pMaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        introView.dismiss();
    }
}
