/*
 * Holds the views of one row_search_prompt row. Its root constraint layout doubles as
 * clPromptPadding and wraps an inner row layout, two images, a Lottie animation, three shimmer
 * containers and the prompt text. inflate produces the row and calls bind, which resolves the
 * eight children in declaration order and builds the holder only if all of them are present.
 * Otherwise bind throws, naming the first missing ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowSearchPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout clPromptPadding;

  @NonNull
  public final ConstraintLayout clRowPrompt;

  @NonNull
  public final AppCompatImageView ivGradientBorder;

  @NonNull
  public final AppCompatImageView ivPromptItem;

  @NonNull
  public final LottieAnimationView lavHotPromoTag;

  @NonNull
  public final ShimmerFrameLayout sflPrompt;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewGif;

  @NonNull
  public final CustomTextView tvPrompt;

  /**
   * Stores the ten views as given; code outside the class cannot call it, so every instance has
   * passed the checks in bind.
   */
  private RowSearchPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPromptPadding, @NonNull ConstraintLayout clRowPrompt,
      @NonNull AppCompatImageView ivGradientBorder, @NonNull AppCompatImageView ivPromptItem,
      @NonNull LottieAnimationView lavHotPromoTag, @NonNull ShimmerFrameLayout sflPrompt,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull ShimmerFrameLayout shimmerViewGif,
      @NonNull CustomTextView tvPrompt) {
    this.rootView = rootView;
    this.clPromptPadding = clPromptPadding;
    this.clRowPrompt = clRowPrompt;
    this.ivGradientBorder = ivGradientBorder;
    this.ivPromptItem = ivPromptItem;
    this.lavHotPromoTag = lavHotPromoTag;
    this.sflPrompt = sflPrompt;
    this.shimmerView = shimmerView;
    this.shimmerViewGif = shimmerViewGif;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned row has no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind always receives the row root;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.row_search_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, because the root holds this ID; no null check
      // applies.
      ConstraintLayout clPromptPadding = (ConstraintLayout) rootView;

      // Lookup order fixes which ID is reported: with both clRowPrompt and tvPrompt absent, the
      // message names clRowPrompt, because the first break leaves id at that value.
      id = R.id.clRowPrompt;
      ConstraintLayout clRowPrompt = ViewBindings.findChildViewById(rootView, id);
      if (clRowPrompt == null) {
        break missingId;
      }

      id = R.id.ivGradientBorder;
      AppCompatImageView ivGradientBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivGradientBorder == null) {
        break missingId;
      }

      id = R.id.ivPromptItem;
      AppCompatImageView ivPromptItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPromptItem == null) {
        break missingId;
      }

      id = R.id.lavHotPromoTag;
      LottieAnimationView lavHotPromoTag = ViewBindings.findChildViewById(rootView, id);
      if (lavHotPromoTag == null) {
        break missingId;
      }

      id = R.id.sflPrompt;
      ShimmerFrameLayout sflPrompt = ViewBindings.findChildViewById(rootView, id);
      if (sflPrompt == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewGif;
      ShimmerFrameLayout shimmerViewGif = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewGif == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      CustomTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new RowSearchPromptBinding((ConstraintLayout) rootView, clPromptPadding, clRowPrompt,
          ivGradientBorder, ivPromptItem, lavHotPromoTag, sflPrompt, shimmerView, shimmerViewGif,
          tvPrompt);
    }
    // id holds whichever lookup failed, since each step overwrites it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
