/*
 * Binds the layout_contextual_no_data_found layout, whose top view is a RelativeLayout, to an
 * image field and a title text field. Both inflate methods end in bind, which finds ivNoRecord and
 * then tvTitle and throws a NullPointerException naming the first one missing.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutContextualNoDataFoundBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the other layouts here, so
   * getRoot returns a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoRecord;

  @NonNull
  public final CustomTextView tvTitle;

  private LayoutContextualNoDataFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNoRecord, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivNoRecord = ivNoRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContextualNoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContextualNoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contextual_no_data_found, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContextualNoDataFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivNoRecord;
      AppCompatImageView ivNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed; any other root type throws
      // ClassCastException.
      return new LayoutContextualNoDataFoundBinding((RelativeLayout) rootView, ivNoRecord, tvTitle);
    }
    // getResourceName turns the saved id into its package:id/name form for the message, which ends
    // in id/tvTitle when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
