package tour.listeners;

import android.view.View;

import materialintro.view.P2pMaterialIntroView;

/**
 * The welcome card's "got it" button (shown on step 1 only): ends the tour.
 */
public class GotItClickListener implements View.OnClickListener {
    private final P2pMaterialIntroView introView;

    public GotItClickListener(P2pMaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        introView.dismiss();
    }
}
