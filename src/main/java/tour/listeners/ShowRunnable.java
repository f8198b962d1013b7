package tour.listeners;

import android.view.View;

import materialintro.view.P2pMaterialIntroView;

/**
 * Makes the overlay visible once it is attached; the view starts invisible.
 */
public class ShowRunnable implements Runnable {
    private final P2pMaterialIntroView introView;

    public ShowRunnable(P2pMaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void run() {
        introView.setVisibility(View.VISIBLE);
        introView.invalidate();
    }
}
