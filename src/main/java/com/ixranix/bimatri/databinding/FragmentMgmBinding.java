/*
 * Declares typed fields on ViewDataBinding for the views of the fragment_mgm layout: images, an
 * invite button, cards, constraint containers, a toast view, dividers, a frame, a guideline, a
 * list, a shimmer and text views. The constructor only stores what it is given; the concrete
 * subclass finds the views and calls it. All static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_mgm. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;

/**
 * Binding for fragment_mgm that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class FragmentMgmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final CustomButton btnInviteNow;

  @NonNull
  public final MaterialCardView cardView7;

  @NonNull
  public final ConstraintLayout clTotalBonus;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final MaterialCardView cvMgm;

  /**
   * The dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider9;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A Guideline is a ConstraintLayout helper that other views are positioned against; moving it,
   * for example with setGuidelinePercent, shifts everything constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivMgmBanner;

  @NonNull
  public final RecyclerView rvInvite;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvDetailsBonus;

  @NonNull
  public final CustomTextView tvInvitedCount;

  @NonNull
  public final CustomTextView tvMgmTitle;

  @NonNull
  public final CustomTextView tvQuotaEarned;

  @NonNull
  public final CustomTextView tvQuotaUnits;

  @NonNull
  public final CustomTextView tvTotalBonus;

  @NonNull
  public final CustomTextView tvinvited;

  /**
   * Several parameters share a type, such as the two dividers, the three AppCompatImageViews and
   * the seven CustomTextViews. The subclass's argument order is therefore the only thing that
   * keeps each field on its intended view, and a swap would still compile.
   */
  public FragmentMgmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5,
      CustomButton btnInviteNow, MaterialCardView cardView7, ConstraintLayout clTotalBonus,
      ConstraintLayout constraintLayout9, CustomToastView customToastView, MaterialCardView cvMgm,
      View divider10, View divider9, FrameLayout frameLayout, Guideline guideline,
      AppCompatImageView ivMgmBanner, RecyclerView rvInvite, ShimmerFrameLayout shimmerView,
      CustomTextView tvDetailsBonus, CustomTextView tvInvitedCount, CustomTextView tvMgmTitle,
      CustomTextView tvQuotaEarned, CustomTextView tvQuotaUnits, CustomTextView tvTotalBonus,
      CustomTextView tvinvited) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView5 = appCompatImageView5;
    this.btnInviteNow = btnInviteNow;
    this.cardView7 = cardView7;
    this.clTotalBonus = clTotalBonus;
    this.constraintLayout9 = constraintLayout9;
    this.customToastView = customToastView;
    this.cvMgm = cvMgm;
    this.divider10 = divider10;
    this.divider9 = divider9;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.ivMgmBanner = ivMgmBanner;
    this.rvInvite = rvInvite;
    this.shimmerView = shimmerView;
    this.tvDetailsBonus = tvDetailsBonus;
    this.tvInvitedCount = tvInvitedCount;
    this.tvMgmTitle = tvMgmTitle;
    this.tvQuotaEarned = tvQuotaEarned;
    this.tvQuotaUnits = tvQuotaUnits;
    this.tvTotalBonus = tvTotalBonus;
    this.tvinvited = tvinvited;
  }

  @NonNull
  public static FragmentMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which DataBindingUtil keeps as null until
    // setDefaultComponent is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag goes through to inflation, so with true the view joins root at once,
    // and inflateInternal still returns this binding rather than the parent.
    return ViewDataBinding.<FragmentMgmBinding>inflateInternal(inflater, R.layout.fragment_mgm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated detached, with no container to build its layout
    // parameters from.
    return ViewDataBinding.<FragmentMgmBinding>inflateInternal(inflater, R.layout.fragment_mgm, null, false, component);
  }

  public static FragmentMgmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMgmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (FragmentMgmBinding)bind(component, view, R.layout.fragment_mgm);
  }
}
