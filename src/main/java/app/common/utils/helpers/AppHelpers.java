package app.common.utils.helpers;

import android.content.Context;

import com.calnevia.indosat.care.common.AppPreferences;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Whether the stored preference equals the value, ignoring case, e.g. ("language", "en"). */
    public static boolean isEnglishLanguage(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }
}
