/*
 * Gives typed, non-null references to the views and nested bindings of the fragment_home layout,
 * plus static factories that either inflate that layout or bind an already inflated view of it.
 * Every factory ends in the ViewDataBinding helpers bind or inflateInternal with
 * R.layout.fragment_home, and the concrete binding made for that layout finds the views and passes
 * them to this constructor. Overloads without a component argument forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent(), so the two paths differ only in which component is
 * supplied.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final AppCompatImageView ivMyIM3WorldBanner;

  /**
   * Holds the binding of an included layout, not a view, so its views are reached through that
   * binding.
   */
  @NonNull
  public final TemplatePagemodulesCommonBinding layoutCashback;

  @NonNull
  public final TemplateEmergencyServicesBinding layoutEC;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainer0;

  @NonNull
  public final LinearLayout llSwipeLeft;

  /**
   * Has the same binding type as layoutEC, so the same template layout is included twice under
   * different names.
   */
  @NonNull
  public final TemplateEmergencyServicesBinding lowQuotaEmergencyLoan;

  @NonNull
  public final InflateFullVersionAlertBinding lowQuotaFullVersion;

  @NonNull
  public final ShimmerFrameLayout myim3Shimmer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Only stores the references; the concrete subclass decides which mapped slot feeds each
   * parameter. _localFieldCount tells the base class how many observed local fields to track, and
   * the subclass passes 4.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flHome,
      AppCompatImageView ivMyIM3WorldBanner, TemplatePagemodulesCommonBinding layoutCashback,
      TemplateEmergencyServicesBinding layoutEC, LinearLayout llContainer, LinearLayout llContainer0,
      LinearLayout llSwipeLeft, TemplateEmergencyServicesBinding lowQuotaEmergencyLoan,
      InflateFullVersionAlertBinding lowQuotaFullVersion, ShimmerFrameLayout myim3Shimmer,
      NestedScrollView nestedScrollView, ShimmerFrameLayout shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHome = flHome;
    this.ivMyIM3WorldBanner = ivMyIM3WorldBanner;
    this.layoutCashback = layoutCashback;
    this.layoutEC = layoutEC;
    this.llContainer = llContainer;
    this.llContainer0 = llContainer0;
    this.llSwipeLeft = llSwipeLeft;
    this.lowQuotaEmergencyLoan = lowQuotaEmergencyLoan;
    this.lowQuotaFullVersion = lowQuotaFullVersion;
    this.myim3Shimmer = myim3Shimmer;
    this.nestedScrollView = nestedScrollView;
    this.shimmerView = shimmerView;
  }

  /**
   * The view is expected to be the root of an inflated fragment_home layout, because the lookup
   * below is keyed on that layout id.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new root view to root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library creates for R.layout.fragment_home is a
    // FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied and the caller
    // must add the returned root view to a container.
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
}
