/*
 * Holds typed references to the views of a media3 player control layout. These include the
 * ImageButtons exoPlay, exoPause, exoMute and exoUnmute, the DefaultTimeBar exoProgress, the
 * exoPosition and exoDuration labels, and the exoBufferProgress ProgressBar. They also include
 * nested ConstraintLayouts and two constraint Barriers. The inflate methods delegate to bind,
 * which looks up all 18 children by id in declaration order and builds the binding only when every
 * one is found. A missing view stops the search at once and is reported by resource name in a
 * NullPointerException, and a root that is not a ConstraintLayout fails the final cast.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutExoplayerControlViewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helper views, but they are still required here, so bind fails if
   * either is absent from the layout.
   */
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final ConstraintLayout clVolume;

  @NonNull
  public final AppCompatImageView crossIm;

  /**
   * Declared as the base ProgressBar, so any subclass placed under that id binds.
   */
  @NonNull
  public final ProgressBar exoBufferProgress;

  @NonNull
  public final CustomTextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoFullscreenButton;

  @NonNull
  public final AppCompatTextView exoGoLive;

  /**
   * exoMute and exoUnmute are separate buttons with distinct ids, and bind requires both.
   */
  @NonNull
  public final ImageButton exoMute;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final CustomTextView exoPosition;

  /**
   * The time bar comes from the media3 UI library, and bind only types the lookup without
   * connecting the bar to any player.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoUnmute;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final ConstraintLayout layoutHeaderView;

  @NonNull
  public final AppCompatImageView toggleInfoIm;

  @NonNull
  public final LinearLayout videoTimeContainer;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked are
   * non-null.
   */
  private LayoutExoplayerControlViewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLeft, @NonNull Barrier barrierRight, @NonNull ConstraintLayout clVolume,
      @NonNull AppCompatImageView crossIm, @NonNull ProgressBar exoBufferProgress,
      @NonNull CustomTextView exoDuration, @NonNull AppCompatImageButton exoFullscreenButton,
      @NonNull AppCompatTextView exoGoLive, @NonNull ImageButton exoMute,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull CustomTextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoUnmute,
      @NonNull AppCompatTextView headerTv, @NonNull ConstraintLayout layoutHeaderView,
      @NonNull AppCompatImageView toggleInfoIm, @NonNull LinearLayout videoTimeContainer) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.clVolume = clVolume;
    this.crossIm = crossIm;
    this.exoBufferProgress = exoBufferProgress;
    this.exoDuration = exoDuration;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoGoLive = exoGoLive;
    this.exoMute = exoMute;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoUnmute = exoUnmute;
    this.headerTv = headerTv;
    this.layoutHeaderView = layoutHeaderView;
    this.toggleInfoIm = toggleInfoIm;
    this.videoTimeContainer = videoTimeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerControlViewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving layout params unset until the caller adds the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerControlViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: parent only supplies layout params, and addView below does the
    // attaching. So attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_exoplayer_control_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerControlViewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup assigns id first, so breaking out leaves id naming the first view, in this
    // order, that is not found.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.clVolume;
      ConstraintLayout clVolume = ViewBindings.findChildViewById(rootView, id);
      if (clVolume == null) {
        break missingId;
      }

      id = R.id.cross_im;
      AppCompatImageView crossIm = ViewBindings.findChildViewById(rootView, id);
      if (crossIm == null) {
        break missingId;
      }

      id = R.id.exo_buffer_progress;
      ProgressBar exoBufferProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoBufferProgress == null) {
        break missingId;
      }

      // Unlike the other lookups, this id constant is read from a dependency's R class, not the
      // app's, and the lookup matches the view whose id equals that constant.
      id = com.clevertap.android.sdk.R.id.exo_duration;
      CustomTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_button;
      AppCompatImageButton exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_go_live;
      AppCompatTextView exoGoLive = ViewBindings.findChildViewById(rootView, id);
      if (exoGoLive == null) {
        break missingId;
      }

      id = R.id.exo_mute;
      ImageButton exoMute = ViewBindings.findChildViewById(rootView, id);
      if (exoMute == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      CustomTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The generic lookup takes its type from the variable. So a view of another type under this
      // id fails with ClassCastException rather than taking the missing-view path.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_unmute;
      ImageButton exoUnmute = ViewBindings.findChildViewById(rootView, id);
      if (exoUnmute == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.layout_header_view;
      ConstraintLayout layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }

      id = R.id.toggleInfo_im;
      AppCompatImageView toggleInfoIm = ViewBindings.findChildViewById(rootView, id);
      if (toggleInfoIm == null) {
        break missingId;
      }

      id = R.id.videoTimeContainer;
      LinearLayout videoTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, such as
      // ImageButton, CustomTextView and ConstraintLayout, so swapping two would still compile but
      // bind the wrong views.
      return new LayoutExoplayerControlViewsBinding((ConstraintLayout) rootView, barrierLeft,
          barrierRight, clVolume, crossIm, exoBufferProgress, exoDuration, exoFullscreenButton,
          exoGoLive, exoMute, exoPause, exoPlay, exoPosition, exoProgress, exoUnmute, headerTv,
          layoutHeaderView, toggleInfoIm, videoTimeContainer);
    }
    // getResourceName resolves the saved int id, including the one from the dependency's R class,
    // to a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
