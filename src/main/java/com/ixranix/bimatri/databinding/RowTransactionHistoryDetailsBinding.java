/*
 * Holds typed references to a row layout with a ConstraintLayout root, an ImageView, three text
 * views and a plain View. bind reuses the root as clHistory and looks up the other five children
 * by id, in order. It throws, naming the first id it cannot find, and otherwise builds the
 * instance through the private constructor. The inflate overloads expand the layout and delegate
 * to bind.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowTransactionHistoryDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind stores the cast root under both names.
   */
  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvKey;

  @NonNull
  public final CustomTextView tvMSISDN;

  @NonNull
  public final CustomTextView tvValue;

  /**
   * Typed as a plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View view;

  private RowTransactionHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull ImageView ivIcon, @NonNull CustomTextView tvKey,
      @NonNull CustomTextView tvMSISDN, @NonNull CustomTextView tvValue, @NonNull View view) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.ivIcon = ivIcon;
    this.tvKey = tvKey;
    this.tvMSISDN = tvMSISDN;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still supplies layout params. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_transaction_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast rather than a lookup, so a root of another type fails here with ClassCastException.
      ConstraintLayout clHistory = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvKey;
      CustomTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvMSISDN;
      CustomTextView tvMSISDN = ViewBindings.findChildViewById(rootView, id);
      if (tvMSISDN == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowTransactionHistoryDetailsBinding((ConstraintLayout) rootView, clHistory, ivIcon,
          tvKey, tvMSISDN, tvValue, view);
    }
    // Worked example: if tvMSISDN is absent, ivIcon and tvKey resolve, id stays R.id.tvMSISDN, and
    // the message ends with tvMSISDN's resource name. tvValue and view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
