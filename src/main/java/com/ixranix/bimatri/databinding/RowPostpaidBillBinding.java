/*
 * Gives typed access to the views of the row_postpaid_bill layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up thirteen children by ID in the order the
 * fields are declared, uses the root itself as mcvMain and gives all fifteen views to the private
 * constructor. If any lookup returns null, bind stops there and throws a NullPointerException
 * naming the missing ID, so no partly filled instance is returned.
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

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RowPostpaidBillBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clPaymentDueCard;

  @NonNull
  public final CustomToastView ctvBillWarning;

  @NonNull
  public final AppCompatImageView ivImagePlatinum;

  @NonNull
  public final LinearLayout llBillButton;

  /**
   * Not found by ID: bind fills it with the root, so it is the same object as rootView.
   */
  @NonNull
  public final MaterialCardView mcvMain;

  @NonNull
  public final ShimmerFrameLayout shimmerViewPlatinum;

  @NonNull
  public final CustomTextView tvBillPrintDate;

  @NonNull
  public final CustomTextView tvBillWillBeReady;

  @NonNull
  public final CustomMaterialButton tvDownloadBill;

  @NonNull
  public final CustomTextView tvPayAmount;

  @NonNull
  public final CustomMaterialButton tvPayBill;

  @NonNull
  public final CustomTextView tvPaymentDueDate;

  @NonNull
  public final CustomTextView tvPostpaidUsage;

  /**
   * Private, and bind calls it only once all thirteen lookups have succeeded, so every field is
   * non-null whenever an instance exists.
   */
  private RowPostpaidBillBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clPaymentDueCard,
      @NonNull CustomToastView ctvBillWarning, @NonNull AppCompatImageView ivImagePlatinum,
      @NonNull LinearLayout llBillButton, @NonNull MaterialCardView mcvMain,
      @NonNull ShimmerFrameLayout shimmerViewPlatinum, @NonNull CustomTextView tvBillPrintDate,
      @NonNull CustomTextView tvBillWillBeReady, @NonNull CustomMaterialButton tvDownloadBill,
      @NonNull CustomTextView tvPayAmount, @NonNull CustomMaterialButton tvPayBill,
      @NonNull CustomTextView tvPaymentDueDate, @NonNull CustomTextView tvPostpaidUsage) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clPaymentDueCard = clPaymentDueCard;
    this.ctvBillWarning = ctvBillWarning;
    this.ivImagePlatinum = ivImagePlatinum;
    this.llBillButton = llBillButton;
    this.mcvMain = mcvMain;
    this.shimmerViewPlatinum = shimmerViewPlatinum;
    this.tvBillPrintDate = tvBillPrintDate;
    this.tvBillWillBeReady = tvBillWillBeReady;
    this.tvDownloadBill = tvDownloadBill;
    this.tvPayAmount = tvPayAmount;
    this.tvPayBill = tvPayBill;
    this.tvPaymentDueDate = tvPaymentDueDate;
    this.tvPostpaidUsage = tvPostpaidUsage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostpaidBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, so the root's layout params are not generated for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPostpaidBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The parent only shapes the layout params and the view is added
    // by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_postpaid_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostpaidBillBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Checks run in field order and the first null ends the search. For example, with
      // ctvBillWarning absent, clHeader and clPaymentDueCard are found, id becomes
      // R.id.ctvBillWarning, and the remaining ten views are never searched.
      id = R.id.clHeader;
      // findChildViewById looks only below the root, so the root's own ID would not match.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clPaymentDueCard;
      ConstraintLayout clPaymentDueCard = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentDueCard == null) {
        break missingId;
      }

      id = R.id.ctvBillWarning;
      CustomToastView ctvBillWarning = ViewBindings.findChildViewById(rootView, id);
      if (ctvBillWarning == null) {
        break missingId;
      }

      id = R.id.ivImagePlatinum;
      AppCompatImageView ivImagePlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePlatinum == null) {
        break missingId;
      }

      id = R.id.llBillButton;
      LinearLayout llBillButton = ViewBindings.findChildViewById(rootView, id);
      if (llBillButton == null) {
        break missingId;
      }

      // The cast comes after five lookups. For a root that is not a MaterialCardView, a missing
      // earlier child is reported first; if those five are present, this line throws
      // ClassCastException.
      MaterialCardView mcvMain = (MaterialCardView) rootView;

      id = R.id.shimmerViewPlatinum;
      ShimmerFrameLayout shimmerViewPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewPlatinum == null) {
        break missingId;
      }

      id = R.id.tvBillPrintDate;
      CustomTextView tvBillPrintDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillPrintDate == null) {
        break missingId;
      }

      id = R.id.tvBillWillBeReady;
      CustomTextView tvBillWillBeReady = ViewBindings.findChildViewById(rootView, id);
      if (tvBillWillBeReady == null) {
        break missingId;
      }

      id = R.id.tvDownloadBill;
      // If the view with this ID is of another class, the assignment to CustomMaterialButton
      // throws ClassCastException rather than the missing-view error.
      CustomMaterialButton tvDownloadBill = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadBill == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      CustomTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayBill;
      CustomMaterialButton tvPayBill = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBill == null) {
        break missingId;
      }

      id = R.id.tvPaymentDueDate;
      CustomTextView tvPaymentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDueDate == null) {
        break missingId;
      }

      // This is the final lookup, so a missing tvPostpaidUsage is named only after twelve
      // successful searches.
      id = R.id.tvPostpaidUsage;
      CustomTextView tvPostpaidUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpaidUsage == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and mcvMain end up as one object.
      return new RowPostpaidBillBinding((MaterialCardView) rootView, clHeader, clPaymentDueCard,
          ctvBillWarning, ivImagePlatinum, llBillButton, mcvMain, shimmerViewPlatinum,
          tvBillPrintDate, tvBillWillBeReady, tvDownloadBill, tvPayAmount, tvPayBill,
          tvPaymentDueDate, tvPostpaidUsage);
    }
    // id holds the last lookup tried, which is the one that returned null. The name comes back as
    // package:type/name, for example com.ixranix.bimatri:id/tvPayBill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
