/*
 * Declares the view references of the template_custom_toast layout and the static factories that
 * produce a binding for it. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which passes
 * R.layout.template_custom_toast to ViewDataBinding's bind or inflateInternal and casts the
 * result. The root ConstraintLayout is exposed as layoutToast beside the two images and two text
 * views. All fields are final and set once in the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateCustomToastBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivtoastIcon;

    /**
     * Root container of the layout, which a subclass fills from its mapped root slot.
     */
    @NonNull
    public final ConstraintLayout layoutToast;

    @NonNull
    public final CustomTextView tvAction;

    @NonNull
    public final CustomTextView tvError;

    /**
     * A concrete subclass supplies each view already resolved; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public TemplateCustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, ImageView ivtoastIcon, ConstraintLayout layoutToast,
            CustomTextView tvAction, CustomTextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivtoastIcon = ivtoastIcon;
        this.layoutToast = layoutToast;
        this.tvAction = tvAction;
        this.tvError = tvError;
    }

    /**
     * For a view already inflated from this layout, with the default component.
     */
    public static TemplateCustomToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot takes effect only when root is non-null.
     */
    @NonNull
    public static TemplateCustomToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateCustomToastBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the view and this layout id to the library, then narrows the returned
        // ViewDataBinding to this type.
        return (TemplateCustomToastBinding)bind(component, view, R.layout.template_custom_toast);
    }

    @Deprecated
    @NonNull
    public static TemplateCustomToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates template_custom_toast and builds its binding together.
        return (TemplateCustomToastBinding)inflateInternal(inflater, R.layout.template_custom_toast, root, attachToRoot, component);
    }

    @NonNull
    public static TemplateCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TemplateCustomToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached, and its layout
        // params are not resolved against a parent.
        return (TemplateCustomToastBinding)inflateInternal(inflater, R.layout.template_custom_toast, null, false, component);
    }
}
