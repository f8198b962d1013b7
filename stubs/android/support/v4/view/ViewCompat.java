// Stand-in for the support library's ViewCompat (the support library can't join the androidx build, and no jetifier
// step rewrites the sliding up panel library that calls it): the calls that library makes, handed on to the platform.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean canScrollHorizontally(View v, int direction) {
        return v.canScrollHorizontally(direction);
    }

    public static boolean canScrollVertically(View v, int direction) {
        return v.canScrollVertically(direction);
    }

    public static void postInvalidateOnAnimation(View v) {
        v.postInvalidateOnAnimation();
    }

    public static void setTranslationY(View v, float value) {
        v.setTranslationY(value);
    }
}
