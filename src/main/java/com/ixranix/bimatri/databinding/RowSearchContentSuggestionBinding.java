/*
 * Holds references to the views of one row_search_content_suggestion layout: the constraint root,
 * an inner content container, a divider, a shimmer-wrapped image and two text views. inflate
 * creates the layout and passes its root to bind. bind resolves the six children by ID in a fixed
 * order and returns a holder only if all six exist; otherwise it throws, naming the first missing
 * ID.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class RowSearchContentSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View dividerContent;

  @NonNull
  public final ShimmerFrameLayout shimmerIcon;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final CustomTextView tvCategory;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Every field is final and set once here; instances are reachable only through bind.
   */
  private RowSearchContentSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View dividerContent,
      @NonNull ShimmerFrameLayout shimmerIcon, @NonNull ShapeableImageView sivImage,
      @NonNull CustomTextView tvCategory, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dividerContent = dividerContent;
    this.shimmerIcon = shimmerIcon;
    this.sivImage = sivImage;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchContentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container params to apply to, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchContentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_content_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchContentSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target: each failed lookup breaks out with id still set to
    // the view that was not found, and only full success reaches the return.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dividerContent;
      View dividerContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerContent == null) {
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

      id = R.id.tvCategory;
      CustomTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException, and only after all lookups have succeeded.
      return new RowSearchContentSuggestionBinding((ConstraintLayout) rootView, clContent,
          dividerContent, shimmerIcon, sivImage, tvCategory, tvTitle);
    }
    // Example: if clContent and dividerContent are found but shimmerIcon is not, id is
    // R.id.shimmerIcon here and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
