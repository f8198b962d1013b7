/*
 * Static shortcuts for reading JSON string fields, comparing a stored preference ignoring case,
 * and filling views or label maps from string resources.
 */
package app.util.common.helpers;

import android.content.Context;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

import org.json.JSONObject;

import java.util.Map;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static boolean isValueEmpty(JSONObject json, String key) {
        // optString gives "" for a missing key, so an absent key and an empty value read the same.
        return json.optString(key).isEmpty();
    }

    public static boolean isEmptyValue(JSONObject json, String key) {
        // The same test as isValueEmpty, under another name.
        return json.optString(key).isEmpty();
    }

    public static boolean valueEqualsIgnoreCase(JSONObject json, String key, String value) {
        // A missing key compares as "", so it matches only an empty value.
        return json.optString(key).equalsIgnoreCase(value);
    }

    public static boolean isValueEqual(JSONObject json, String key, String value) {
        return json.optString(key).equals(value);
    }

    public static boolean isStoreValueEqual(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    public static void setResourceText(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    public static void putResourceLabel(Context context, int resId, Map<String, String> rows, String key) {
        // An existing key's label is overwritten, and in an ordered map it keeps its old position.
        rows.put(key, context.getResources().getString(resId));
    }
}
