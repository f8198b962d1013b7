package app.common.helper.util;

import android.content.Context;

import com.calnevia.indosat.care.common.AppPreferences;

/** Stored-value helper of the older inbox detail. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** Whether the stored value of key equals value, ignoring case. */
    public static boolean prefMatches(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }
}
