package tour.listeners;

import android.view.View;
import android.view.ViewGroup;

import materialintro.view.P2pMaterialIntroView;

/**
 * Attaches the info card of one highlighted step, hidden; onDraw shows it at its step.
 */
public class InfoCardRunnable implements Runnable {
    private final P2pMaterialIntroView introView;
    private final View card;

    public InfoCardRunnable(P2pMaterialIntroView introView, View card) {
        this.introView = introView;
        this.card = card;
    }

    @Override
    public void run() {
        // The card is the info_layout found inside its inflated root.
        if (card.getParent() instanceof ViewGroup) {
            ((ViewGroup) card.getParent()).removeView(card);
        }
        card.setVisibility(View.INVISIBLE);
        introView.addView(card);
        introView.views.add(card);
    }
}
