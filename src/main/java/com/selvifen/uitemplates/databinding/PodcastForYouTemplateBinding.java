/*
 * Wraps the view tree of the podcast_for_you_template layout and exposes thirteen of its child
 * views, plus the root ConstraintLayout, as non-null final fields. Callers either inflate the
 * layout with one of the two inflate overloads or pass an existing root to bind, and both paths
 * end in bind. bind looks up every child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so any binding that is returned has every field set. The
 * instance holds no other state and never reassigns its fields.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class PodcastForYouTemplateBinding implements ViewBinding {
  /**
   * The layout's outermost view, which getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImage;

  @NonNull
  public final GradientTextView customTextView;

  @NonNull
  public final View divider3;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivData1;

  @NonNull
  public final ShapeableImageView ivReactSquare;

  @NonNull
  public final CustomTextView ivSeeAll;

  @NonNull
  public final MaterialCardView mcvShowAll;

  @NonNull
  public final RelativeLayout rlPatnerLogo;

  @NonNull
  public final RecyclerView rvRectSquare;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  @NonNull
  public final GradientTextView tvHeaderTitle;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and every
   * argument has already been checked for null before it is stored.
   */
  private PodcastForYouTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImage, @NonNull GradientTextView customTextView,
      @NonNull View divider3, @NonNull CustomHorizontalScrollView horizontalScrollView,
      @NonNull AppCompatImageView ivData1, @NonNull ShapeableImageView ivReactSquare,
      @NonNull CustomTextView ivSeeAll, @NonNull MaterialCardView mcvShowAll,
      @NonNull RelativeLayout rlPatnerLogo, @NonNull RecyclerView rvRectSquare,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull CustomTextView tvHeaderDesc,
      @NonNull GradientTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.appCompatImage = appCompatImage;
    this.customTextView = customTextView;
    this.divider3 = divider3;
    this.horizontalScrollView = horizontalScrollView;
    this.ivData1 = ivData1;
    this.ivReactSquare = ivReactSquare;
    this.ivSeeAll = ivSeeAll;
    this.mcvShowAll = mcvShowAll;
    this.rlPatnerLogo = rlPatnerLogo;
    this.rvRectSquare = rvRectSquare;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Returns the same root object held in rootView, typed as ConstraintLayout rather than plain
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root is
   * created without parent-derived params and is not attached to anything.
   */
  @NonNull
  public static PodcastForYouTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when a parent is given, so LayoutInflater
   * returns the layout's own root rather than the parent while still building layout params from
   * that parent; the root is then added by hand. attachToParent true needs a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static PodcastForYouTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_for_you_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastForYouTemplateBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it holds exactly the id of the view that
    // was not found.
    int id;
    // Any null lookup breaks out of this labelled block; the return inside it runs only when all
    // thirteen lookups succeed, otherwise control falls through to the throw below. For example,
    // if appCompatImage is found but customTextView is not, the second check breaks with id equal
    // to R.id.customTextView, and the message names that id.
    missingId: {
      id = R.id.appCompatImage;
      AppCompatImageView appCompatImage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImage == null) {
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

      id = R.id.ivData1;
      AppCompatImageView ivData1 = ViewBindings.findChildViewById(rootView, id);
      if (ivData1 == null) {
        break missingId;
      }

      id = R.id.ivReactSquare;
      ShapeableImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.ivSeeAll;
      CustomTextView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = R.id.mcvShowAll;
      MaterialCardView mcvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvShowAll == null) {
        break missingId;
      }

      id = R.id.rlPatnerLogo;
      RelativeLayout rlPatnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlPatnerLogo == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind accepts
      // only roots whose top element matches this layout.
      return new PodcastForYouTemplateBinding((ConstraintLayout) rootView, appCompatImage,
          customTextView, divider3, horizontalScrollView, ivData1, ivReactSquare, ivSeeAll,
          mcvShowAll, rlPatnerLogo, rvRectSquare, shimmerViewIcon, tvHeaderDesc, tvHeaderTitle);
    }
    // The numeric id is turned into its resource name for the message; this local and the block
    // label share the name missingId but live in separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
