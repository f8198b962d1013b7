package app.shared.util.helpers;

import android.content.Context;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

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
}
