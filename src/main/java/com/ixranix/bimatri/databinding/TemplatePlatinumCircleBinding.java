/*
 * Binds the template_platinum_circle layout, a ConstraintLayout root holding an image, a
 * ShimmerFrameLayout and a title text. inflate builds the layout and delegates to bind, which
 * fetches the three children in order. It either returns the binding or throws an exception naming
 * the first id not found.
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
import com.ixranix.bimatri.R;

/**
 * A view binding for R.layout.template_platinum_circle, which allows you to easily interact with
 * its Views.
 */
public final class TemplatePlatinumCircleBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view at R.id.ivImage.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * The view at R.id.shimmerViewPlatinum.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewPlatinum;

  /**
   * The view at R.id.tvTitle.
   */
  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Reached only from bind once ivImage, shimmerViewPlatinum and tvTitle have all been found.
   */
  private TemplatePlatinumCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull ShimmerFrameLayout shimmerViewPlatinum,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.shimmerViewPlatinum = shimmerViewPlatinum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePlatinumCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePlatinumCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps parent-derived layout params while
    // leaving attachment to the flag; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.template_platinum_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePlatinumCircleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The three lookups stop at the first null: with ivImage present but shimmerViewPlatinum
    // missing, tvTitle is never searched and the message names shimmerViewPlatinum.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.shimmerViewPlatinum;
      ShimmerFrameLayout shimmerViewPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewPlatinum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new TemplatePlatinumCircleBinding((ConstraintLayout) rootView, ivImage,
          shimmerViewPlatinum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
