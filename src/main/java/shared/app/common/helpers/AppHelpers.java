package shared.app.common.helpers;

import android.content.Context;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

/** Stored-value and text helpers of the older rewards and transfer screens. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** Whether the stored value of key equals value, ignoring case. */
    public static boolean matchesStoredValue(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    /** Whether the stored value of key equals value, ignoring case. */
    public static boolean hasValue(Context context, String key, String value) {
        return matchesStoredValue(context, key, value);
    }

    /** Sets the string resource as the view's text. */
    public static void setTextResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }
}
