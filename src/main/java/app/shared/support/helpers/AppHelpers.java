/*
 * Static helpers that set a string resource as text, build a bundle holding one string, test JSON
 * fields for emptiness and append a number to text.
 */
package app.shared.support.helpers;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static void setTextResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * A missing key counts as empty, because optString then yields an empty string. A value made
     * only of spaces does not count as empty.
     */
    public static boolean isOptStringEmpty(JSONObject json, String key) {
        return json.optString(key).isEmpty();
    }

    /**
     * Trimming first makes a value of only spaces, such as "  ", count as empty.
     */
    public static boolean isEmptyField(JSONObject json, String key) {
        return json.optString(key).trim().isEmpty();
    }

    public static String concatInt(String text, int number) {
        return text + number;
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
