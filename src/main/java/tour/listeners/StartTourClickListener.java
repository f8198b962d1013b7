package tour.listeners;

import android.view.View;

import materialintro.view.P2pMaterialIntroView;

/**
 * Welcome card's "start" button: leaves step 0 for the first highlighted step and shows the
 * back/next buttons.
 */
public class StartTourClickListener implements View.OnClickListener {
    private final P2pMaterialIntroView introView;

    public StartTourClickListener(P2pMaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View v) {
        introView.stepIndex = 1;
        introView.buttonsView.setVisibility(View.VISIBLE);
        introView.invalidate();
    }
}
