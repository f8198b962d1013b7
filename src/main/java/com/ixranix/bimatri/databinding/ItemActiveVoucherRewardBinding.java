/*
 * Wraps one inflated voucher-reward item layout, whose root must be a MaterialCardView, in an
 * object holding a typed final reference to each named child. The two inflate methods build the
 * view tree from R.layout.item_active_voucher_reward, optionally add it to a parent, and hand it
 * to bind. bind resolves every child by id and either returns a complete binding or throws, naming
 * the first id it could not find. No field changes after construction, so callers read the public
 * fields directly.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class ItemActiveVoucherRewardBinding implements ViewBinding {
  /**
   * Points at the same MaterialCardView object as cvRow, since bind passes the root for both.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clMyVoucher;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final MaterialCardView cvRow;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivVoucher;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvRibbonTxt;

  @NonNull
  public final CustomTextView tvValideUntil;

  @NonNull
  public final CustomTextView tvVoucherDate;

  @NonNull
  public final CustomTextView tvVoucherLeft;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup. The other fields
   * fail with ClassCastException when the found view has a different class.
   */
  @NonNull
  public final View vexpire;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs.
   */
  private ItemActiveVoucherRewardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clMyVoucher, @NonNull ConstraintLayout constraintLayout10,
      @NonNull MaterialCardView cvRow, @NonNull AppCompatImageView ivGift,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivVoucher,
      @NonNull LinearLayout llTag, @NonNull ShimmerFrameLayout shimmerViewGift,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull CustomTextView tvRibbonTxt,
      @NonNull CustomTextView tvValideUntil, @NonNull CustomTextView tvVoucherDate,
      @NonNull CustomTextView tvVoucherLeft, @NonNull CustomTextView tvVoucherTitle,
      @NonNull View vexpire) {
    this.rootView = rootView;
    this.clMyVoucher = clMyVoucher;
    this.constraintLayout10 = constraintLayout10;
    this.cvRow = cvRow;
    this.ivGift = ivGift;
    this.ivIcon = ivIcon;
    this.ivVoucher = ivVoucher;
    this.llTag = llTag;
    this.shimmerViewGift = shimmerViewGift;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvRibbonTxt = tvRibbonTxt;
    this.tvValideUntil = tvValideUntil;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherLeft = tvVoucherLeft;
    this.tvVoucherTitle = tvVoucherTitle;
    this.vexpire = vexpire;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemActiveVoucherRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveVoucherRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_active_voucher_reward, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a MaterialCardView whose descendants include all fourteen ids looked up
   * below; the root itself is not searched for them.
   */
  @NonNull
  public static ItemActiveVoucherRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.clMyVoucher;
      ConstraintLayout clMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (clMyVoucher == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      // cvRow is the root cast, not a child lookup. A root of another class throws
      // ClassCastException here, but only after the two preceding lookups have succeeded.
      MaterialCardView cvRow = (MaterialCardView) rootView;

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivVoucher;
      AppCompatImageView ivVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucher == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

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

      id = R.id.tvVoucherDate;
      CustomTextView tvVoucherDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDate == null) {
        break missingId;
      }

      id = R.id.tvVoucherLeft;
      CustomTextView tvVoucherLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherLeft == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      id = R.id.vexpire;
      View vexpire = ViewBindings.findChildViewById(rootView, id);
      if (vexpire == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as cvRow.
      return new ItemActiveVoucherRewardBinding((MaterialCardView) rootView, clMyVoucher,
          constraintLayout10, cvRow, ivGift, ivIcon, ivVoucher, llTag, shimmerViewGift,
          shimmerViewIcon, tvRibbonTxt, tvValideUntil, tvVoucherDate, tvVoucherLeft, tvVoucherTitle,
          vexpire);
    }
    // Reached only by a break, so id still holds the first missing id. getResourceName turns it
    // into its qualified name, such as one ending in id/ivGift.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
