package app.shared.util.helpers;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static boolean preferenceEquals(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    public static void setTextFromResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    public static void setButtonTextFromResource(Context context, int resId, TextView button) {
        button.setText(context.getResources().getString(resId));
    }

    /** Whether the JSON value of key equals value. */
    public static boolean hasValue(JSONObject json, String key, String value) {
        return json.optString(key).equals(value);
    }

    /** Requests the window feature, sets the background colour and returns the window's attributes. */
    public static WindowManager.LayoutParams prepareWindowAttributes(Window window, int feature, int backgroundColor) {
        window.requestFeature(feature);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return window.getAttributes();
    }

    /** Whether the JSON value of key is missing or blank. */
    public static boolean isBlankValue(JSONObject json, String key) {
        return json.optString(key).trim().isEmpty();
    }
}
