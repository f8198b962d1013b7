/*
 * Binds the how_to_steps_template layout. inflate builds the view tree and hands its root to bind,
 * which resolves the RecyclerView, the title text view and the video player by id. The returned
 * object has all three child fields non-null, and a missing view aborts with an exception that
 * names it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomVideoPlayer;
import com.ixranix.bimatri.R;

public final class HowToStepsTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomVideoPlayer videoPlayer;

  /**
   * This constructor is private and bind is its only caller, so an instance always carries three
   * checked views.
   */
  private HowToStepsTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSteps, @NonNull CustomTextView tvTitle,
      @NonNull CustomVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.rvSteps = rvSteps;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToStepsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToStepsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the layout root comes back rather than parent. Attaching
    // to parent happens on the next lines only when requested.
    View root = inflater.inflate(R.layout.how_to_steps_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToStepsTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids are snake_case (rv_steps) while the fields are camelCase (rvSteps), so
      // renaming an id in the layout requires changing this reference to match.
      id = R.id.rv_steps;
      RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      CustomVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new HowToStepsTemplateBinding((ConstraintLayout) rootView, rvSteps, tvTitle,
          videoPlayer);
    }
    // id still holds the last id tried, which is the one whose lookup failed. For example, a
    // missing video_player yields a name ending in id/video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
