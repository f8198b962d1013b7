/*
 * Holds typed references to the ten views of the fragment_buy_new_bu layout and offers inflate and
 * bind entry points for it. The non-deprecated overloads supply the default binding component and
 * forward to deprecated overloads that call ViewDataBinding with this layout's resource id. The
 * constructor only stores the views a subclass passes in.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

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
public abstract class FragmentBuyNewBuBinding extends ViewDataBinding {


  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final LinearLayout rlTab;

  @NonNull
  public final CustomEditText searchBuyPackView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvFilterCount;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameters are in name order, and several share a type, so passing views in the wrong order
   * would still compile.
   */
  public FragmentBuyNewBuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, LinearLayout llSearchFilter, RelativeLayout rlFilter,
      LinearLayout rlTab, CustomEditText searchBuyPackView, ShimmerFrameLayout shimmerView,
      TabLayout tabLayout, CustomTextView tvFilterCount, View view2, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.llSearchFilter = llSearchFilter;
    this.rlFilter = rlFilter;
    this.rlTab = rlTab;
    this.searchBuyPackView = searchBuyPackView;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.tvFilterCount = tvFilterCount;
    this.view2 = view2;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentBuyNewBuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyNewBuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyNewBuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyNewBuBinding>inflateInternal(inflater, R.layout.fragment_buy_new_bu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBuyNewBuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyNewBuBinding>inflateInternal(inflater, R.layout.fragment_buy_new_bu, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_buy_new_bu layout, since that layout id is
   * passed to the lookup.
   */
  public static FragmentBuyNewBuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyNewBuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuyNewBuBinding)bind(component, view, R.layout.fragment_buy_new_bu);
  }
}
