package app.common.shared.helpers;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** The text followed by the number, e.g. concatValue("0", 5) gives "05". */
    public static String concatValue(String text, long number) {
        return text + number;
    }

    /** The parts one after another, after the prefix, e.g. joinStrings(" ", "02", ":", "05") gives " 02:05". */
    public static String joinStrings(String prefix, String... parts) {
        StringBuilder builder = new StringBuilder(prefix);
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The text followed by the number, e.g. concatInt("", 6500) gives "6500". */
    public static String concatInt(String text, int number) {
        return text + number;
    }

    /** Requests the window feature, sets the background colour and returns the window's attributes. */
    public static WindowManager.LayoutParams getWindowParams(Window window, int feature, int backgroundColor) {
        window.requestFeature(feature);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return window.getAttributes();
    }

    /** Whether the key's value is missing or blank. */
    public static boolean isKeyEmpty(JSONObject json, String key) {
        return json.optString(key).trim().isEmpty();
    }

    /** Sets the string resource, formatted with the arguments, as the view's text. */
    public static void setFormattedText(Resources resources, int resId, Object[] args, TextView view) {
        view.setText(resources.getString(resId, args));
    }
}
