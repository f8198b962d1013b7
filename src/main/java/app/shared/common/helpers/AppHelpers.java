package app.shared.common.helpers;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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

    /** Sets the string resource as the button's label. */
    public static void setButtonText(Context context, int resId, TextView button) {
        button.setText(context.getResources().getString(resId));
    }

    /** Sets the string resource as the view's text. */
    public static void setTextViewText(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /** Whether text is the string resource's text, ignoring case. */
    public static boolean matchesString(Context context, int resId, String text) {
        return text.equalsIgnoreCase(context.getResources().getString(resId));
    }

    /** Whether text is the string resource's text, ignoring case. */
    public static boolean isResourceString(Context context, int resId, String text) {
        return matchesString(context, resId, text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Sets the string resource as the view's text. */
    public static void setResourceText(Context context, int resId, TextView view) {
        setTextViewText(context, resId, view);
    }
}
