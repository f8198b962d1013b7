package app.shared.outline.helpers;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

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
}
