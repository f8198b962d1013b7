/*
 * Binds the item_rect_square_template layout: a CardView root holding a FrameLayout, two image
 * views, a RelativeLayout, a shimmer container and a title text view. inflate builds the view tree
 * and hands it to bind. bind looks up the six children in a fixed order, stores them in final
 * fields and returns the instance, and callers then reach the views through those fields and
 * getRoot. Any child that cannot be found stops bind with an exception naming its ID.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemRectSquareTemplateBinding implements ViewBinding {
  /**
   * Typed as the androidx CardView. bind casts the incoming view to this type, so a root that is
   * not a CardView fails at that cast.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final AppCompatImageView ivData1;

  @NonNull
  public final AppCompatImageView ivReactSquare;

  @NonNull
  public final RelativeLayout rlPatnerLogo;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private; bind is the only caller and supplies only views it has already found.
   */
  private ItemRectSquareTemplateBinding(@NonNull CardView rootView, @NonNull FrameLayout flShadow,
      @NonNull AppCompatImageView ivData1, @NonNull AppCompatImageView ivReactSquare,
      @NonNull RelativeLayout rlPatnerLogo, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.ivData1 = ivData1;
    this.ivReactSquare = ivReactSquare;
    this.rlPatnerLogo = rlPatnerLogo;
    this.shimmerView = shimmerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectSquareTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRectSquareTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. false keeps the
    // returned view as the card itself.
    View root = inflater.inflate(R.layout.item_rect_square_template, parent, false);
    // Attaching happens after inflation and needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectSquareTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Any null lookup breaks out with id set to the failing ID, skipping the construction below.
    missingId: {
      // The lookup order sets the reported ID. For example, if rlPatnerLogo and tvTitle are both
      // missing, the message names rlPatnerLogo, since it is checked first.
      id = R.id.flShadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.ivData1;
      AppCompatImageView ivData1 = ViewBindings.findChildViewById(rootView, id);
      if (ivData1 == null) {
        break missingId;
      }

      id = R.id.ivReactSquare;
      AppCompatImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.rlPatnerLogo;
      RelativeLayout rlPatnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlPatnerLogo == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so a wrong root type is reported
      // as a ClassCastException, never as a missing ID.
      return new ItemRectSquareTemplateBinding((CardView) rootView, flShadow, ivData1,
          ivReactSquare, rlPatnerLogo, shimmerView, tvTitle);
    }
    // getResourceName gives the readable name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
