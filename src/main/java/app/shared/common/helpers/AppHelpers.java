package app.shared.common.helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Requests the window feature, sets the background colour and returns the window's attributes. */
    public static WindowManager.LayoutParams prepareWindow(Window window, int feature, int backgroundColor) {
        window.requestFeature(feature);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return window.getAttributes();
    }

    public static boolean isFieldEmpty(JSONObject json, String key) {
        return json.optString(key).isEmpty();
    }
}
