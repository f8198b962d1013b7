/*
 * Wraps one inflated rect_square_template view tree and exposes its root ConstraintLayout and
 * fifteen child views as typed final fields. Callers either use inflate, which inflates the layout
 * and passes the root on to bind, or call bind on a tree they already hold. bind looks up every
 * child id in a fixed order and builds the object only when all of them are found. The first id
 * that is missing aborts the call with a NullPointerException that names it. The fields never
 * change afterwards, so each binding stays tied to one view tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and both inflate
 * overloads reach it.
 */
public final class RectSquareTemplateBinding implements ViewBinding {
  /**
   * This is the same object bind received, narrowed to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImage;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final GradientTextView customTextView;

  /**
   * It is declared as a plain View, so a view of any class with the divider3 id passes the lookup.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivButton;

  @NonNull
  public final AppCompatImageView ivReactSquare;

  @NonNull
  public final CustomTextView ivSeeAll;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvShowAll;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvRectSquare;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  @NonNull
  public final GradientTextView tvHeaderTitle;

  /**
   * The constructor stores each reference without checking it. The non-null guarantee comes from
   * bind, which calls it only after every lookup has returned a view.
   */
  private RectSquareTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImage, @NonNull AppCompatImageView appCompatImageView,
      @NonNull GradientTextView customTextView, @NonNull View divider3,
      @NonNull CustomHorizontalScrollView horizontalScrollView,
      @NonNull AppCompatImageView ivButton, @NonNull AppCompatImageView ivReactSquare,
      @NonNull CustomTextView ivSeeAll, @NonNull LinearLayout llPinTitle,
      @NonNull MaterialCardView mcvShowAll, @NonNull LinearLayout pinLL,
      @NonNull RecyclerView rvRectSquare, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvHeaderDesc, @NonNull GradientTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.appCompatImage = appCompatImage;
    this.appCompatImageView = appCompatImageView;
    this.customTextView = customTextView;
    this.divider3 = divider3;
    this.horizontalScrollView = horizontalScrollView;
    this.ivButton = ivButton;
    this.ivReactSquare = ivReactSquare;
    this.ivSeeAll = ivSeeAll;
    this.llPinTitle = llPinTitle;
    this.mcvShowAll = mcvShowAll;
    this.pinLL = pinLL;
    this.rvRectSquare = rvRectSquare;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * The return type is ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent, so its root gets no layout params from a container and
   * the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static RectSquareTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectSquareTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here. With attachment on, the inflater would return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.rect_square_template, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectSquareTemplateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appCompatImage;
      // findChildViewById returns null when the id is absent below rootView. The result is cast to
      // the declared type on assignment, so a view that has this id but a different class throws
      // ClassCastException instead of taking the missing-id path.
      AppCompatImageView appCompatImage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImage == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      GradientTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivButton;
      AppCompatImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.ivReactSquare;
      AppCompatImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.ivSeeAll;
      CustomTextView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.mcvShowAll;
      MaterialCardView mcvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvShowAll == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvRectSquare;
      RecyclerView rvRectSquare = ViewBindings.findChildViewById(rootView, id);
      if (rvRectSquare == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      CustomTextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      GradientTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Control reaches this line only after all fifteen lookups succeed. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new RectSquareTemplateBinding((ConstraintLayout) rootView, appCompatImage,
          appCompatImageView, customTextView, divider3, horizontalScrollView, ivButton,
          ivReactSquare, ivSeeAll, llPinTitle, mcvShowAll, pinLL, rvRectSquare, shimmerViewIcon,
          tvHeaderDesc, tvHeaderTitle);
    }
    // Control leaves the block only by break, so id holds the first lookup that failed. For
    // example, if appCompatImage and appCompatImageView are found but customTextView is not, the
    // message names R.id.customTextView, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
