/*
 * Static helpers that keep no state. Three compare the value stored under a preference key with a
 * given value: one exactly, two ignoring case. Three set a string resource as a TextView's text,
 * and three build strings by concatenation.
 */
package app.common.util.helpers;

import android.content.Context;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * Case matters here: a stored "EN" against "en" gives false, whereas matchesStoredPreference
     * gives true.
     */
    public static boolean isPreferenceEqual(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equals(value);
    }

    public static boolean matchesStoredPreference(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    public static boolean storedValueEquals(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    public static void setTextFromResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    public static void setButtonTextFromResource(Context context, int resId, TextView button) {
        button.setText(context.getResources().getString(resId));
    }

    public static void setTextResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /**
     * The long is appended in decimal, e.g. ("0", 7) gives "07".
     */
    public static String prefixNumber(String prefix, long number) {
        return prefix + number;
    }

    public static String prefixString(String prefix, String text) {
        return prefix + text;
    }

    /**
     * Parts are appended in order with no separator, e.g. ("02", ":", "05") gives "02:05". No
     * parts gives "", and a null part appends "null".
     */
    public static String joinParts(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
