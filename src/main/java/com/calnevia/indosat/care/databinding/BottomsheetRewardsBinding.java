/*
 * Declares the views of the rewards bottom sheet: an action frame, a scroll view, the invite
 * button inside a card, an invite row, and text views for the title, quota earned, quota units,
 * maximum quota, friends redeemed and one more text. The binding holds no variables, only final
 * references to these eleven views, which a subclass passes to the constructor. The static inflate
 * and bind methods resolve to ViewDataBinding.inflateInternal or bind with the layout resource
 * bottomsheet_rewards. The two shorter overloads fill in DataBindingUtil's default component.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class BottomsheetRewardsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetAction;

  @NonNull
  public final CustomButton btInvite;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final NestedScrollView nestedScrollViewReward;

  @NonNull
  public final CustomTextView tvFriendsRedeemed;

  @NonNull
  public final CustomTextView tvMaxQuota;

  @NonNull
  public final CustomTextView tvQuotaEarned;

  @NonNull
  public final CustomTextView tvQuotaUnits;

  @NonNull
  public final CustomTextView tvRewardTitle;

  @NonNull
  public final CustomTextView tvRewardTxt5;

  /**
   * Six parameters share the CustomTextView type, so the argument order in the subclass call must
   * match this list exactly; a swap would still compile.
   */
  public BottomsheetRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetAction, CustomButton btInvite, CardView cvBtn, LinearLayout llInvite,
      NestedScrollView nestedScrollViewReward, CustomTextView tvFriendsRedeemed,
      CustomTextView tvMaxQuota, CustomTextView tvQuotaEarned, CustomTextView tvQuotaUnits,
      CustomTextView tvRewardTitle, CustomTextView tvRewardTxt5) {
    // The views arrive resolved by the subclass; the superclass only receives the component, root
    // and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAction = bottomSheetAction;
    this.btInvite = btInvite;
    this.cvBtn = cvBtn;
    this.llInvite = llInvite;
    this.nestedScrollViewReward = nestedScrollViewReward;
    this.tvFriendsRedeemed = tvFriendsRedeemed;
    this.tvMaxQuota = tvMaxQuota;
    this.tvQuotaEarned = tvQuotaEarned;
    this.tvQuotaUnits = tvQuotaUnits;
    this.tvRewardTitle = tvRewardTitle;
    this.tvRewardTxt5 = tvRewardTxt5;
  }

  @NonNull
  public static BottomsheetRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for its root view.
    return ViewDataBinding.<BottomsheetRewardsBinding>inflateInternal(inflater, R.layout.bottomsheet_rewards, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomsheetRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the one-argument overload, but with an explicit component.
    return ViewDataBinding.<BottomsheetRewardsBinding>inflateInternal(inflater, R.layout.bottomsheet_rewards, null, false, component);
  }

  public static BottomsheetRewardsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated bottomsheet_rewards layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general binding type.
    return (BottomsheetRewardsBinding)bind(component, view, R.layout.bottomsheet_rewards);
  }
}
