package app.shared.outline.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** A bundle holding the one string value under the key. */
    public static Bundle bundleWithString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Shows the string resource in the view. */
    public static void setResourceText(Context context, int stringRes, TextView view) {
        view.setText(context.getResources().getString(stringRes));
    }

    /** Whether the text is the string resource, in any letter case. */
    public static boolean matchesResourceText(Context context, int stringRes, String text) {
        return text.equalsIgnoreCase(context.getResources().getString(stringRes));
    }

    /** Whether the text is exactly the string resource. */
    public static boolean equalsResourceText(Context context, int stringRes, String text) {
        return text.equals(context.getResources().getString(stringRes));
    }

    /** Sets the string resource as the view's text. */
    public static void setTextFromResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /** Sets the string resource, formatted with the arguments, as the view's text. */
    public static void setFormattedText(Resources resources, int resId, Object[] args, TextView view) {
        view.setText(resources.getString(resId, args));
    }

    /** Whether the stored preference under the key is the value, in any letter case. */
    public static boolean matchesPreference(Context context, String key, String value) {
        return AppPreferences.getInstance(context).getFromStore(key).equalsIgnoreCase(value);
    }
}
