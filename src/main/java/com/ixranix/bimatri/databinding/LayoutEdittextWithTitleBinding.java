/*
 * Holds typed references to the views of layout_edittext_with_title: the root ConstraintLayout,
 * editText, and the tvTitle and tvError text views. Both inflate methods end in bind, which can
 * also take a view that is already inflated. bind builds the binding only when every child id is
 * found; otherwise it throws, naming the first id that is missing.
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

import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutEdittextWithTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputEditText editText;

  @NonNull
  public final CustomTextView tvError;

  @NonNull
  public final CustomTextView tvTitle;

  private LayoutEdittextWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputEditText editText, @NonNull CustomTextView tvError,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEdittextWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdittextWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can supply layout params, and attaching happens below through
    // addView. So attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_edittext_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdittextWithTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so after a break, id holds the failing lookup,
    // checked in the order editText, tvError, tvTitle.
    missingId: {
      id = R.id.editText;
      CustomTextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvError;
      CustomTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutEdittextWithTitleBinding((ConstraintLayout) rootView, editText, tvError,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
