/*
 * Animates views in three pairs: fades on alpha, slides on vertical translation with alpha, and
 * expand/collapse, which change the layout height frame by frame. Each hiding animation sets the
 * view GONE only when it ends. Expand and collapse run for about one millisecond per
 * density-independent pixel of height.
 */
package com.calnevia.indosat.care.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** View animations of the older screens: fades, slide in/out and expanding panels. */
public class AnimUtils {

    public static void fadeIn(View view, int duration) {
        // Alpha is zeroed before the view becomes visible so it does not flash fully opaque;
        // setListener(null) drops any listener left on the view's animator.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setListener(null);
    }

    public static void fadeOut(final View view, int duration) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                // Alpha goes back to 1 once the view is hidden, so a later plain
                // setVisibility(VISIBLE) shows it opaque.
                view.setAlpha(1f);
            }
        });
    }

    /** Slides the view down into place and shows it. */
    public static void showIn(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        // The view starts one view height above its place; a view not yet laid out has height 0
        // and so does not slide.
        view.setTranslationY(-view.getHeight());
        view.animate().translationY(0f).alpha(1f).setDuration(duration).setListener(null);
    }

    /** Slides the view up out of sight, then hides it. */
    public static void showOut(final View view, long duration) {
        view.animate().translationY(-view.getHeight()).alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }

    public static void expand(final View view) {
        // Measures the natural height at the parent's width with no height limit, so the parent
        // must already be laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT so the view can still resize when its
                // content changes later.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration is the height in dp, at least 1 ms: 300 px at density 2.0 runs for 150 ms.
        animation.setDuration(Math.max(1, (int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // The height shrinks from the last measured value. At the end the view is set
                    // GONE and its layout height stays at the last frame's value.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(Math.max(1, (int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(animation);
    }
}
