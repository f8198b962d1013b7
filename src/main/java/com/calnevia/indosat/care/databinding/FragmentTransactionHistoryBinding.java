/*
 * Declares the view references for the transaction history layout and the static factories that
 * create them. The constructor stores each reference once; headerLayout is a nested binding for an
 * included layout rather than a View. The overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads name
 * R.layout.fragment_transaction_history and cast the result.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;

public abstract class FragmentTransactionHistoryBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbarlayout;

    @NonNull
    public final CollapsingToolbarLayout collapsing;

    @NonNull
    public final CardView cvTabs;

    /**
     * Nested binding, not a View: use its fields or getRoot() to reach the header views.
     */
    @NonNull
    public final TemplateHistoryHeaderBinding headerLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Arguments are stored by position, so the subclass's super call must list them in this order.
     * That call passes 1 as _localFieldCount, for headerLayout.
     */
    public FragmentTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbarlayout
        , CollapsingToolbarLayout collapsing
        , CardView cvTabs
        , TemplateHistoryHeaderBinding headerLayout
        , ShimmerFrameLayout shimmerView
        , TabLayout tabLayout
        , ViewPager2 viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarlayout = appbarlayout;
        this.collapsing = collapsing;
        this.cvTabs = cvTabs;
        this.headerLayout = headerLayout;
        this.shimmerView = shimmerView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
    @NonNull
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTransactionHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call; attachToRoot true adds the new root to root, false
        // uses root only for layout parameters.
        return (FragmentTransactionHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_history, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached until the caller adds it.
        return (FragmentTransactionHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_history, null, false, component);
    }
    @Deprecated
    public static FragmentTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an already inflated fragment_transaction_history tree.
        return (FragmentTransactionHistoryBinding)bind(component, view, R.layout.fragment_transaction_history);
    }
}
