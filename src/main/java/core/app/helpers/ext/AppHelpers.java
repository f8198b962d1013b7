package core.app.helpers.ext;

import android.content.Context;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Whether the trimmed text is the string resource, ignoring case. */
    public static boolean equalsStringRes(Context context, int resId, String text) {
        return text.trim().equalsIgnoreCase(context.getResources().getString(resId));
    }

    /** Whether the object's value under the key is the given value, ignoring case. */
    public static boolean optStringEquals(JSONObject jsonObject, String key, String value) {
        return jsonObject.optString(key).equalsIgnoreCase(value);
    }
}
