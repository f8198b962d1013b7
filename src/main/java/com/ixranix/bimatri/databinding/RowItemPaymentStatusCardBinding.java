/*
 * Holds typed references for the row_item_payment_status_card layout: the ConstraintLayout root, a
 * barrier, a divider, a payment-method icon and three texts for key, msisdn and value. inflate
 * builds the tree from the layout and passes its root to bind, or bind is called directly on a
 * tree inflated elsewhere. bind returns a holder only when all six children are found by id;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowItemPaymentStatusCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivPaymentMethodIcon;

  @NonNull
  public final CustomTextView tvKey;

  @NonNull
  public final CustomTextView tvMsisdn;

  @NonNull
  public final CustomTextView tvValue;

  private RowItemPaymentStatusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull AppCompatImageView ivPaymentMethodIcon,
      @NonNull CustomTextView tvKey, @NonNull CustomTextView tvMsisdn,
      @NonNull CustomTextView tvValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivPaymentMethodIcon = ivPaymentMethodIcon;
    this.tvKey = tvKey;
    this.tvMsisdn = tvMsisdn;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPaymentStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPaymentStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return this card's root, which bind needs. The
    // optional parent still shapes the root's layout params, and a true attachToParent adds the
    // root through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.row_item_payment_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPaymentStatusCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order barrier, divider, ivPaymentMethodIcon, tvKey, tvMsisdn, tvValue. A
    // null result breaks out at once, leaving id on that view. For example, a missing divider
    // means the error names divider and the other four children are not searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethodIcon;
      AppCompatImageView ivPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.tvKey;
      CustomTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvMsisdn;
      CustomTextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This line is reached only when all six lookups return views. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new RowItemPaymentStatusCardBinding((ConstraintLayout) rootView, barrier, divider,
          ivPaymentMethodIcon, tvKey, tvMsisdn, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
