package tour.listeners;

import android.view.View;

import materialintro.view.P2pMaterialIntroView;

/**
 * Tour "next" button: goes to the next highlighted step, or dismisses the tour after the last one.
 */
public class TourNextClickListener implements View.OnClickListener {
    private final P2pMaterialIntroView introView;

    public TourNextClickListener(P2pMaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        if (introView.stepIndex < introView.shapes.size()) {
            introView.stepIndex++;
            introView.invalidate();
        } else {
            introView.dismiss();
        }
    }
}
