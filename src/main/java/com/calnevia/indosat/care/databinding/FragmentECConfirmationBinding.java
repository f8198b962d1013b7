/*
 * Typed handle on the fragment_e_c_confirmation layout. It exposes a header image, a confirmation
 * message, an item container, a divider, total lines, a bottom actions container and btnUseNow,
 * each as a final field set once by the constructor. The static inflate overloads route to
 * ViewDataBinding.inflateInternal with that layout id and fill in DataBindingUtil's default
 * component when none is given. bind wraps a view that was already inflated from the layout.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentECConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView btnUseNow;

    /**
     * Declared as a plain View, so any view type carrying the divider id fits this field.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivECConfirmationHeader;

    @NonNull
    public final ConstraintLayout layoutBottomActions;

    /**
     * The binding holds only the container; its children are not fields here.
     */
    @NonNull
    public final LinearLayout llItems;

    @NonNull
    public final CustomTextView tvECTotal;

    @NonNull
    public final CustomTextView tvECTotalMessage;

    @NonNull
    public final CustomTextView tvECconfirmationMessage;

    /**
     * The subclass passes its mapped views in this exact order; _localFieldCount is 0 for this
     * layout's subclass, since it observes nothing.
     */
    public FragmentECConfirmationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTextView btnUseNow, View divider,
            ImageView ivECConfirmationHeader, ConstraintLayout layoutBottomActions,
            LinearLayout llItems, CustomTextView tvECTotal, CustomTextView tvECTotalMessage,
            CustomTextView tvECconfirmationMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUseNow = btnUseNow;
        this.divider = divider;
        this.ivECConfirmationHeader = ivECConfirmationHeader;
        this.layoutBottomActions = layoutBottomActions;
        this.llItems = llItems;
        this.tvECTotal = tvECTotal;
        this.tvECTotalMessage = tvECTotalMessage;
        this.tvECconfirmationMessage = tvECconfirmationMessage;
    }

    @NonNull
    public static FragmentECConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shorthand for the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentECConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; a non-null root also
        // supplies layout params.
        return ViewDataBinding.<FragmentECConfirmationBinding>inflateInternal(inflater, R.layout.fragment_e_c_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentECConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentECConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root view is neither attached nor given container layout params.
        return ViewDataBinding.<FragmentECConfirmationBinding>inflateInternal(inflater, R.layout.fragment_e_c_confirmation, null, false, component);
    }

    public static FragmentECConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentECConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a fragment_e_c_confirmation layout; the cast relies on the binding
        // found for it being of this type.
        return (FragmentECConfirmationBinding)bind(component, view, R.layout.fragment_e_c_confirmation);
    }
}
