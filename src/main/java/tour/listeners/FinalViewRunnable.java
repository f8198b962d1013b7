package tour.listeners;

import android.view.View;

import materialintro.view.P2pMaterialIntroView;

/**
 * Attaches the final view, hidden, as the last step's view; onDraw shows it with the last
 * highlighted step.
 */
public class FinalViewRunnable implements Runnable {
    private final P2pMaterialIntroView introView;
    private final View finalView;

    public FinalViewRunnable(P2pMaterialIntroView introView, View finalView) {
        this.introView = introView;
        this.finalView = finalView;
    }

    @Override
    public void run() {
        finalView.setVisibility(View.INVISIBLE);
        introView.addView(finalView);
        introView.views.add(finalView);
    }
}
