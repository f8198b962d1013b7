/*
 * Holds typed references to the views of the fragment_promotional_banners layout: a TabLayout and
 * a ViewPager2, a shimmer placeholder, a Barrier and an included no-data layout. Callers obtain it
 * through inflate, which inflates that layout, or through bind, which wraps a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component on
 * to the overloads that take one. Every field is final and is assigned once in the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;

public abstract class FragmentPromotionalBannersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerCategories;

  /**
   * A ConstraintLayout Barrier only positions other views and draws nothing; it is held here like
   * any other view with an id.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * An included layout exposed as its own binding, so its inner views are reached through
   * layoutNoData rather than directly from this class.
   */
  @NonNull
  public final TemplateNoDataBinding layoutNoData;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Arguments are stored unchanged and in field-name order; the concrete subclass must supply them
   * in that order.
   */
  public FragmentPromotionalBannersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bannerCategories, Barrier barrier,
      TemplateNoDataBinding layoutNoData, ShimmerFrameLayout shimmerView, TabLayout tabLayout,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCategories = bannerCategories;
    this.barrier = barrier;
    this.layoutNoData = layoutNoData;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * When root is non-null it supplies the layout parameters, and attachToRoot decides whether the
   * result is also added to it.
   */
  @NonNull
  public static FragmentPromotionalBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromotionalBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionalBannersBinding>inflateInternal(inflater, R.layout.fragment_promotional_banners, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentPromotionalBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromotionalBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionalBannersBinding>inflateInternal(inflater, R.layout.fragment_promotional_banners, null, false, component);
  }

  public static FragmentPromotionalBannersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromotionalBannersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast down to
    // this type.
    return (FragmentPromotionalBannersBinding)bind(component, view, R.layout.fragment_promotional_banners);
  }
}
