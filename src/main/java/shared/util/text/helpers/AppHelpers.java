/*
 * Static helpers for a case-insensitive check of a stored value, for setting resource text, and
 * for joining strings.
 */
package shared.util.text.helpers;

import android.content.Context;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * Returns true when the value stored under key equals value, ignoring case.
     */
    public static boolean isStoredValue(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }

    public static void setTextFromResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /**
     * Example: "Rp" and 5000 give "Rp5000"; no separator is added.
     */
    public static String appendNumber(String text, long number) {
        return text + number;
    }

    public static String joinTwo(String first, String second) {
        return first + second;
    }

    /**
     * The arguments are joined in order, and a null argument is written as the text null.
     */
    public static String joinFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
