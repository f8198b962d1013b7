package app.helpers.prefs.util;

import android.content.Context;

import com.calnevia.indosat.care.common.AppPreferences;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Whether the stored preference under the key is the value, in any letter case. */
    public static boolean matchesPreference(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }
}
