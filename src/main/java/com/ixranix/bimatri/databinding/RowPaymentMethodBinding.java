/*
 * Binds the views of the row_payment_method layout to typed, final fields. inflate creates the
 * layout and gives its root to bind. bind checks divider35, casts the root into rlHeaderN, then
 * finds space, tvPayModeHeader and tvPayModeTitle, and throws NullPointerException with the
 * resource name of the first ID it cannot find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider35;

  /**
   * Same object as rootView; bind assigns the cast root here, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout rlHeaderN;

  /**
   * An android.widget.Space, which takes layout room but draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final CustomTextView tvPayModeHeader;

  @NonNull
  public final CustomTextView tvPayModeTitle;

  private RowPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull View divider35,
      @NonNull ConstraintLayout rlHeaderN, @NonNull Space space,
      @NonNull CustomTextView tvPayModeHeader, @NonNull CustomTextView tvPayModeTitle) {
    this.rootView = rootView;
    this.divider35 = divider35;
    this.rlHeaderN = rlHeaderN;
    this.space = space;
    this.tvPayModeHeader = tvPayModeHeader;
    this.tvPayModeTitle = tvPayModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.divider35;
      View divider35 = ViewBindings.findChildViewById(rootView, id);
      if (divider35 == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById never matches the view it
      // searches from; a root of another class throws ClassCastException here, once divider35 has
      // passed.
      ConstraintLayout rlHeaderN = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // With divider35 and space present but tvPayModeHeader absent, id is R.id.tvPayModeHeader at
      // the break and that name ends up in the message.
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

      return new RowPaymentMethodBinding((ConstraintLayout) rootView, divider35, rlHeaderN, space,
          tvPayModeHeader, tvPayModeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
