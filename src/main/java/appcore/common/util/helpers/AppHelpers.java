/*
 * Compares a stored preference with a value case-sensitively, unlike isStoreValueEqual in the
 * other helper class.
 */
package appcore.common.util.helpers;

import android.content.Context;

import com.calnevia.indosat.care.common.AppPreferences;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static boolean isPreferenceEqual(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equals(value);
    }
}
