/*
 * Holds typed references to the fourteen child views of the row_pay_per_use layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout, which delegates to bind, or pass an
 * already inflated view straight to bind. bind resolves every child by id in a fixed order and
 * refuses to build a binding unless all fourteen are found. So each public field is non-null once
 * construction succeeds.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RowPayPerUseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBillDetail;

  @NonNull
  public final ConstraintLayout clPaymentDue;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivQuota;

  @NonNull
  public final AppCompatImageView ivSms;

  @NonNull
  public final MaterialCardView mcvBillDueDate;

  @NonNull
  public final CustomTextView tvCall;

  @NonNull
  public final CustomTextView tvPPUAmount;

  @NonNull
  public final CustomTextView tvPPUBonusTitle;

  @NonNull
  public final CustomTextView tvPPUTitle;

  @NonNull
  public final CustomTextView tvQuota;

  @NonNull
  public final CustomTextView tvSms;

  /**
   * This is typed as plain View because bind checks only that a view with this id exists, not its
   * class.
   */
  @NonNull
  public final View viewCall;

  @NonNull
  public final View viewQuota;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private RowPayPerUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBillDetail, @NonNull ConstraintLayout clPaymentDue,
      @NonNull AppCompatImageView ivCall, @NonNull AppCompatImageView ivQuota,
      @NonNull AppCompatImageView ivSms, @NonNull MaterialCardView mcvBillDueDate,
      @NonNull CustomTextView tvCall, @NonNull CustomTextView tvPPUAmount,
      @NonNull CustomTextView tvPPUBonusTitle, @NonNull CustomTextView tvPPUTitle,
      @NonNull CustomTextView tvQuota, @NonNull CustomTextView tvSms, @NonNull View viewCall,
      @NonNull View viewQuota) {
    this.rootView = rootView;
    this.clBillDetail = clBillDetail;
    this.clPaymentDue = clPaymentDue;
    this.ivCall = ivCall;
    this.ivQuota = ivQuota;
    this.ivSms = ivSms;
    this.mcvBillDueDate = mcvBillDueDate;
    this.tvCall = tvCall;
    this.tvPPUAmount = tvPPUAmount;
    this.tvPPUBonusTitle = tvPPUBonusTitle;
    this.tvPPUTitle = tvPPUTitle;
    this.tvQuota = tvQuota;
    this.tvSms = tvSms;
    this.viewCall = viewCall;
    this.viewQuota = viewQuota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayPerUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; the caller adds getRoot() to a parent if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayPerUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. The manual addView below
    // performs the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_pay_per_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayPerUseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every path through this block either returns a complete binding or breaks with id set to the
    // view that was not found.
    missingId: {
      // Checks run in the constructor's parameter order, so when several views are absent only the
      // first is reported.
      id = R.id.clBillDetail;
      ConstraintLayout clBillDetail = ViewBindings.findChildViewById(rootView, id);
      if (clBillDetail == null) {
        break missingId;
      }

      id = R.id.clPaymentDue;
      ConstraintLayout clPaymentDue = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentDue == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      // Example: if ivQuota is absent, the three earlier lookups succeed, id is left as
      // R.id.ivQuota, and the exception names ivQuota. The remaining views are never searched.
      id = R.id.ivQuota;
      AppCompatImageView ivQuota = ViewBindings.findChildViewById(rootView, id);
      if (ivQuota == null) {
        break missingId;
      }

      id = R.id.ivSms;
      AppCompatImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.mcvBillDueDate;
      MaterialCardView mcvBillDueDate = ViewBindings.findChildViewById(rootView, id);
      if (mcvBillDueDate == null) {
        break missingId;
      }

      id = R.id.tvCall;
      CustomTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvPPUAmount;
      CustomTextView tvPPUAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPPUAmount == null) {
        break missingId;
      }

      id = R.id.tvPPUBonusTitle;
      CustomTextView tvPPUBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPPUBonusTitle == null) {
        break missingId;
      }

      id = R.id.tvPPUTitle;
      CustomTextView tvPPUTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPPUTitle == null) {
        break missingId;
      }

      id = R.id.tvQuota;
      CustomTextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tvSms;
      CustomTextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.viewCall;
      View viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.viewQuota;
      View viewQuota = ViewBindings.findChildViewById(rootView, id);
      if (viewQuota == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of another type fails with
      // ClassCastException even when all children were found.
      return new RowPayPerUseBinding((ConstraintLayout) rootView, clBillDetail, clPaymentDue,
          ivCall, ivQuota, ivSms, mcvBillDueDate, tvCall, tvPPUAmount, tvPPUBonusTitle, tvPPUTitle,
          tvQuota, tvSms, viewCall, viewQuota);
    }
    // This is only reached through a break, where id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
