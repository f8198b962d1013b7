/*
 * Static helpers that compare text with, or set text from, a string resource.
 */
package app.support.text.helpers;

import android.content.Context;
import android.widget.TextView;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static boolean matchesResourceText(Context context, int resId, String text) {
        // Ignores case and is called on text, so a null text throws NullPointerException.
        return text.equalsIgnoreCase(context.getResources().getString(resId));
    }

    public static boolean equalsResourceText(Context context, int resId, String text) {
        // Same as matchesResourceText, but the match is case-sensitive.
        return text.equals(context.getResources().getString(resId));
    }

    public static void setResourceText(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    public static void setTextResource(Context context, int resId, TextView view) {
        // Does exactly what setResourceText does.
        view.setText(context.getResources().getString(resId));
    }
}
