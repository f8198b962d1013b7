/*
 * Typed view holder for the fragment_default_search_new layout. It exposes the search box, the
 * recent and popular search headings and sections, and a container as final fields, and offers
 * static factories that inflate or bind that layout. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.fragment_default_search_new. The shorter forms
 * fill in DataBindingUtil's default component, so the concrete binding made for the layout
 * supplies these fields from its mapped views.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentDefaultSearchNewBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText etSearch;

    @NonNull
    public final LinearLayout layoutPopularSearch;

    @NonNull
    public final LinearLayout layoutRecentSearch;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final CustomTextView tvPopularSearch;

    @NonNull
    public final CustomTextView tvRecentSearch;

    /**
     * The subclass passes its mapped views in exactly this parameter order; _localFieldCount is
     * the number of observable fields that subclass watches.
     */
    public FragmentDefaultSearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomEditText etSearch, LinearLayout layoutPopularSearch, LinearLayout layoutRecentSearch,
            LinearLayout llContainer, CustomTextView tvPopularSearch, CustomTextView tvRecentSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.layoutPopularSearch = layoutPopularSearch;
        this.layoutRecentSearch = layoutRecentSearch;
        this.llContainer = llContainer;
        this.tvPopularSearch = tvPopularSearch;
        this.tvRecentSearch = tvRecentSearch;
    }

    @NonNull
    public static FragmentDefaultSearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Shorthand that supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefaultSearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to
        // root, and a non-null root also supplies layout params.
        return ViewDataBinding.<FragmentDefaultSearchNewBinding>inflateInternal(inflater, R.layout.fragment_default_search_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDefaultSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefaultSearchNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no container layout params and is not
        // attached anywhere.
        return ViewDataBinding.<FragmentDefaultSearchNewBinding>inflateInternal(inflater, R.layout.fragment_default_search_new, null, false, component);
    }

    public static FragmentDefaultSearchNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefaultSearchNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a fragment_default_search_new layout; the cast assumes
        // the binding found for it is of this type.
        return (FragmentDefaultSearchNewBinding)bind(component, view, R.layout.fragment_default_search_new);
    }
}
