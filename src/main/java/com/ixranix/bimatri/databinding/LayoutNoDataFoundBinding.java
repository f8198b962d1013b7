/*
 * Binds layout_no_data_found, a RelativeLayout holding two action buttons, an image, and title and
 * message text views. inflate passes the fresh root to bind, which requires all five children by
 * ID, throws for the first one missing, and otherwise stores them in final fields. Both buttons
 * are required, so a layout without the second button fails at bind time rather than leaving a
 * null field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutNoDataFoundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The two buttons are distinct required views; this class attaches no click listeners to either,
   * so any handling is set by the caller.
   */
  @NonNull
  public final CustomButton btnNoRecordAction;

  @NonNull
  public final CustomButton btnNoRecordAction2;

  @NonNull
  public final AppCompatImageView ivNoRecord;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  private LayoutNoDataFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnNoRecordAction, @NonNull CustomButton btnNoRecordAction2,
      @NonNull AppCompatImageView ivNoRecord, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnNoRecordAction = btnNoRecordAction;
    this.btnNoRecordAction2 = btnNoRecordAction2;
    this.ivNoRecord = ivNoRecord;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater only borrows parent's layout parameters; addView
    // attaches afterwards when requested, and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_no_data_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNoRecordAction;
      CustomButton btnNoRecordAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRecordAction == null) {
        break missingId;
      }

      id = R.id.btnNoRecordAction2;
      CustomButton btnNoRecordAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRecordAction2 == null) {
        break missingId;
      }

      id = R.id.ivNoRecord;
      AppCompatImageView ivNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRecord == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast, after
      // all five lookups succeed.
      return new LayoutNoDataFoundBinding((RelativeLayout) rootView, btnNoRecordAction,
          btnNoRecordAction2, ivNoRecord, tvMessage, tvTitle);
    }
    // The checks run in field order, so with both buttons missing the message names
    // btnNoRecordAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
