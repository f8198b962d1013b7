/*
 * Holds typed references to the views of the fragment_favouite layout: a search field, a TabLayout
 * with a ViewPager2 under a SwipeRefreshLayout, shimmer placeholder views, and a LinearLayout
 * container. The static bind and inflate methods pass that layout id to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type. The overloads without a component use
 * DataBindingUtil's default component. A subclass supplies the views through the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;

public abstract class FragmentFavouiteBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etSearchFavourite;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The shimmer placeholder view; shimmerViewLayout below is a separate FrameLayout reference.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final FrameLayout shimmerViewLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabsHeader;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores each view in a final field; callers must supply the arguments in exactly this order,
   * because several have matching types.
   */
  public FragmentFavouiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etSearchFavourite, LinearLayout llContainer,
      ShimmerFrameLayout shimmerView, FrameLayout shimmerViewLayout,
      SwipeRefreshLayout swipeRefresh, TabLayout tabsHeader, ViewPager2 viewpager) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchFavourite = etSearchFavourite;
    this.llContainer = llContainer;
    this.shimmerView = shimmerView;
    this.shimmerViewLayout = shimmerViewLayout;
    this.swipeRefresh = swipeRefresh;
    this.tabsHeader = tabsHeader;
    this.viewpager = viewpager;
  }

  public static FragmentFavouiteBinding bind(@NonNull View view) {
    // Binds an existing hierarchy already inflated from fragment_favouite, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavouiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavouiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a layout other than fragment_favouite.
    return (FragmentFavouiteBinding)bind(component, view, R.layout.fragment_favouite);
  }

  @Deprecated
  @NonNull
  public static FragmentFavouiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_favouite and returns its binding, which is narrowed to
    // this type.
    return (FragmentFavouiteBinding)inflateInternal(inflater, R.layout.fragment_favouite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavouiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot set to false make the inflated root standalone; the caller must
    // attach it.
    return (FragmentFavouiteBinding)inflateInternal(inflater, R.layout.fragment_favouite, null, false, component);
  }
}
