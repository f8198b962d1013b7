/*
 * Static helpers: a case-insensitive comparison of a stored preference with a value, and a
 * StringBuilder seeded with text.
 */
package core.app.common.helpers;

import android.content.Context;

import com.calnevia.indosat.care.common.AppPreferences;

public final class AppHelpers {

    /**
     * Private so the class is never instantiated.
     */
    private AppHelpers() {
    }

    public static boolean matchesPreference(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
