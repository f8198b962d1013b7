/*
 * Gives typed access to the row_dialog_list_select_option layout: a radio button, a title and a
 * plain view. inflate builds the tree and passes it to bind, which requires all three children by
 * id. Unlike the sibling bindings, no field aliases the root; it is reachable only through
 * rootView and getRoot.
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

import com.selvifen.controls.CustomRadioButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowDialogListSelectOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRadioButton rbOption;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Typed only as View, so whatever widget holds the view id is accepted.
   */
  @NonNull
  public final View view;

  private RowDialogListSelectOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRadioButton rbOption, @NonNull CustomTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.rbOption = rbOption;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogListSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogListSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here, and the add is done by hand below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_dialog_list_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogListSelectOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order rbOption, tvTitle, view. A break sends control to the throw with id
    // still naming the child that failed.
    missingId: {
      id = R.id.rbOption;
      CustomRadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a wrong root type surfaces as
      // ClassCastException only when the children are all present.
      return new RowDialogListSelectOptionBinding((ConstraintLayout) rootView, rbOption, tvTitle,
          view);
    }
    // Turns the failed id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
