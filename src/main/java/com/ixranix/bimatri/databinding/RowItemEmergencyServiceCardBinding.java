/*
 * Binds the row_item_emergency_service_card layout to a holder with its ConstraintLayout root, a
 * divider, an icon image and three texts (key, msisdn, value). inflate builds the tree from the
 * layout and gives its root to bind. bind can also wrap a tree built elsewhere. bind requires all
 * five children to be found by id before the holder is made, and it reports the first missing one
 * by resource name in a NullPointerException.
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
import com.ixranix.bimatri.R;

public final class RowItemEmergencyServiceCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  private RowItemEmergencyServiceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivPaymentMethodIcon,
      @NonNull CustomTextView tvKey, @NonNull CustomTextView tvMsisdn,
      @NonNull CustomTextView tvValue) {
    this.rootView = rootView;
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
  public static RowItemEmergencyServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemEmergencyServiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the card root for bind. The parent
    // argument only supplies layout params, unless attachToParent asks for addView, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_emergency_service_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemEmergencyServiceCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go divider, ivPaymentMethodIcon, tvKey, tvMsisdn, tvValue. The break leaves id at
    // whichever failed first. With the icon missing, for example, the error names
    // ivPaymentMethodIcon, and the three texts are not searched.
    missingId: {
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

      return new RowItemEmergencyServiceCardBinding((ConstraintLayout) rootView, divider,
          ivPaymentMethodIcon, tvKey, tvMsisdn, tvValue);
    }
    // getResourceName turns the id into a readable resource name for the message; it runs only
    // after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
