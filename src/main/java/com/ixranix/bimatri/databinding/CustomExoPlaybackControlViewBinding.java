/*
 * Gives typed access to a playback control layout made of image buttons, text views for position,
 * duration and speed, a DefaultTimeBar, a LinearLayout and a RelativeLayout. inflate builds the
 * tree from the layout resource named in full and passes it to bind. bind fetches ten views one at
 * a time and returns an instance only when every one exists. A missing view ends in a
 * NullPointerException carrying that id's resource name. The instance holds only these final
 * references.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calnevia.indosat.care.R;

public final class CustomExoPlaybackControlViewBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to ConstraintLayout only in the final return, after all
   * lookups, so a wrong root type shows up as a ClassCastException only once every child view was
   * found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final CustomTextView exoPlaybackSpeedCustom;

  @NonNull
  public final CustomTextView exoPosition;

  /**
   * Held with its concrete DefaultTimeBar type, so callers can use that class's own methods
   * without casting.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final RelativeLayout rlPlayPause;

  /**
   * Assigns the root and the ten views without checks; only bind verifies that they exist.
   */
  public CustomExoPlaybackControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView exoDuration, @NonNull ImageButton exoFfwd,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull CustomTextView exoPlaybackSpeedCustom, @NonNull CustomTextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
      @NonNull LinearLayout exoTime, @NonNull RelativeLayout rlPlayPause) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlaybackSpeedCustom = exoPlaybackSpeedCustom;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoTime = exoTime;
    this.rlPlayPause = rlPlayPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params derived from a parent.
   */
  @NonNull
  public static CustomExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and every id except exo_duration are named through com.ixranix.bimatri.R in full,
    // because the unqualified R in this file is com.calnevia.indosat.care.R.
    View root = inflater.inflate(com.ixranix.bimatri.R.layout.custom_exo_playback_control_view,
        parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This id resolves through the imported resource class, while every lookup below uses the
      // qualified class. The duration view is found only if this id value equals the id the
      // inflated layout gave that view.
      id = R.id.exo_duration;
      CustomTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.ixranix.bimatri.R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = com.ixranix.bimatri.R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.ixranix.bimatri.R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = com.ixranix.bimatri.R.id.exo_playback_speed_custom;
      CustomTextView exoPlaybackSpeedCustom = ViewBindings.findChildViewById(rootView, id);
      if (exoPlaybackSpeedCustom == null) {
        break missingId;
      }

      id = com.ixranix.bimatri.R.id.exo_position;
      CustomTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.ixranix.bimatri.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = com.ixranix.bimatri.R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = com.ixranix.bimatri.R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = com.ixranix.bimatri.R.id.rlPlayPause;
      RelativeLayout rlPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayPause == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views, so no field of the result is null.
      return new CustomExoPlaybackControlViewBinding((ConstraintLayout) rootView, exoDuration,
          exoFfwd, exoPause, exoPlay, exoPlaybackSpeedCustom, exoPosition, exoProgress, exoRew,
          exoTime, rlPlayPause);
    }
    // id holds whichever lookup failed. For example, if exo_play is found but
    // exo_playback_speed_custom is not, the message names the speed view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
