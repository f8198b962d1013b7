// Stand-in for MaterialIntroView's AnimationFactory (the vendored materialintro copy lacks it; the library is not
// served by the registry): fades a view out over the given time, hides it and then calls the end listener.
package materialintro.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimationFactory {
    private AnimationFactory() {
    }

    public static void animateFadeOut(final View view, long duration, final AnimationListener.OnAnimationEndListener listener) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(duration);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        fadeOut.start();
    }
}
