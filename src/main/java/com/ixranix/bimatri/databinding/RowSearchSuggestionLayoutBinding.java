/*
 * Binds one row_search_suggestion_layout row. The row holds two inner containers for categories
 * and the suggestion, a divider, a category icon with its own shimmer, a shimmer-wrapped image and
 * three text views. inflate builds the layout and calls bind, which finds the ten children by ID
 * in a fixed order. bind returns a holder with all of them, or throws naming the first one
 * missing. The holder keeps references only and sets no view state itself.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class RowSearchSuggestionLayoutBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategories;

  @NonNull
  public final ConstraintLayout clSuggestion;

  /**
   * Plain View type, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View dividerSuggestion;

  @NonNull
  public final AppCompatImageView ivCategoryIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoryIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerIcon;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final CustomTextView tvCategoryTitle;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * All eleven references are required to be non-null; bind guarantees this before calling.
   */
  private RowSearchSuggestionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategories, @NonNull ConstraintLayout clSuggestion,
      @NonNull View dividerSuggestion, @NonNull AppCompatImageView ivCategoryIcon,
      @NonNull ShimmerFrameLayout shimmerCategoryIcon, @NonNull ShimmerFrameLayout shimmerIcon,
      @NonNull ShapeableImageView sivImage, @NonNull CustomTextView tvCategoryTitle,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clCategories = clCategories;
    this.clSuggestion = clSuggestion;
    this.dividerSuggestion = dividerSuggestion;
    this.ivCategoryIcon = ivCategoryIcon;
    this.shimmerCategoryIcon = shimmerCategoryIcon;
    this.shimmerIcon = shimmerIcon;
    this.sivImage = sivImage;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView so that the row
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.row_search_suggestion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchSuggestionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten sequential lookups: each failed one breaks out with id set to that view's ID, and the
    // later lookups are skipped.
    missingId: {
      // findChildViewById checks only the descendants of rootView, so this ID must be on a child,
      // not on the root.
      id = R.id.clCategories;
      ConstraintLayout clCategories = ViewBindings.findChildViewById(rootView, id);
      if (clCategories == null) {
        break missingId;
      }

      id = R.id.clSuggestion;
      ConstraintLayout clSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clSuggestion == null) {
        break missingId;
      }

      id = R.id.dividerSuggestion;
      View dividerSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (dividerSuggestion == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      AppCompatImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.shimmerCategoryIcon;
      ShimmerFrameLayout shimmerCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryIcon == null) {
        break missingId;
      }

      id = R.id.shimmerIcon;
      ShimmerFrameLayout shimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIcon == null) {
        break missingId;
      }

      id = R.id.sivImage;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      CustomTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type throws ClassCastException, and only after
      // every child has been found.
      return new RowSearchSuggestionLayoutBinding((ConstraintLayout) rootView, clCategories,
          clSuggestion, dividerSuggestion, ivCategoryIcon, shimmerCategoryIcon, shimmerIcon,
          sivImage, tvCategoryTitle, tvDescription, tvTitle);
    }
    // Example: if the first nine views resolve and tvTitle does not, id is R.id.tvTitle and the
    // exception message ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
