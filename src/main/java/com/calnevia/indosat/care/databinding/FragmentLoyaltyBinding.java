/*
 * Exposes the views of the fragment_loyalty layout as typed public fields, including a nested
 * binding for the included points card. Instances come either from inflating the layout with an
 * inflate overload or from wrapping an already inflated view with bind. The shorter overloads fill
 * in DataBindingUtil's default component and forward to the four- and two-argument forms, which
 * hand the layout id to ViewDataBinding and cast its result.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentLoyaltyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvMyRewards;

  /**
   * Holds a binding object, not a view, because the points card is an included layout; the
   * subclass registers it as a contained binding so its pending work runs with this one.
   */
  @NonNull
  public final TemplateImpointCardPointsBinding cvPoints;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nestedScrollViewLoyalty;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvRedeemPoints;

  @NonNull
  public final CustomTextView tvSeeBenefits;

  @NonNull
  public final CustomTextView tvViewAll;

  /**
   * Only stores the views it is given; _localFieldCount tells the base class how many observed
   * objects to track, and the subclass passes 1 for the included card.
   */
  public FragmentLoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvMyRewards, TemplateImpointCardPointsBinding cvPoints, ImageView divider,
      Guideline guideline2, LinearLayout llContainer, NestedScrollView nestedScrollViewLoyalty,
      ShimmerFrameLayout shimmerView, TabLayout tabLayout, CustomTextView tvRedeemPoints,
      CustomTextView tvSeeBenefits, CustomTextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMyRewards = cvMyRewards;
    this.cvPoints = cvPoints;
    this.divider = divider;
    this.guideline2 = guideline2;
    this.llContainer = llContainer;
    this.nestedScrollViewLoyalty = nestedScrollViewLoyalty;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.tvRedeemPoints = tvRedeemPoints;
    this.tvSeeBenefits = tvSeeBenefits;
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree under root; false only uses root to build layout
    // params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, so the layout id
    // R.layout.fragment_loyalty decides which concrete binding comes back.
    return ViewDataBinding.<FragmentLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_loyalty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached and without layout
    // params from a container.
    return ViewDataBinding.<FragmentLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_loyalty, null, false, component);
  }

  public static FragmentLoyaltyBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, which must be the root of a fragment_loyalty tree,
    // since the lookup below goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoyaltyBinding)bind(component, view, R.layout.fragment_loyalty);
  }
}
