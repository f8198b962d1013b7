/*
 * Binds the row_search_filter_layout row: a constraint root that is also exposed under its own ID
 * as constraintSubCategory, two image views and a text view. inflate builds the layout and hands
 * the root to bind, which checks the three children by ID and throws, naming the first one absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowSearchFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root view itself.
   */
  @NonNull
  public final ConstraintLayout constraintSubCategory;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final CustomTextView tvFilterData;

  private RowSearchFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSubCategory, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImg, @NonNull CustomTextView tvFilterData) {
    this.rootView = rootView;
    this.constraintSubCategory = constraintSubCategory;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.tvFilterData = tvFilterData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding the view separately keeps root pointing
    // at the inflated row, which bind needs.
    View root = inflater.inflate(R.layout.row_search_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself carries this ID, so no lookup is needed and it cannot be missing; the cast
      // throws ClassCastException if the root is another type.
      ConstraintLayout constraintSubCategory = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvFilterData;
      CustomTextView tvFilterData = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterData == null) {
        break missingId;
      }

      return new RowSearchFilterLayoutBinding((ConstraintLayout) rootView, constraintSubCategory,
          ivClose, ivImg, tvFilterData);
    }
    // Reached only through break. getResourceName turns the numeric ID into a readable name for
    // the message, and NullPointerException is unchecked, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
