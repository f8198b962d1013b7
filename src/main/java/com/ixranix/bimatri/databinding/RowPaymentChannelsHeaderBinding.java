/*
 * Binds the views of the row_payment_channels_header layout to typed, final fields. Both inflate
 * overloads build the layout and hand its root to bind. bind looks up each required child in order
 * and either returns the binding or throws NullPointerException naming the first child it could
 * not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowPaymentChannelsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider35;

  /**
   * Same object as rootView: bind casts the root into this field rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rlHeaderN;

  @NonNull
  public final CustomTextView tvDefaultHeader;

  @NonNull
  public final CustomTextView tvPayModeTitle;

  private RowPaymentChannelsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider35, @NonNull ConstraintLayout rlHeaderN,
      @NonNull CustomTextView tvDefaultHeader, @NonNull CustomTextView tvPayModeTitle) {
    this.rootView = rootView;
    this.divider35 = divider35;
    this.rlHeaderN = rlHeaderN;
    this.tvDefaultHeader = tvDefaultHeader;
    this.tvPayModeTitle = tvPayModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentChannelsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentChannelsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params, and attaching is left to addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_payment_channels_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentChannelsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so a break reports the right name; with divider35 present and
      // both text views absent, the message names tvDefaultHeader.
      id = R.id.divider35;
      View divider35 = ViewBindings.findChildViewById(rootView, id);
      if (divider35 == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so the root is cast instead; a root of
      // another class throws ClassCastException here, after divider35 is checked.
      ConstraintLayout rlHeaderN = (ConstraintLayout) rootView;

      id = R.id.tvDefaultHeader;
      CustomTextView tvDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHeader == null) {
        break missingId;
      }

      id = R.id.tvPayModeTitle;
      CustomTextView tvPayModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModeTitle == null) {
        break missingId;
      }

      return new RowPaymentChannelsHeaderBinding((ConstraintLayout) rootView, divider35, rlHeaderN,
          tvDefaultHeader, tvPayModeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
