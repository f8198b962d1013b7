package app.helpers;

import android.content.Context;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

/** Text and stored-value helpers of the older new-case screen. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** Sets the string resource as the view's text. */
    public static void setStringResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /** Whether the stored value of key equals value, ignoring case. */
    public static boolean matchesPreference(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }
}
