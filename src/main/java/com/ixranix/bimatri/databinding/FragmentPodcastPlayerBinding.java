/*
 * Binds the views of the fragment_podcast_player layout, a podcast player screen with seek bar,
 * play and pause, skip buttons, speed and sleep timer, to typed final fields through androidx view
 * binding. Either inflate overload creates the view tree and then calls bind, so every binding
 * comes from bind. Bind looks up each required child by ID, in a fixed order, and fails with a
 * NullPointerException naming the first one absent instead of returning a partly filled binding.
 * The root must be a ConstraintLayout, since bind casts it to one and getRoot returns it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Final and with a private constructor, so bind is the only place an instance is made and all
 * fields are non-null once it exists.
 */
public final class FragmentPodcastPlayerBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view given to bind; getRoot hands it back for the
   * caller to show or attach.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPausePlay;

  @NonNull
  public final ImageView imgPrev15;

  @NonNull
  public final ImageView imgRight15;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final ImageView imgSleepTimer;

  @NonNull
  public final LinearLayout linPausePlay;

  @NonNull
  public final LinearLayout linTransBack;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final AppCompatImageView playerBackgroundImg;

  @NonNull
  public final AppCompatImageView podcastImage;

  @NonNull
  public final SeekBar progressBarPlayer;

  @NonNull
  public final CustomTextView textViewCurrDur;

  @NonNull
  public final CustomTextView textViewTotalDur;

  @NonNull
  public final ConstraintLayout toolbarPodcastPlayer;

  @NonNull
  public final CustomTextView tvEpisode;

  @NonNull
  public final CustomTextView tvPodcast;

  @NonNull
  public final CustomTextView tvSpeed;

  @NonNull
  public final CustomTextView tvTittle;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is already checked
   * non-null.
   */
  private FragmentPodcastPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardImage, @NonNull ImageView imgBack,
      @NonNull ImageView imgPausePlay, @NonNull ImageView imgPrev15,
      @NonNull ImageView imgRight15, @NonNull AppCompatImageView imgShare,
      @NonNull ImageView imgSleepTimer, @NonNull LinearLayout linPausePlay,
      @NonNull LinearLayout linTransBack, @NonNull LinearLayout llPlayer,
      @NonNull AppCompatImageView playerBackgroundImg, @NonNull AppCompatImageView podcastImage,
      @NonNull SeekBar progressBarPlayer, @NonNull CustomTextView textViewCurrDur,
      @NonNull CustomTextView textViewTotalDur, @NonNull ConstraintLayout toolbarPodcastPlayer,
      @NonNull CustomTextView tvEpisode, @NonNull CustomTextView tvPodcast,
      @NonNull CustomTextView tvSpeed, @NonNull CustomTextView tvTittle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imgBack = imgBack;
    this.imgPausePlay = imgPausePlay;
    this.imgPrev15 = imgPrev15;
    this.imgRight15 = imgRight15;
    this.imgShare = imgShare;
    this.imgSleepTimer = imgSleepTimer;
    this.linPausePlay = linPausePlay;
    this.linTransBack = linTransBack;
    this.llPlayer = llPlayer;
    this.playerBackgroundImg = playerBackgroundImg;
    this.podcastImage = podcastImage;
    this.progressBarPlayer = progressBarPlayer;
    this.textViewCurrDur = textViewCurrDur;
    this.textViewTotalDur = textViewTotalDur;
    this.toolbarPodcastPlayer = toolbarPodcastPlayer;
    this.tvEpisode = tvEpisode;
    this.tvPodcast = tvPodcast;
    this.tvSpeed = tvSpeed;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself, not a copy, so changes made through it show on screen.
    return rootView;
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout parameters until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater.inflate returns the parent
    // instead of the new view when it attaches; this way root is the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_podcast_player, parent, false);
    if (attachToParent) {
      // The parent is dereferenced here, so a caller passing attachToParent true must also pass a
      // non-null parent, or a NullPointerException is thrown.
      parent.addView(root);
    }
    // Runs the same checked lookups as a caller binding an existing view, so both routes fail
    // alike on a missing child.
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the success path
    // returns from inside it, so the throw runs only when some view is missing.
    missingId: {
      // Id is reassigned before every lookup, so when a break happens it holds the ID of the view
      // that just failed to resolve.
      id = R.id.cardImage;
      // Searches the descendants of rootView; the first view whose ID matches is returned, or null
      // when none is found.
      MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgPausePlay;
      ImageView imgPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPausePlay == null) {
        break missingId;
      }

      id = R.id.imgPrev15;
      ImageView imgPrev15 = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev15 == null) {
        break missingId;
      }

      id = R.id.imgRight15;
      ImageView imgRight15 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight15 == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgSleepTimer;
      ImageView imgSleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgSleepTimer == null) {
        break missingId;
      }

      id = R.id.linPausePlay;
      LinearLayout linPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (linPausePlay == null) {
        break missingId;
      }

      id = R.id.linTransBack;
      LinearLayout linTransBack = ViewBindings.findChildViewById(rootView, id);
      if (linTransBack == null) {
        break missingId;
      }

      id = R.id.llPlayer;
      LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.playerBackgroundImg;
      AppCompatImageView playerBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (playerBackgroundImg == null) {
        break missingId;
      }

      id = R.id.podcastImage;
      AppCompatImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.progressBarPlayer;
      SeekBar progressBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.textViewCurrDur;
      CustomTextView textViewCurrDur = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrDur == null) {
        break missingId;
      }

      id = R.id.textViewTotalDur;
      CustomTextView textViewTotalDur = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDur == null) {
        break missingId;
      }

      id = R.id.toolbarPodcastPlayer;
      ConstraintLayout toolbarPodcastPlayer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPodcastPlayer == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      CustomTextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tvPodcast;
      CustomTextView tvPodcast = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcast == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      CustomTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here even though every child was found.
      return new FragmentPodcastPlayerBinding((ConstraintLayout) rootView, cardImage, imgBack,
          imgPausePlay, imgPrev15, imgRight15, imgShare, imgSleepTimer, linPausePlay, linTransBack,
          llPlayer, playerBackgroundImg, podcastImage, progressBarPlayer, textViewCurrDur,
          textViewTotalDur, toolbarPodcastPlayer, tvEpisode, tvPodcast, tvSpeed, tvTittle);
    }
    // Gives the full resource name, e.g. "com.ixranix.bimatri:id/tvSpeed" when tvSpeed was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller either gets a fully bound object or learns
    // which single view ID could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
