/*
 * Builds and holds the views of subscription_recommendation_template as typed final fields under a
 * ConstraintLayout root. The nine children include a RecyclerView, a CustomHorizontalScrollView, a
 * ShapeableImageView, a ShimmerFrameLayout and a GradientTextView beside plain text and image
 * views. Both inflate overloads create the tree and call bind. bind finds each child by id in a
 * fixed order and returns a new instance, or throws naming the first id it could not find.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.google.android.material.imageview.ShapeableImageView;

public final class SubscriptionRecommendationTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a cast is needed for anything beyond View methods.
   */
  @NonNull
  public final View divider17;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final ShapeableImageView ivSubRecommend;

  @NonNull
  public final AppCompatImageView ivSubRecommendSeeMore;

  @NonNull
  public final RecyclerView rvSubRecommend;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  /**
   * A GradientTextView, unlike tvSeeAll and tvTitle, which are CustomTextView.
   */
  @NonNull
  public final GradientTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final CustomTextView tvTitle;

  private SubscriptionRecommendationTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider17, @NonNull CustomHorizontalScrollView horizontalScrollView,
      @NonNull ShapeableImageView ivSubRecommend, @NonNull AppCompatImageView ivSubRecommendSeeMore,
      @NonNull RecyclerView rvSubRecommend, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull GradientTextView tvHeaderTitle, @NonNull CustomTextView tvSeeAll,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.divider17 = divider17;
    this.horizontalScrollView = horizontalScrollView;
    this.ivSubRecommend = ivSubRecommend;
    this.ivSubRecommendSeeMore = ivSubRecommendSeeMore;
    this.rvSubRecommend = rvSubRecommend;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionRecommendationTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionRecommendationTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater pick layout params for parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.subscription_recommendation_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionRecommendationTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Nine lookups run in field order, from divider17 to tvTitle. Any null ends the block at once,
    // so the later ids are neither searched nor reported.
    missingId: {
      id = R.id.divider17;
      View divider17 = ViewBindings.findChildViewById(rootView, id);
      if (divider17 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // The search goes through every descendant of the root, so a child nested inside another
      // layout is still found by id.
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivSubRecommend;
      ShapeableImageView ivSubRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivSubRecommend == null) {
        break missingId;
      }

      id = R.id.ivSubRecommendSeeMore;
      AppCompatImageView ivSubRecommendSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSubRecommendSeeMore == null) {
        break missingId;
      }

      id = R.id.rvSubRecommend;
      RecyclerView rvSubRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvSubRecommend == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      GradientTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups, so a root of another type fails here with
      // ClassCastException, not the missing-view exception.
      return new SubscriptionRecommendationTemplateBinding((ConstraintLayout) rootView, divider17,
          horizontalScrollView, ivSubRecommend, ivSubRecommendSeeMore, rvSubRecommend,
          shimmerViewIcon, tvHeaderTitle, tvSeeAll, tvTitle);
    }
    // If divider17 and horizontalScrollView are found but ivSubRecommend is not, id is
    // R.id.ivSubRecommend, and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // In that case the message ends in id/ivSubRecommend, the full resource name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
