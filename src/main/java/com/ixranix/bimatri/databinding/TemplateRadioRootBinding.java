/*
 * Wraps the template_radio_root layout, whose root is the LinearLayout exposed as llRadio. Because
 * of that, bind does no child lookups: it only checks for null and casts.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixranix.bimatri.R;

public final class TemplateRadioRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRadio;

    private TemplateRadioRootBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRadio) {
        this.rootView = rootView;
        this.llRadio = llRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateRadioRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateRadioRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only supplies layout params here. It must be non-null if
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.template_radio_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateRadioRootBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // llRadio is the same object as rootView. The cast throws ClassCastException if the layout
        // root is not a LinearLayout.
        LinearLayout llRadio = (LinearLayout) rootView;

        return new TemplateRadioRootBinding((LinearLayout) rootView, llRadio);
    }
}
