/*
 * Holds the typed views of the fragment_default_search_results_new layout: the search box, the
 * result and recommendation headings, the empty state, and the result and module containers. It
 * also holds a nested binding for the no-data template. The static inflate overloads all go
 * through ViewDataBinding.inflateInternal with that layout id, and bind wraps an already inflated
 * root. The subclass built for the layout supplies every field through the constructor, and none
 * of them can change afterwards.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentDefaultSearchResultsNewBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CustomEditText etSearch;

    @NonNull
    public final LinearLayout layoutEmpty;

    /**
     * This is not a view but the binding of the included template_no_data layout; the subclass
     * registers it as a contained binding of this one.
     */
    @NonNull
    public final TemplateNoDataBinding layoutNoData;

    @NonNull
    public final LinearLayout layoutSearchRecommendation;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llContainerDefaultModules;

    @NonNull
    public final LinearLayout llContainerResults;

    @NonNull
    public final CustomTextView tvFoundPackageTxt;

    @NonNull
    public final CustomTextView tvSearchRecommendation;

    @NonNull
    public final CustomTextView tvSearchResult;

    /**
     * The subclass passes its mapped views in exactly this parameter order; _localFieldCount
     * counts the observable fields it watches, which for this layout is 1, the nested layoutNoData
     * binding.
     */
    public FragmentDefaultSearchResultsNewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrier, CustomEditText etSearch,
            LinearLayout layoutEmpty, TemplateNoDataBinding layoutNoData,
            LinearLayout layoutSearchRecommendation, LinearLayout llContainer,
            LinearLayout llContainerDefaultModules, LinearLayout llContainerResults,
            CustomTextView tvFoundPackageTxt, CustomTextView tvSearchRecommendation,
            CustomTextView tvSearchResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.etSearch = etSearch;
        this.layoutEmpty = layoutEmpty;
        this.layoutNoData = layoutNoData;
        this.layoutSearchRecommendation = layoutSearchRecommendation;
        this.llContainer = llContainer;
        this.llContainerDefaultModules = llContainerDefaultModules;
        this.llContainerResults = llContainerResults;
        this.tvFoundPackageTxt = tvFoundPackageTxt;
        this.tvSearchRecommendation = tvSearchRecommendation;
        this.tvSearchResult = tvSearchResult;
    }

    @NonNull
    public static FragmentDefaultSearchResultsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand that fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefaultSearchResultsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; a non-null root also
        // supplies its layout params.
        return ViewDataBinding.<FragmentDefaultSearchResultsNewBinding>inflateInternal(inflater, R.layout.fragment_default_search_results_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDefaultSearchResultsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefaultSearchResultsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view gets no container layout params and stays detached.
        return ViewDataBinding.<FragmentDefaultSearchResultsNewBinding>inflateInternal(inflater, R.layout.fragment_default_search_results_new, null, false, component);
    }

    public static FragmentDefaultSearchResultsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefaultSearchResultsNewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the binding found for view was made for this layout, so view should be
        // that layout's root.
        return (FragmentDefaultSearchResultsNewBinding)bind(component, view, R.layout.fragment_default_search_results_new);
    }
}
