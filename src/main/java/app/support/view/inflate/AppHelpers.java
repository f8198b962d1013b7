package app.support.view.inflate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflation helper of the older list adapters. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** Inflates layoutResId with the parent's context, into root when attachToRoot. */
    public static View c(ViewGroup parent, int layoutResId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, root, attachToRoot);
    }
}
