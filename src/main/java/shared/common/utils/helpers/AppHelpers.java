/*
 * Static helpers for a JSON text check and for setting resource text.
 */
package shared.common.utils.helpers;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * A missing key counts as empty, because optString then returns an empty string.
     */
    public static boolean isFieldEmpty(JSONObject json, String key) {
        return json.optString(key).isEmpty();
    }

    public static void setTextResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }
}
