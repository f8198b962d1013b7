/*
 * Exposes the views of the fragment_loyalty_myactivity_new layout as typed public fields: an app
 * bar with a collapsing toolbar, a filter area with a count label, a scroll view holding a list, a
 * shimmer view, and two included layouts held as nested bindings. Instances come from one of the
 * inflate overloads, which inflate the layout, or from bind, which wraps an existing root. The
 * short overloads add DataBindingUtil's default component and forward to the forms that pass the
 * layout id to ViewDataBinding and cast the result.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentLoyaltyMyactivityNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Binding of the included history header layout rather than a plain view, so its own bindings
   * run through this object.
   */
  @NonNull
  public final TemplateHistoryHeader1Binding headerLayout;

  @NonNull
  public final RelativeLayout layoutFilter;

  /**
   * Binding of the included no-data layout; the subclass tracks it as its second observed slot
   * next to headerLayout.
   */
  @NonNull
  public final TemplateNoDataBinding llEmpty;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvFilterCount;

  @NonNull
  public final CustomTextView tvLastTransactions;

  /**
   * Only stores the views it is given; _localFieldCount sizes the base class's observer slots, and
   * the subclass passes 2, one per included layout.
   */
  public FragmentLoyaltyMyactivityNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, CollapsingToolbarLayout collapsing,
      TemplateHistoryHeader1Binding headerLayout, RelativeLayout layoutFilter,
      TemplateNoDataBinding llEmpty, NestedScrollView nsv, RecyclerView recyclerview,
      RelativeLayout rlFilter, ShimmerFrameLayout shimmerView, CustomTextView tvFilterCount,
      CustomTextView tvLastTransactions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.collapsing = collapsing;
    this.headerLayout = headerLayout;
    this.layoutFilter = layoutFilter;
    this.llEmpty = llEmpty;
    this.nsv = nsv;
    this.recyclerview = recyclerview;
    this.rlFilter = rlFilter;
    this.shimmerView = shimmerView;
    this.tvFilterCount = tvFilterCount;
    this.tvLastTransactions = tvLastTransactions;
  }

  @NonNull
  public static FragmentLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree under root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, so
    // R.layout.fragment_loyalty_myactivity_new picks the binding that comes back.
    return ViewDataBinding.<FragmentLoyaltyMyactivityNewBinding>inflateInternal(inflater, R.layout.fragment_loyalty_myactivity_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root detached and without container
    // layout params.
    return ViewDataBinding.<FragmentLoyaltyMyactivityNewBinding>inflateInternal(inflater, R.layout.fragment_loyalty_myactivity_new, null, false, component);
  }

  public static FragmentLoyaltyMyactivityNewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, which must be the root of this layout, since the
    // lookup below goes by its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyMyactivityNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoyaltyMyactivityNewBinding)bind(component, view, R.layout.fragment_loyalty_myactivity_new);
  }
}
