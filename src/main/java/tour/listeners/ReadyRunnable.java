package tour.listeners;

import materialintro.view.P2pMaterialIntroView;

/**
 * Attaches the welcome card (the custom info layout) to the overlay as the current step's view.
 */
public class ReadyRunnable implements Runnable {
    private final P2pMaterialIntroView introView;

    public ReadyRunnable(P2pMaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void run() {
        introView.addView(introView.infoView);
        introView.views.add(introView.infoView);
        introView.invalidate();
    }
}
