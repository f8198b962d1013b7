/*
 * Holds typed references to the views of the reward-benefit item layout, so callers avoid repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind finds each
 * required child by id in a fixed order, fails on the first one that is absent, and passes all of
 * them to the private constructor. getRoot then returns the card at the top of that layout. Every
 * field is final and set once, so an instance is a fixed snapshot of one inflated view tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemRewardBenefitBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CustomMaterialButton btnClaim;

  @NonNull
  public final MaterialCardView cvAllVoucher;

  @NonNull
  public final AppCompatImageView ivAllVoucher;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final LinearLayout llRibbonTag;

  /**
   * Not found by id: bind takes it by casting the root view, so it is the same object as rootView.
   */
  @NonNull
  public final MaterialCardView mcvRBenefit;

  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvRewardBenefitTitle;

  @NonNull
  public final CustomTextView tvRibbonTxt;

  @NonNull
  public final CustomTextView tvValideUntil;

  private ItemRewardBenefitBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomMaterialButton btnClaim, @NonNull MaterialCardView cvAllVoucher,
      @NonNull AppCompatImageView ivAllVoucher, @NonNull AppCompatImageView ivGift,
      @NonNull LinearLayout llRibbonTag, @NonNull MaterialCardView mcvRBenefit,
      @NonNull ShimmerFrameLayout shimmerViewGift, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvRewardBenefitTitle,
      @NonNull CustomTextView tvRibbonTxt, @NonNull CustomTextView tvValideUntil) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.cvAllVoucher = cvAllVoucher;
    this.ivAllVoucher = ivAllVoucher;
    this.ivGift = ivGift;
    this.llRibbonTag = llRibbonTag;
    this.mcvRBenefit = mcvRBenefit;
    this.shimmerViewGift = shimmerViewGift;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvDate = tvDate;
    this.tvRewardBenefitTitle = tvRewardBenefitTitle;
    this.tvRibbonTxt = tvRibbonTxt;
    this.tvValideUntil = tvValideUntil;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemRewardBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies parent-based layout params while attaching
    // stays a separate choice below; with attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_reward_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout; the root must be a MaterialCardView or the
   * casts throw ClassCastException.
   */
  @NonNull
  public static ItemRewardBenefitBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookups run in field order, and the first null one breaks out with id still set to it; if
    // both ivGift and tvDate are absent, only ivGift is reported, because the block exits before
    // tvDate is searched.
    missingId: {
      id = R.id.btnClaim;
      CustomMaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.cvAllVoucher;
      MaterialCardView cvAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvAllVoucher == null) {
        break missingId;
      }

      id = R.id.ivAllVoucher;
      AppCompatImageView ivAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivAllVoucher == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llRibbonTag;
      LinearLayout llRibbonTag = ViewBindings.findChildViewById(rootView, id);
      if (llRibbonTag == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched, and no missing-view
      // check applies to it.
      MaterialCardView mcvRBenefit = (MaterialCardView) rootView;

      id = R.id.shimmerViewGift;
      ShimmerFrameLayout shimmerViewGift = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewGift == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRewardBenefitTitle;
      CustomTextView tvRewardBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tvRibbonTxt;
      CustomTextView tvRibbonTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonTxt == null) {
        break missingId;
      }

      id = R.id.tvValideUntil;
      CustomTextView tvValideUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvValideUntil == null) {
        break missingId;
      }

      return new ItemRewardBenefitBinding((MaterialCardView) rootView, btnClaim, cvAllVoucher,
          ivAllVoucher, ivGift, llRibbonTag, mcvRBenefit, shimmerViewGift, shimmerViewIcon, tvDate,
          tvRewardBenefitTitle, tvRibbonTxt, tvValideUntil);
    }
    // Reached only by a break, so id holds the absent view; its resource name turns the int into a
    // readable entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
