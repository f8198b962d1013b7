package helpers;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/** Resource-string and JSON helpers of the older inbox detail screens. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** Whether the text is the string resource, in any letter case. */
    public static boolean matchesResourceString(Context context, int resId, String text) {
        return text.equalsIgnoreCase(context.getResources().getString(resId));
    }

    /** Puts the string resource as the label of key, keeping the key's place when it is already in rows. */
    public static void putResourceLabel(Context context, int resId, Map<String, String> rows, String key) {
        rows.put(key, context.getResources().getString(resId));
    }

    /** Whether the text is exactly the string resource. */
    public static boolean equalsString(Context context, int resId, String text) {
        return text.equals(context.getResources().getString(resId));
    }

    /** Whether the text is the string resource, in any letter case. */
    public static boolean matchesString(Context context, int resId, String text) {
        return matchesResourceString(context, resId, text);
    }

    /** Whether the JSON value of key is exactly the value. */
    public static boolean optStringEquals(JSONObject json, String key, String value) {
        return json.optString(key).equals(value);
    }

    /** Puts the string resource as the label of key, keeping the key's place when it is already in rows. */
    public static void putLabel(Context context, int resId, Map<String, String> rows, String key) {
        putResourceLabel(context, resId, rows, key);
    }
}
