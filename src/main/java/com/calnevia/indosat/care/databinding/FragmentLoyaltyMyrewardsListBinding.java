/*
 * Exposes the views of the fragment_loyalty_myrewards_list layout: a list, a shimmer view, and the
 * included no-data layout as a nested binding. Instances come from the inflate overloads or from
 * bind on an existing root view. The short forms add DataBindingUtil's default component before
 * forwarding.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;

public abstract class FragmentLoyaltyMyrewardsListBinding extends ViewDataBinding {
  /**
   * Held as a binding because the empty state is an included layout, which the subclass tracks in
   * its only observer slot.
   */
  @NonNull
  public final TemplateNoDataBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Stores the three references; the subclass passes 1 as _localFieldCount for the included empty
   * state.
   */
  public FragmentLoyaltyMyrewardsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TemplateNoDataBinding llEmpty, RecyclerView recyclerview,
      ShimmerFrameLayout shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.recyclerview = recyclerview;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public static FragmentLoyaltyMyrewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyMyrewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the two-argument form, keyed by
    // R.layout.fragment_loyalty_myrewards_list.
    return ViewDataBinding.<FragmentLoyaltyMyrewardsListBinding>inflateInternal(inflater, R.layout.fragment_loyalty_myrewards_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyMyrewardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyMyrewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached.
    return ViewDataBinding.<FragmentLoyaltyMyrewardsListBinding>inflateInternal(inflater, R.layout.fragment_loyalty_myrewards_list, null, false, component);
  }

  public static FragmentLoyaltyMyrewardsListBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout, since the lookup goes by its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyMyrewardsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoyaltyMyrewardsListBinding)bind(component, view, R.layout.fragment_loyalty_myrewards_list);
  }
}
