package common.helpers.ui.resources;

import android.content.Context;

import java.util.Map;

/** Resource-string helpers of the older agent inbox detail screen. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** Whether the text is the string resource, in any letter case. */
    public static boolean matchesString(Context context, int resId, String text) {
        return text.equalsIgnoreCase(context.getResources().getString(resId));
    }

    /** Puts the string resource as the label of key, keeping the key's place when it is already in rows. */
    public static void putLabel(Context context, int resId, Map<String, String> rows, String key) {
        rows.put(key, context.getResources().getString(resId));
    }
}
