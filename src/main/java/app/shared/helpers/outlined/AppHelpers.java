package app.shared.helpers.outlined;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Requests the window feature, sets the background colour and returns the window's attributes. */
    public static WindowManager.LayoutParams getWindowParams(Window window, int feature, int backgroundColor) {
        window.requestFeature(feature);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return window.getAttributes();
    }

    /** A builder holding the first text followed by the separator, ready for the rest. */
    public static StringBuilder startJoin(String first, String separator) {
        return new StringBuilder(first).append(separator);
    }

    public static boolean isEmpty(JSONObject json, String key) {
        return json.optString(key).isEmpty();
    }
}
