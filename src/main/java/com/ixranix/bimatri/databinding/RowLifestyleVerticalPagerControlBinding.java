/*
 * Inflates or wraps the row_lifestyle_vertical_pager_control layout and holds typed references to
 * its root ConstraintLayout and six child views. Callers either use inflate, which builds the view
 * tree and then hands it to bind, or call bind directly on a tree they already have. Both paths
 * end in bind, which looks up each child by ID and builds the holder. If any child is absent, bind
 * throws instead of returning a partial binding, so every field is non-null once an instance
 * exists.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowLifestyleVerticalPagerControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sfl1;

  @NonNull
  public final ShimmerFrameLayout sfl2;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValue;

  private RowLifestyleVerticalPagerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivIcon, @NonNull ShimmerFrameLayout sfl1,
      @NonNull ShimmerFrameLayout sfl2, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.sfl1 = sfl1;
    this.sfl2 = sfl2;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLifestyleVerticalPagerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached, so
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLifestyleVerticalPagerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach and adds the view afterwards, so the parent only
    // shapes the layout params. When attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.row_lifestyle_vertical_pager_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLifestyleVerticalPagerControlBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfl1;
      ShimmerFrameLayout sfl1 = ViewBindings.findChildViewById(rootView, id);
      if (sfl1 == null) {
        break missingId;
      }

      id = R.id.sfl2;
      ShimmerFrameLayout sfl2 = ViewBindings.findChildViewById(rootView, id);
      if (sfl2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new RowLifestyleVerticalPagerControlBinding((ConstraintLayout) rootView, guideline,
          ivIcon, sfl1, sfl2, tvTitle, tvValue);
    }
    // Example: if guideline is found but ivIcon is not, the break leaves id at R.id.ivIcon, so the
    // message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
