/*
 * Gives typed access to the row_first_image layout, whose root is a MaterialCardView holding an
 * image and a shimmer container. inflate builds the tree and delegates to bind. bind requires both
 * children by id and constructs the holder only when both are found. The first missing child
 * causes a NullPointerException that names its id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RowFirstImageBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, unlike the ConstraintLayout roots of the sibling row bindings.
   * getRoot returns it with that type.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivGClub;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  private RowFirstImageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivGClub, @NonNull ShimmerFrameLayout shimmerViewIcon) {
    this.rootView = rootView;
    this.ivGClub = ivGClub;
    this.shimmerViewIcon = shimmerViewIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFirstImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFirstImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_first_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFirstImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block for the throw, with id naming the first child that was not found.
    missingId: {
      id = R.id.ivGClub;
      AppCompatImageView ivGClub = ViewBindings.findChildViewById(rootView, id);
      if (ivGClub == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Any other root type throws ClassCastException here,
      // after both lookups have passed.
      return new RowFirstImageBinding((MaterialCardView) rootView, ivGClub, shimmerViewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is R.id.ivGClub or R.id.shimmerViewIcon, whichever lookup came back null first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
