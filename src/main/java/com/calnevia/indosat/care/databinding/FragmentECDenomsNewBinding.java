/*
 * Typed handle on the fragment_e_c_denoms_new layout, exposing its TabLayout header and ViewPager2
 * as final fields set by the constructor. The static inflate overloads route to
 * ViewDataBinding.inflateInternal with that layout id and add DataBindingUtil's default component
 * when none is passed. bind wraps an already inflated root of the layout.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;

public abstract class FragmentECDenomsNewBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabsHeader;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * The concrete binding for this layout fills the fields in parameter order; _localFieldCount
     * is the number of observable fields it watches.
     */
    public FragmentECDenomsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabsHeader, ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabsHeader = tabsHeader;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentECDenomsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentECDenomsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root; a non-null root also provides
        // layout params.
        return ViewDataBinding.<FragmentECDenomsNewBinding>inflateInternal(inflater, R.layout.fragment_e_c_denoms_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentECDenomsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentECDenomsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, without container layout params.
        return ViewDataBinding.<FragmentECDenomsNewBinding>inflateInternal(inflater, R.layout.fragment_e_c_denoms_new, null, false, component);
    }

    public static FragmentECDenomsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentECDenomsNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of this layout, so that the binding found for it
        // has this type.
        return (FragmentECDenomsNewBinding)bind(component, view, R.layout.fragment_e_c_denoms_new);
    }
}
