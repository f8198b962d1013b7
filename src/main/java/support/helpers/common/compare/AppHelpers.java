package support.helpers.common.compare;

import android.content.Context;

import com.calnevia.indosat.care.common.AppPreferences;

import org.json.JSONObject;

/** Comparison helpers of the older transaction inbox detail. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** Whether the stored value of key equals value, ignoring case. */
    public static boolean isPreferenceValue(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    /** Whether text is the string resource's text, ignoring case. */
    public static boolean equalsStringResource(Context context, int resId, String text) {
        return text.equalsIgnoreCase(context.getResources().getString(resId));
    }

    /** Whether text is the string resource's text, ignoring case. */
    public static boolean matchesStringResource(Context context, int resId, String text) {
        return equalsStringResource(context, resId, text);
    }

    /** Whether the object's key holds value, ignoring case. */
    public static boolean hasJsonValue(JSONObject json, String key, String value) {
        return json.optString(key).equalsIgnoreCase(value);
    }
}
