package shared.support.util.helpers;

import android.content.Context;
import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static boolean isEmptyValue(JSONObject json, String key) {
        return json.optString(key).isEmpty();
    }

    /** The chat shows on a page whose title is the help string (ignoring case). */
    public static boolean shouldShowHelp(Context context, int helpRes, String title) {
        return title.equalsIgnoreCase(context.getResources().getString(helpRes));
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
