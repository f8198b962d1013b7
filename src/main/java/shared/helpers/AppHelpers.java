package shared.helpers;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Shows the string resource in the view. */
    public static void setTextResource(Context context, int stringRes, TextView view) {
        view.setText(context.getResources().getString(stringRes));
    }

    /** Whether the object has no text under the key (a missing key counts as empty). */
    public static boolean isValueEmpty(JSONObject object, String key) {
        return object.optString(key).isEmpty();
    }
}
