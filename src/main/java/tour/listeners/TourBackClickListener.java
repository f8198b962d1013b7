package tour.listeners;

import android.view.View;

import materialintro.view.P2pMaterialIntroView;

/**
 * Tour "back" button: goes one step back, never before the first highlighted step.
 */
public class TourBackClickListener implements View.OnClickListener {
    private final P2pMaterialIntroView introView;

    public TourBackClickListener(P2pMaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        if (introView.stepIndex > 1) {
            introView.stepIndex--;
            introView.invalidate();
        }
    }
}
