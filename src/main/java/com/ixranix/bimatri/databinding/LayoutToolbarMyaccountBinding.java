/*
 * Binds layout_toolbar_myaccount: three child views looked up by id, plus its ConstraintLayout
 * root, which is also exposed as llDashboard. The inflate overloads build the tree and delegate to
 * bind, which checks each lookup for null before filling the private constructor.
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

public final class LayoutToolbarMyaccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  /**
   * Same object as rootView, because bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout llDashboard;

  @NonNull
  public final CustomTextView tvText;

  private LayoutToolbarMyaccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
      @NonNull ConstraintLayout llDashboard, @NonNull CustomTextView tvText) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.llDashboard = llDashboard;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarMyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; addView runs only for a true flag, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_myaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarMyaccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // Casting the root means this step cannot raise the missing-view exception, only
      // ClassCastException on a wrong root type.
      ConstraintLayout llDashboard = (ConstraintLayout) rootView;

      id = R.id.tvText;
      CustomTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutToolbarMyaccountBinding((ConstraintLayout) rootView, ivEnd, ivStart,
          llDashboard, tvText);
    }
    // Only ivEnd, ivStart or tvText can be named here, since those are the only ids searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
