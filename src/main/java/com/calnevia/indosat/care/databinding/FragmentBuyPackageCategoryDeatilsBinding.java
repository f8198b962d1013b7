/*
 * Declares the abstract binding for the layout R.layout.fragment_buy_package_category_deatils: one
 * non-null public final field per view that has an id, and static factories to inflate or bind
 * that layout. Every inflate and bind overload without a component fills in the default binding
 * component and delegates to its deprecated twin. The twin asks the data-binding library to
 * inflate or bind this layout id. The library then builds the concrete subclass, which passes each
 * view into this constructor in a fixed order.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentBuyPackageCategoryDeatilsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingtoolbar;

    @NonNull
    public final CardView cvnpf;

    @NonNull
    public final RelativeLayout flHeader;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final AppCompatImageView ivNoPackage;

    @NonNull
    public final LinearLayout layoutCountDown;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final LinearLayout llChangeFilter;

    @NonNull
    public final LinearLayout llSearchFilter;

    @NonNull
    public final FrameLayout llSearchView;

    @NonNull
    public final LinearLayout llTopContainer;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RelativeLayout rlFilter;

    @NonNull
    public final RelativeLayout rlSelectedItem;

    @NonNull
    public final RecyclerView rvSearchList;

    @NonNull
    public final RecyclerView rvSelectedItemList;

    @NonNull
    public final CustomEditText searchBuyPackView;

    /**
     * This is one of three shimmer frames. In the Impl subclass it comes from tagged slot 2, not
     * from an id lookup.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerSearchView;

    /**
     * In the Impl subclass this frame comes from tagged slot 1 and has its tag cleared after
     * binding.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * Unlike the other two shimmer frames, this one is located by its id, mapped to slot 8 in the
     * Impl subclass.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewBanner;

    @NonNull
    public final FrameLayout shimmerViewBannerLayout;

    @NonNull
    public final TabLayout tabsChild;

    @NonNull
    public final CustomTextView tvCountDown;

    @NonNull
    public final CustomTextView tvCountDownTitleLeft;

    @NonNull
    public final CustomTextView tvCountDownTitleRight;

    @NonNull
    public final CustomTextView tvDescription;

    @NonNull
    public final CustomTextView tvFilter;

    @NonNull
    public final CustomTextView tvFilterCount;

    @NonNull
    public final CustomTextView tvFoundPackageTxt;

    @NonNull
    public final AppCompatTextView tvNpf;

    @NonNull
    public final CustomTextView tvReset;

    @NonNull
    public final CustomTextView tvResetSearch;

    @NonNull
    public final AppCompatTextView tvcsewouf;

    @NonNull
    public final View vDummy;

    @NonNull
    public final ViewPager2 viewpagerChild;

    /**
     * The parameter order is the contract with the subclass's super call, which passes views by
     * position. Swapping two parameters of the same type, such as the many CustomTextView ones,
     * would still compile but would bind the wrong view to a field.
     */
    public FragmentBuyPackageCategoryDeatilsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingtoolbar,
        CardView cvnpf, RelativeLayout flHeader, ImageView ivBanner, AppCompatImageView ivNoPackage,
        LinearLayout layoutCountDown, LinearLayout llBottomContainer, LinearLayout llChangeFilter,
        LinearLayout llSearchFilter, FrameLayout llSearchView, LinearLayout llTopContainer,
        NestedScrollView nestedScrollView, RelativeLayout rlFilter, RelativeLayout rlSelectedItem,
        RecyclerView rvSearchList, RecyclerView rvSelectedItemList,
        CustomEditText searchBuyPackView, ShimmerFrameLayout shimmerSearchView,
        ShimmerFrameLayout shimmerView, ShimmerFrameLayout shimmerViewBanner,
        FrameLayout shimmerViewBannerLayout, TabLayout tabsChild, CustomTextView tvCountDown,
        CustomTextView tvCountDownTitleLeft, CustomTextView tvCountDownTitleRight,
        CustomTextView tvDescription, CustomTextView tvFilter, CustomTextView tvFilterCount,
        CustomTextView tvFoundPackageTxt, AppCompatTextView tvNpf, CustomTextView tvReset,
        CustomTextView tvResetSearch, AppCompatTextView tvcsewouf, View vDummy,
        ViewPager2 viewpagerChild) {
        // _localFieldCount sizes the base class's tracking of observable fields. The Impl subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is assigned exactly once here, so after construction each field refers
        // to a view from the bound tree.
        this.appBarLayout = appBarLayout;
        this.collapsingtoolbar = collapsingtoolbar;
        this.cvnpf = cvnpf;
        this.flHeader = flHeader;
        this.ivBanner = ivBanner;
        this.ivNoPackage = ivNoPackage;
        this.layoutCountDown = layoutCountDown;
        this.llBottomContainer = llBottomContainer;
        this.llChangeFilter = llChangeFilter;
        this.llSearchFilter = llSearchFilter;
        this.llSearchView = llSearchView;
        this.llTopContainer = llTopContainer;
        this.nestedScrollView = nestedScrollView;
        this.rlFilter = rlFilter;
        this.rlSelectedItem = rlSelectedItem;
        this.rvSearchList = rvSearchList;
        this.rvSelectedItemList = rvSelectedItemList;
        this.searchBuyPackView = searchBuyPackView;
        this.shimmerSearchView = shimmerSearchView;
        this.shimmerView = shimmerView;
        this.shimmerViewBanner = shimmerViewBanner;
        this.shimmerViewBannerLayout = shimmerViewBannerLayout;
        this.tabsChild = tabsChild;
        this.tvCountDown = tvCountDown;
        this.tvCountDownTitleLeft = tvCountDownTitleLeft;
        this.tvCountDownTitleRight = tvCountDownTitleRight;
        this.tvDescription = tvDescription;
        this.tvFilter = tvFilter;
        this.tvFilterCount = tvFilterCount;
        this.tvFoundPackageTxt = tvFoundPackageTxt;
        this.tvNpf = tvNpf;
        this.tvReset = tvReset;
        this.tvResetSearch = tvResetSearch;
        this.tvcsewouf = tvcsewouf;
        this.vDummy = vDummy;
        this.viewpagerChild = viewpagerChild;
    }

    @NonNull
    public static FragmentBuyPackageCategoryDeatilsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null when none has been
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBuyPackageCategoryDeatilsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to the root parent. When it is
        // false, the parent only supplies layout parameters, and the caller must add the view
        // itself.
        return ViewDataBinding.<FragmentBuyPackageCategoryDeatilsBinding>inflateInternal(inflater, R.layout.fragment_buy_package_category_deatils, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBuyPackageCategoryDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view's layout parameters are not resolved against
        // any container until the caller attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBuyPackageCategoryDeatilsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This is the same path as the four-argument overload, with the parent fixed to null and
        // attachToRoot fixed to false.
        return ViewDataBinding.<FragmentBuyPackageCategoryDeatilsBinding>inflateInternal(inflater, R.layout.fragment_buy_package_category_deatils, null, false, component);
    }

    public static FragmentBuyPackageCategoryDeatilsBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, rather than inflating a new one, again
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuyPackageCategoryDeatilsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the library returns a binding of this class for this layout id. The
        // view passed in should therefore be the root inflated from this layout.
        return (FragmentBuyPackageCategoryDeatilsBinding)bind(component, view, R.layout.fragment_buy_package_category_deatils);
    }
}
