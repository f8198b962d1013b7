package app.common.ui.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONObject;

import java.util.Map;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Inflates the layout with the parent's context, into root when attachToRoot is set. */
    public static View inflate(ViewGroup parent, int layoutResId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, root, attachToRoot);
    }

    /** Whether the text is exactly the string resource. */
    public static boolean equalsStringRes(Context context, int resId, String text) {
        return context.getResources().getString(resId).equals(text);
    }

    /** Whether the text is the string resource, ignoring case. */
    public static boolean matchesStringRes(Context context, int resId, String text) {
        return context.getResources().getString(resId).equalsIgnoreCase(text);
    }

    public static void setStringRes(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /** Puts the string resource into the map under the key. */
    public static void putStringRes(Context context, int resId, Map<String, String> items, String key) {
        items.put(key, context.getResources().getString(resId));
    }

    /** Whether the object's value under the key is missing or empty. */
    public static boolean isFieldEmpty(JSONObject jsonObject, String key) {
        return Utils.isNullOrEmpty(jsonObject.optString(key));
    }
}
