/*
 * Binds the bill details layout to typed fields: bill name, date, status, price, totals and credit
 * label texts, the retry and statement buttons, an image and an included toolbar. inflate loads
 * the layout and hands its root to bind. bind resolves each child by ID in declaration order and
 * stops at the first absent one, throwing an exception with that ID's resource name. clMainLayout
 * is not looked up; it is the root view itself, so rootView and clMainLayout always refer to the
 * same object.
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

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FragmentBillingHistoryDetailsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnRetry;

  @NonNull
  public final CustomMaterialButton btnSeeBillStatement;

  @NonNull
  public final ConstraintLayout clMainLayout;

  /**
   * Wrapper for the included toolbar layout; bind fails if that layout's own required views are
   * missing.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final AppCompatImageView ivMainBillHistory;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final CustomTextView tvBillName;

  @NonNull
  public final CustomTextView tvCreditLabel;

  @NonNull
  public final CustomTextView tvDate;

  /**
   * Typed as LinearLayout, so the layout element carrying this ID must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout tvPaymentDetails;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalValue;

  private FragmentBillingHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnRetry, @NonNull CustomMaterialButton btnSeeBillStatement,
      @NonNull ConstraintLayout clMainLayout, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull AppCompatImageView ivMainBillHistory, @NonNull LinearLayout llPrice,
      @NonNull CustomTextView tvBillName, @NonNull CustomTextView tvCreditLabel,
      @NonNull CustomTextView tvDate, @NonNull LinearLayout tvPaymentDetails,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvStatus,
      @NonNull CustomTextView tvTotal, @NonNull CustomTextView tvTotalValue) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSeeBillStatement = btnSeeBillStatement;
    this.clMainLayout = clMainLayout;
    this.incToolbar = incToolbar;
    this.ivMainBillHistory = ivMainBillHistory;
    this.llPrice = llPrice;
    this.tvBillName = tvBillName;
    this.tvCreditLabel = tvCreditLabel;
    this.tvDate = tvDate;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to derive layout params here; attaching is done separately below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.fragment_billing_history_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block falls through to the exception below, with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.btnRetry;
      CustomButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSeeBillStatement;
      CustomMaterialButton btnSeeBillStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeBillStatement == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself serves as the main layout, so this step cannot
      // fail and leaves id unchanged.
      ConstraintLayout clMainLayout = (ConstraintLayout) rootView;

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The nested bind may throw on its own if the toolbar layout lacks one of its required
      // children.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivMainBillHistory;
      AppCompatImageView ivMainBillHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBillHistory == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvBillName;
      CustomTextView tvBillName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillName == null) {
        break missingId;
      }

      id = R.id.tvCreditLabel;
      CustomTextView tvCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetails;
      LinearLayout tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      CustomTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same reference already stored as
      // clMainLayout.
      return new FragmentBillingHistoryDetailsBinding((ConstraintLayout) rootView, btnRetry,
          btnSeeBillStatement, clMainLayout, binding_incToolbar, ivMainBillHistory, llPrice,
          tvBillName, tvCreditLabel, tvDate, tvPaymentDetails, tvPrice, tvStatus, tvTotal,
          tvTotalValue);
    }
    // Resolves the last ID stored before the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
