/*
 * Binds the views of the row_payment_channels_header_new layout to typed, final fields. inflate
 * builds the layout and passes its root to bind. bind casts the root into rlHeaderN, then finds
 * tvPayModeHeader, tvPayModeTitle and viewLine in that order, and throws NullPointerException with
 * the name of the first one absent.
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

public final class RowPaymentChannelsHeaderNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rlHeaderN;

  @NonNull
  public final CustomTextView tvPayModeHeader;

  @NonNull
  public final CustomTextView tvPayModeTitle;

  @NonNull
  public final View viewLine;

  private RowPaymentChannelsHeaderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlHeaderN, @NonNull CustomTextView tvPayModeHeader,
      @NonNull CustomTextView tvPayModeTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlHeaderN = rlHeaderN;
    this.tvPayModeHeader = tvPayModeHeader;
    this.tvPayModeTitle = tvPayModeTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentChannelsHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentChannelsHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_payment_channels_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentChannelsHeaderNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The cast comes before any lookup here, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout rlHeaderN = (ConstraintLayout) rootView;

      // If tvPayModeHeader is found but tvPayModeTitle is not, id still holds R.id.tvPayModeTitle
      // when the break happens, and that name is reported.
      id = R.id.tvPayModeHeader;
      CustomTextView tvPayModeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModeHeader == null) {
        break missingId;
      }

      id = R.id.tvPayModeTitle;
      CustomTextView tvPayModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModeTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new RowPaymentChannelsHeaderNewBinding((ConstraintLayout) rootView, rlHeaderN,
          tvPayModeHeader, tvPayModeTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
