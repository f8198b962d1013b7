/*
 * Holds typed references to the views of the fragment_loyalty_newrewards layout and offers static
 * factories that inflate that layout or bind to it. Each inflate overload either supplies the
 * default DataBindingComponent or passes the caller's one to ViewDataBinding.inflateInternal with
 * this layout id. Each bind overload works the same way through ViewDataBinding.bind. The
 * constructor only stores views that a concrete subclass has already found, so the fields are set
 * once and never change. mgmImpoint is the binding of an included layout rather than a plain view.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentLoyaltyNewrewardsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLoyaltyAccount;

  @NonNull
  public final CardView cvRewards;

  @NonNull
  public final ImageView ivHeaderLoyalty;

  @NonNull
  public final ImageView ivHeaderRewards;

  @NonNull
  public final ImageView ivLoyaltyIcon;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Binding of the included layout, not a view; the subclass forwards its invalidation, lifecycle
   * owner and pending work to it.
   */
  @NonNull
  public final TemplateMgmInfoBinding mgmImpoint;

  @NonNull
  public final ProgressBar pbLoyalty;

  @NonNull
  public final CustomTextView tvEarnPoints;

  @NonNull
  public final CustomTextView tvFriendsRedeemed;

  @NonNull
  public final CustomTextView tvGetFreeData;

  @NonNull
  public final CustomButton tvLearnMore;

  @NonNull
  public final CustomTextView tvPoints;

  @NonNull
  public final CustomTextView tvPointsExpireDate;

  @NonNull
  public final CustomTextView tvQuotaEarned;

  @NonNull
  public final CustomButton tvSeeDetail;

  /**
   * Parameters follow the same alphabetical order as the fields, and a subclass must pass each
   * view in its own slot. Six slots share the CustomTextView type and two share CustomButton, so
   * swapping two of them still compiles and only shows up at runtime as the wrong view.
   * _localFieldCount tells the base class how many observable local fields to track.
   */
  public FragmentLoyaltyNewrewardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvLoyaltyAccount, CardView cvRewards, ImageView ivHeaderLoyalty,
      ImageView ivHeaderRewards, ImageView ivLoyaltyIcon, LinearLayout llContainer,
      TemplateMgmInfoBinding mgmImpoint, ProgressBar pbLoyalty, CustomTextView tvEarnPoints,
      CustomTextView tvFriendsRedeemed, CustomTextView tvGetFreeData, CustomButton tvLearnMore,
      CustomTextView tvPoints, CustomTextView tvPointsExpireDate, CustomTextView tvQuotaEarned,
      CustomButton tvSeeDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLoyaltyAccount = cvLoyaltyAccount;
    this.cvRewards = cvRewards;
    this.ivHeaderLoyalty = ivHeaderLoyalty;
    this.ivHeaderRewards = ivHeaderRewards;
    this.ivLoyaltyIcon = ivLoyaltyIcon;
    this.llContainer = llContainer;
    this.mgmImpoint = mgmImpoint;
    this.pbLoyalty = pbLoyalty;
    this.tvEarnPoints = tvEarnPoints;
    this.tvFriendsRedeemed = tvFriendsRedeemed;
    this.tvGetFreeData = tvGetFreeData;
    this.tvLearnMore = tvLearnMore;
    this.tvPoints = tvPoints;
    this.tvPointsExpireDate = tvPointsExpireDate;
    this.tvQuotaEarned = tvQuotaEarned;
    this.tvSeeDetail = tvSeeDetail;
  }

  @NonNull
  public static FragmentLoyaltyNewrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoyaltyNewrewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyNewrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every factory in this class yields a binding for
    // fragment_loyalty_newrewards only.
    return ViewDataBinding.<FragmentLoyaltyNewrewardsBinding>inflateInternal(inflater, R.layout.fragment_loyalty_newrewards, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyNewrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyNewrewardsBinding>inflateInternal(inflater, R.layout.fragment_loyalty_newrewards, null, false, component);
  }

  public static FragmentLoyaltyNewrewardsBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyNewrewardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast
    // back to this type.
    return (FragmentLoyaltyNewrewardsBinding)bind(component, view, R.layout.fragment_loyalty_newrewards);
  }
}
