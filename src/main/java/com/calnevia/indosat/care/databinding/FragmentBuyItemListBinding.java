/*
 * Holds typed references to the views of the fragment_buy_item_list layout and offers the ways to
 * obtain them. The inflate overloads build the layout from a LayoutInflater, and the bind
 * overloads attach to an already inflated root. Each non-deprecated overload fills in the default
 * binding component and forwards to a deprecated overload taking an explicit component, which
 * calls ViewDataBinding with this layout's resource id. The abstract constructor only stores each
 * view reference, and a subclass decides which view goes into which parameter.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Needed because the non-deprecated inflate and bind overloads call this class's own deprecated
 * overloads.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentBuyItemListBinding extends ViewDataBinding {


  @NonNull
  public final CardView cvnpf;

  @NonNull
  public final AppCompatImageView ivNoPackage;

  @NonNull
  public final AppCompatImageView ivTempLogo;

  @NonNull
  public final FrameLayout layoutShimmerDefault;

  @NonNull
  public final FrameLayout layoutShimmerSearch;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llBuyPack;

  @NonNull
  public final LinearLayout llChangeFilter;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContentModules;

  @NonNull
  public final LinearLayout llFlashSensaiContainer;

  @NonNull
  public final LinearLayout llSearchFilter;

  /**
   * Typed as NestedScrollView, so callers can scroll it directly without a cast.
   */
  @NonNull
  public final NestedScrollView llSearchView;

  /**
   * Typed as FrameLayout, not LinearLayout.
   */
  @NonNull
  public final FrameLayout llTabView;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout recommendedHeaderLayout;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlSelectedItem;

  @NonNull
  public final RecyclerView rvCategoryPackages;

  @NonNull
  public final RecyclerView rvCategorySqaureIcons;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final CustomEditText searchBuyPackView;

  /**
   * shimmerSearchView and shimmerView are the two ShimmerFrameLayouts;
   * FragmentBuyItemListBindingImpl fills them from tagged slots 2 and 1 rather than from view ids.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSearchView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TabLayout tabLayout;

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
  public final CustomTextView tvTempDesc;

  @NonNull
  public final CustomTextView tvTempTitle;

  @NonNull
  public final AppCompatTextView tvcsewouf;

  /**
   * Parameters are sorted by name in character-code order, which is why tvcsewouf comes after
   * tvTempTitle; many share a type, so passing two in swapped order would still compile.
   */
  public FragmentBuyItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvnpf, AppCompatImageView ivNoPackage, AppCompatImageView ivTempLogo,
      FrameLayout layoutShimmerDefault, FrameLayout layoutShimmerSearch,
      LinearLayout llBottomContainer, LinearLayout llBuyPack, LinearLayout llChangeFilter,
      LinearLayout llContainer, LinearLayout llContentModules, LinearLayout llFlashSensaiContainer,
      LinearLayout llSearchFilter, NestedScrollView llSearchView, FrameLayout llTabView,
      LinearLayout llTopContainer, NestedScrollView nestedScrollView,
      ConstraintLayout recommendedHeaderLayout, RelativeLayout rlFilter,
      RelativeLayout rlSelectedItem, RecyclerView rvCategoryPackages,
      RecyclerView rvCategorySqaureIcons, RecyclerView rvSearchList,
      RecyclerView rvSelectedItemList, CustomEditText searchBuyPackView,
      ShimmerFrameLayout shimmerSearchView, ShimmerFrameLayout shimmerView, TabLayout tabLayout,
      CustomTextView tvFilter, CustomTextView tvFilterCount, CustomTextView tvFoundPackageTxt,
      AppCompatTextView tvNpf, CustomTextView tvReset, CustomTextView tvResetSearch,
      CustomTextView tvTempDesc, CustomTextView tvTempTitle, AppCompatTextView tvcsewouf) {
    // _localFieldCount sets how many observable fields the subclass may watch;
    // FragmentBuyItemListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvnpf = cvnpf;
    this.ivNoPackage = ivNoPackage;
    this.ivTempLogo = ivTempLogo;
    this.layoutShimmerDefault = layoutShimmerDefault;
    this.layoutShimmerSearch = layoutShimmerSearch;
    this.llBottomContainer = llBottomContainer;
    this.llBuyPack = llBuyPack;
    this.llChangeFilter = llChangeFilter;
    this.llContainer = llContainer;
    this.llContentModules = llContentModules;
    this.llFlashSensaiContainer = llFlashSensaiContainer;
    this.llSearchFilter = llSearchFilter;
    this.llSearchView = llSearchView;
    this.llTabView = llTabView;
    this.llTopContainer = llTopContainer;
    this.nestedScrollView = nestedScrollView;
    this.recommendedHeaderLayout = recommendedHeaderLayout;
    this.rlFilter = rlFilter;
    this.rlSelectedItem = rlSelectedItem;
    this.rvCategoryPackages = rvCategoryPackages;
    this.rvCategorySqaureIcons = rvCategorySqaureIcons;
    this.rvSearchList = rvSearchList;
    this.rvSelectedItemList = rvSelectedItemList;
    this.searchBuyPackView = searchBuyPackView;
    this.shimmerSearchView = shimmerSearchView;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvFoundPackageTxt = tvFoundPackageTxt;
    this.tvNpf = tvNpf;
    this.tvReset = tvReset;
    this.tvResetSearch = tvResetSearch;
    this.tvTempDesc = tvTempDesc;
    this.tvTempTitle = tvTempTitle;
    this.tvcsewouf = tvcsewouf;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentBuyItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes which layout is inflated; component may be null, as the default
    // component can be.
    return ViewDataBinding.<FragmentBuyItemListBinding>inflateInternal(inflater, R.layout.fragment_buy_item_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBuyItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentBuyItemListBinding>inflateInternal(inflater, R.layout.fragment_buy_item_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_buy_item_list layout, since that layout id
   * is passed to the lookup.
   */
  public static FragmentBuyItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding type.
    return (FragmentBuyItemListBinding)bind(component, view, R.layout.fragment_buy_item_list);
  }
}
