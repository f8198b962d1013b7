/*
 * Animation-end callback that tears down the intro overlay, detaching it from a ViewGroup parent
 * and recycling the mask bitmap.
 */
package intro.actions;

import android.view.ViewGroup;
import android.view.ViewParent;

import materialintro.animation.AnimationListener;
import materialintro.view.MaterialIntroView;

/**
 * After the fade-out: detaches the overlay from the window and frees its mask bitmap.
 */
public class DismissListener implements AnimationListener.OnAnimationEndListener {
    private final MaterialIntroView introView;

    public DismissListener(MaterialIntroView introView) {
        this.introView = introView;
    }

    @Override
    public void onAnimationEnd() {
        ViewParent parent = introView.getParent();
        // A detached overlay has no parent, so the removal is skipped.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(introView);
        }
        if (introView.bitmap != null) {
            introView.bitmap.recycle();
            // Clearing the field makes a repeat call skip the recycle.
            introView.bitmap = null;
        }
    }
}
