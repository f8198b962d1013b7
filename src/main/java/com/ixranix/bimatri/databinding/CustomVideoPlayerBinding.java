/*
 * Binds the children of the custom_video_player layout to typed final fields, so callers reach
 * each view without looking it up by id. Both inflate methods build the layout and pass its root
 * to bind. bind looks up nine children by id in a fixed order and builds the binding only if it
 * finds every one; otherwise it throws and names the first id it could not find. The root must be
 * a ConstraintLayout, because bind casts it to one.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so instances come only from bind, and every instance holds non-null
 * references for all ten fields.
 */
public final class CustomVideoPlayerBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView circularProgressBar;

  @NonNull
  public final AppCompatImageView ivPlayButton;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final CustomTextView loadingContent;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ConstraintLayout thumbnailContainer;

  /**
   * Stores the views as bind found them, with no checks, because bind has already rejected any
   * null before calling this.
   */
  private CustomVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView circularProgressBar, @NonNull AppCompatImageView ivPlayButton,
      @NonNull ShapeableImageView ivThumbnail, @NonNull LinearLayout llLoader,
      @NonNull CustomTextView loadingContent, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarContainer,
      @NonNull ConstraintLayout thumbnailContainer) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.ivPlayButton = ivPlayButton;
    this.ivThumbnail = ivThumbnail;
    this.llLoader = llLoader;
    this.loadingContent = loadingContent;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override that returns ConstraintLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater would return parent
    // instead of the inflated root, and bind would then search the wrong view. Passing parent
    // still lets the root take layout params suited to it.
    View root = inflater.inflate(R.layout.custom_video_player, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // Checks run in field order. If both ivThumbnail and playerView are absent, only ivThumbnail
      // is reported, because its check comes first.
      id = R.id.circularProgressBar;
      // The generic result is assigned to the declared type, so a view of another class under this
      // id fails here with ClassCastException rather than returning null.
      LottieAnimationView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.ivPlayButton;
      AppCompatImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      CustomTextView loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailContainer;
      ConstraintLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new CustomVideoPlayerBinding((ConstraintLayout) rootView, circularProgressBar,
          ivPlayButton, ivThumbnail, llLoader, loadingContent, playerView, progressBar,
          progressBarContainer, thumbnailContainer);
    }
    // The resource name has package:type/entry form, e.g. "Missing required view with ID:
    // com.ixranix.bimatri:id/playerView".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as an unchecked exception, so nothing in the method
    // signature warns callers, and no field is ever left null for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
