/*
 * Holds the views of the redeem-points browse-all screen as 31 public final fields, filled once by
 * the constructor from a subclass that has already located each view. Two of them, cvPoints and
 * llEmpty, are bindings of included layouts rather than views, so their inner views are reached
 * through them. Static factories create an instance either by inflating
 * fragment_redeem_points_browse_all or by binding a view tree already inflated from it. All of
 * them end in the library's inflateInternal or bind with that layout id, using the default
 * component unless one is passed.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentRedeemPointsBrowseAllBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbar;

  @NonNull
  public final AppCompatTextView cswouf;

  /**
   * Binding of the included points-card layout; being a ViewDataBinding, it keeps its own pending
   * bindings, which the subclass forwards to.
   */
  @NonNull
  public final TemplateImpointCardPointsBinding cvPoints;

  @NonNull
  public final CardView cvnpf;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivNoPackage;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutSearchResults;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llChangeFilter;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as TemplateNoDataBinding, so it is an included layout's binding even though the
   * neighbouring ll fields are LinearLayouts.
   */
  @NonNull
  public final TemplateNoDataBinding llEmpty;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * One of three RecyclerView fields, together with rvSearchList and rvSelectedItemList; they
   * share a type, so only the field name tells them apart.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlSelectedItem;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  /**
   * Typed as the app's CustomEditText, so callers reach its own methods without a cast.
   */
  @NonNull
  public final CustomEditText searchBuyPackView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearchView;

  @NonNull
  public final TabLayout tabs;

  /**
   * The tv fields are mostly CustomTextView, but tvNpf and cswouf are AppCompatTextView, so code
   * that handles them together must use the common type.
   */
  @NonNull
  public final CustomTextView tvExporeByTag;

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

  /**
   * Parameters come in the same order as the fields, which is sorted by name; the subclass must
   * pass views in exactly this order, because neighbours often share a type and a swap would still
   * compile.
   */
  public FragmentRedeemPointsBrowseAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingtoolbar,
      AppCompatTextView cswouf, TemplateImpointCardPointsBinding cvPoints, CardView cvnpf,
      HorizontalScrollView horizontalScrollView, AppCompatImageView ivNoPackage,
      LinearLayout layoutContent, LinearLayout layoutSearchResults, LinearLayout llBottomContainer,
      LinearLayout llChangeFilter, LinearLayout llContainer, TemplateNoDataBinding llEmpty,
      LinearLayout llSearchFilter, LinearLayout llTags, NestedScrollView nestedScrollView,
      RecyclerView recyclerview, RelativeLayout rlFilter, RelativeLayout rlSelectedItem,
      RecyclerView rvSearchList, RecyclerView rvSelectedItemList, CustomEditText searchBuyPackView,
      ShimmerFrameLayout shimmerSearchView, TabLayout tabs, CustomTextView tvExporeByTag,
      CustomTextView tvFilter, CustomTextView tvFilterCount, CustomTextView tvFoundPackageTxt,
      AppCompatTextView tvNpf, CustomTextView tvReset, CustomTextView tvResetSearch) {
    // The count is the number of observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingtoolbar = collapsingtoolbar;
    this.cswouf = cswouf;
    this.cvPoints = cvPoints;
    this.cvnpf = cvnpf;
    this.horizontalScrollView = horizontalScrollView;
    this.ivNoPackage = ivNoPackage;
    this.layoutContent = layoutContent;
    this.layoutSearchResults = layoutSearchResults;
    this.llBottomContainer = llBottomContainer;
    this.llChangeFilter = llChangeFilter;
    this.llContainer = llContainer;
    this.llEmpty = llEmpty;
    this.llSearchFilter = llSearchFilter;
    this.llTags = llTags;
    this.nestedScrollView = nestedScrollView;
    this.recyclerview = recyclerview;
    this.rlFilter = rlFilter;
    this.rlSelectedItem = rlSelectedItem;
    this.rvSearchList = rvSearchList;
    this.rvSelectedItemList = rvSelectedItemList;
    this.searchBuyPackView = searchBuyPackView;
    this.shimmerSearchView = shimmerSearchView;
    this.tabs = tabs;
    this.tvExporeByTag = tvExporeByTag;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvFoundPackageTxt = tvFoundPackageTxt;
    this.tvNpf = tvNpf;
    this.tvReset = tvReset;
    this.tvResetSearch = tvResetSearch;
  }

  @NonNull
  public static FragmentRedeemPointsBrowseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedeemPointsBrowseAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, giving a root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedeemPointsBrowseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root, and the binding of the inflated layout
    // is still what is returned.
    return ViewDataBinding.<FragmentRedeemPointsBrowseAllBinding>inflateInternal(inflater, R.layout.fragment_redeem_points_browse_all, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRedeemPointsBrowseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the new root detached from any view group.
    return ViewDataBinding.<FragmentRedeemPointsBrowseAllBinding>inflateInternal(inflater, R.layout.fragment_redeem_points_browse_all, null, false, component);
  }

  public static FragmentRedeemPointsBrowseAllBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedeemPointsBrowseAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding class for the layout id.
    return (FragmentRedeemPointsBrowseAllBinding)bind(component, view, R.layout.fragment_redeem_points_browse_all);
  }
}
