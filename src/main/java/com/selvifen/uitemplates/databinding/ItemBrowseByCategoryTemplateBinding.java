/*
 * Binds an inflated layout with a ConstraintLayout root and exposes an image view, a shimmer
 * container and a text view as typed fields. Both inflate overloads create the tree, attach it
 * only when asked, and hand the root to bind. bind checks the three children in a fixed order. It
 * either returns a complete binding or throws with the first ID it could not find.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of item_browse_by_category_template, one category card: its image, shimmer and
 * label. The root must be a ConstraintLayout.
 */
public final class ItemBrowseByCategoryTemplateBinding implements ViewBinding {
  /**
   * Public field, also returned by getRoot with the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBrowseCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBrowseCategoryPoint;

  /**
   * Private; bind is the only caller, and it has already confirmed each view exists.
   */
  private ItemBrowseByCategoryTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBrowseCategory, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvBrowseCategoryPoint) {
    this.rootView = rootView;
    this.ivBrowseCategory = ivBrowseCategory;
    this.shimmerView = shimmerView;
    this.tvBrowseCategoryPoint = tvBrowseCategoryPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseByCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is unattached and its XML layout attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseByCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated view rather than parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_browse_by_category_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseByCategoryTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A break from any lookup leaves this labeled block and goes to the throw, with id set to the
    // ID that failed.
    missingId: {
      id = R.id.ivBrowseCategory;
      AppCompatImageView ivBrowseCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowseCategory == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvBrowseCategoryPoint;
      CustomTextView tvBrowseCategoryPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCategoryPoint == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBrowseByCategoryTemplateBinding((ConstraintLayout) rootView, ivBrowseCategory,
          shimmerView, tvBrowseCategoryPoint);
    }
    // For example, if ivBrowseCategory and shimmerView resolve but tvBrowseCategoryPoint does not,
    // id is R.id.tvBrowseCategoryPoint and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
