/*
 * Static helpers that keep no state: one compares a stored preference with a value ignoring case;
 * the others set a string resource as a TextView's text, either plain or filled with format
 * arguments, or wrap text in a new StringBuilder.
 */
package app.common.text.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * For example, a stored "EN" checked against "en" gives true.
     */
    public static boolean getBooleanPreference(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    public static void setStringResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /**
     * getString(resId, args) fills the resource's format specifiers from args in order.
     */
    public static void setFormattedString(Resources resources, int resId, Object[] args, TextView view) {
        view.setText(resources.getString(resId, args));
    }

    public static void setFormattedText(Resources resources, int resId, Object[] args, TextView view) {
        view.setText(resources.getString(resId, args));
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
