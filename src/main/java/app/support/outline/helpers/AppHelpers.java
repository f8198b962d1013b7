/*
 * Small static helpers for preparing a dialog window, comparing a string resource and starting a
 * StringBuilder.
 */
package app.support.outline.helpers;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Requests the window feature, sets the background colour and returns the window's attributes. */
    public static WindowManager.LayoutParams prepareWindowAttributes(Window window, int feature, int backgroundColor) {
        // Android requires window features to be requested before the window's content is set, so
        // call this early.
        window.requestFeature(feature);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return window.getAttributes();
    }

    public static boolean matchesStringRes(Context context, int resId, String value) {
        // The comparison is case-sensitive, and a null value gives false.
        return context.getResources().getString(resId).equals(value);
    }

    public static StringBuilder newStringBuilder(String text) {
        // A null text throws NullPointerException here.
        return new StringBuilder(text);
    }
}
