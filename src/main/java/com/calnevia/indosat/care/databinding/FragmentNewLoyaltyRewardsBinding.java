/*
 * Gives typed access to two views of the fragment_new_loyalty_rewards layout: a RecyclerView for a
 * banner list and a ShimmerFrameLayout. The inflate overloads reach
 * ViewDataBinding.inflateInternal, and the bind overloads reach ViewDataBinding.bind, with that
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(), so the
 * object returned is the concrete subclass resolved for the layout.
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

public abstract class FragmentNewLoyaltyRewardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBannerList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Both views are final and set only here. The subclass passes 0 as _localFieldCount because it
   * watches no observable fields.
   */
  public FragmentNewLoyaltyRewardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBannerList, ShimmerFrameLayout shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBannerList = rvBannerList;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public static FragmentNewLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and attachToRoot false, so the caller must attach the root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for this layout, typed as this class.
    return ViewDataBinding.<FragmentNewLoyaltyRewardsBinding>inflateInternal(inflater, R.layout.fragment_new_loyalty_rewards, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewLoyaltyRewardsBinding>inflateInternal(inflater, R.layout.fragment_new_loyalty_rewards, null, false, component);
  }

  public static FragmentNewLoyaltyRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewLoyaltyRewardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from fragment_new_loyalty_rewards.
    return (FragmentNewLoyaltyRewardsBinding)bind(component, view, R.layout.fragment_new_loyalty_rewards);
  }
}
