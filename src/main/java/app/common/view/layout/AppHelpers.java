package app.common.view.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AppHelpers {

    private AppHelpers() {
    }

    /** Inflates the layout with the parent's context, into root when attachToRoot is set. */
    public static View inflate(ViewGroup parent, int layoutResId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, root, attachToRoot);
    }
}
