/*
 * Runs when the overlay's exit animation ends. It removes the intro view from its parent when that
 * parent is a ViewGroup. It then recycles the view's bitmap and clears the field, so nothing keeps
 * a recycled bitmap.
 */
package tour.listeners;

import android.view.ViewGroup;
import android.view.ViewParent;

import materialintro.animation.AnimationListener;
import materialintro.view.P2pMaterialIntroView;

/**
 * After the fade-out: detaches the tour overlay from the window and frees its mask bitmap.
 */
public class DismissListener implements AnimationListener.OnAnimationEndListener {
    private final P2pMaterialIntroView introView;

    public DismissListener(P2pMaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onAnimationEnd() {
        ViewParent parent = introView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(introView);
        }
        // The null check means a second end callback neither recycles twice nor fails.
        if (introView.bitmap != null) {
            introView.bitmap.recycle();
            introView.bitmap = null;
        }
    }
}
