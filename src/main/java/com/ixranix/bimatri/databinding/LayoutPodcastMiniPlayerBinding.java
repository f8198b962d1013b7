/*
 * Holds typed references to the views of the podcast mini-player layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each required child by id and stops at the first one absent. Otherwise it returns a
 * binding whose final fields all point into the one view tree held by rootView.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class LayoutPodcastMiniPlayerBinding implements ViewBinding {
  /**
   * Same object as miniPlayerContainer, since bind passes the root view for both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgPlayPause;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout miniPlayerContainer;

  @NonNull
  public final MaterialCardView mvcImgBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvEpisodeTitle;

  @NonNull
  public final CustomTextView tvName;

  private LayoutPodcastMiniPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBanner, @NonNull AppCompatImageView imgPlayPause,
      @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout miniPlayerContainer,
      @NonNull MaterialCardView mvcImgBanner, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView tvEpisodeTitle, @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgPlayPause = imgPlayPause;
    this.ivClose = ivClose;
    this.miniPlayerContainer = miniPlayerContainer;
    this.mvcImgBanner = mvcImgBanner;
    this.progressBar = progressBar;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutPodcastMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the inflater returns the layout root
   * rather than the parent; the root is then added by hand, which needs a non-null parent when
   * attachToParent is true because parent.addView is called on it.
   */
  @NonNull
  public static LayoutPodcastMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_podcast_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastMiniPlayerBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when the labeled block is left by break it names the first
    // view not found; a layout lacking only ivClose passes the first two checks, exits at the
    // ivClose check, and the message carries the resource name of R.id.ivClose.
    int id;
    missingId: {
      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgPlayPause;
      AppCompatImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The container is the root itself, not a child, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout miniPlayerContainer = (ConstraintLayout) rootView;

      id = R.id.mvc_img_banner;
      MaterialCardView mvcImgBanner = ViewBindings.findChildViewById(rootView, id);
      if (mvcImgBanner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      CustomTextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutPodcastMiniPlayerBinding((ConstraintLayout) rootView, imgBanner, imgPlayPause,
          ivClose, miniPlayerContainer, mvcImgBanner, progressBar, tvEpisodeTitle, tvName);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
