/*
 * Static helpers that keep no state. Two compare a stored preference with a value ignoring case,
 * and one checks a JSON key for an empty value.
 */
package app.core.common.helpers;

import android.content.Context;

import com.calnevia.indosat.care.common.AppPreferences;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static boolean isPreferenceEqual(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    public static boolean isStoredValue(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    public static boolean isValueMissing(JSONObject json, String key) {
        // A missing key gives "", so it counts as missing. There is no trim, so " " gives false.
        return json.optString(key).isEmpty();
    }
}
