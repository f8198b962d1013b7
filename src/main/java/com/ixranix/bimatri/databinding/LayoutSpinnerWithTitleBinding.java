/*
 * Binds a titled spinner layout: a ConstraintLayout root with an AppCompatSpinner, a title text
 * and an error text. Inflation passes the root to bind, which requires all three children. It
 * returns them with the root, or throws naming the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutSpinnerWithTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Required by bind like the other children, so the layout must contain it for any binding to be
   * built.
   */
  @NonNull
  public final CustomTextView tvError;

  @NonNull
  public final CustomTextView tvTitle;

  private LayoutSpinnerWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner spinner, @NonNull CustomTextView tvError,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout root that
    // bind needs; the flag only decides whether parent.addView runs, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_spinner_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // Checks run spinner, then tvError, then tvTitle; if only tvTitle is absent, the first two
    // pass and the exception names tvTitle's id.
    missingId: {
      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      return new LayoutSpinnerWithTitleBinding((ConstraintLayout) rootView, spinner, tvError,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
