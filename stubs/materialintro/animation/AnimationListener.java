// Stand-in for MaterialIntroView's AnimationListener (the vendored materialintro copy lacks it; the library is
// not served by the registry): the start and end callbacks of its animations.
package materialintro.animation;

public interface AnimationListener {
    interface OnAnimationStartListener {
        void onAnimationStart();
    }

    interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
