/*
 * Static helpers that compare a stored preference with a value and put a string resource into a
 * text view.
 */
package shared.outline.view.helpers;

import android.content.Context;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * The comparison ignores case, so a stored value that differs only in letter case still
     * matches.
     */
    public static boolean isPreferenceValue(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    /**
     * The resource is looked up through the given context's resources, so the text follows that
     * context's configuration.
     */
    public static void setCustomStringText(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    public static void setStringText(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }
}
