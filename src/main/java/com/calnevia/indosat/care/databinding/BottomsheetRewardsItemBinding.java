/*
 * Declares the typed view fields for one rewards item layout and the static entry points that
 * produce them. Each inflate overload funnels into inflateInternal with
 * R.layout.bottomsheet_rewards_item, filling in DataBindingUtil.getDefaultComponent() when no
 * component is given. bind wraps a view that was already inflated from that layout. The concrete
 * subclass supplies the views through the constructor, so these final fields are set once and
 * never reassigned.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class BottomsheetRewardsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRewardIcon;

  @NonNull
  public final CardView mcvReferalCode;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvRewardTitle1;

  @NonNull
  public final CustomTextView tvRewardTxt1;

  /**
   * Receives views already cast by the subclass and stores each in its final field. The Impl
   * passes 0 for _localFieldCount.
   */
  public BottomsheetRewardsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivRewardIcon, CardView mcvReferalCode,
      ShimmerFrameLayout shimmerView, CustomTextView tvCount, CustomTextView tvRewardTitle1,
      CustomTextView tvRewardTxt1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRewardIcon = ivRewardIcon;
    this.mcvReferalCode = mcvReferalCode;
    this.shimmerView = shimmerView;
    this.tvCount = tvCount;
    this.tvRewardTitle1 = tvRewardTitle1;
    this.tvRewardTxt1 = tvRewardTxt1;
  }

  @NonNull
  public static BottomsheetRewardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<BottomsheetRewardsItemBinding>inflateInternal(inflater, R.layout.bottomsheet_rewards_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomsheetRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetRewardsItemBinding>inflateInternal(inflater, R.layout.bottomsheet_rewards_item, null, false, component);
  }

  public static BottomsheetRewardsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetRewardsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view's binding up by this layout id. The cast assumes the view was inflated from
    // bottomsheet_rewards_item.
    return (BottomsheetRewardsItemBinding)bind(component, view, R.layout.bottomsheet_rewards_item);
  }
}
