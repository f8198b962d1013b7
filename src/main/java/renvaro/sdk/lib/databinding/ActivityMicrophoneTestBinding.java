/*
 * Binds the microphone test layout: a RelativeLayout root and eleven required children. Among them
 * are a countdown container, a CircularProgressBar timer with its text and container views, a
 * Guideline, and several text and image views. The inflate methods create the tree from the layout
 * resource and hand it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * checks every child before anything is built. Either all fields end up set to non-null views, or
 * no binding exists and a NullPointerException names the missing ID.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import renvaro.sdk.lib.R;

public final class ActivityMicrophoneTestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout countdownContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView microphoneLogo;

  @NonNull
  public final TextView readyQuestion;

  @NonNull
  public final CircularProgressBar timer;

  @NonNull
  public final FrameLayout timerContainer;

  @NonNull
  public final TextView timerTextview;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView tvTy;

  public ActivityMicrophoneTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout countdownContainer, @NonNull TextView description,
      @NonNull Guideline guidelineHeader, @NonNull TextView header,
      @NonNull ImageView microphoneLogo, @NonNull TextView readyQuestion,
      @NonNull CircularProgressBar timer, @NonNull FrameLayout timerContainer,
      @NonNull TextView timerTextview, @NonNull ImageView toolbarImage, @NonNull TextView tvTy) {
    this.rootView = rootView;
    this.countdownContainer = countdownContainer;
    this.description = description;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.microphoneLogo = microphoneLogo;
    this.readyQuestion = readyQuestion;
    this.timer = timer;
    this.timerContainer = timerContainer;
    this.timerTextview = timerTextview;
    this.toolbarImage = toolbarImage;
    this.tvTy = tvTy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicrophoneTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicrophoneTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, which always receives false.
    // parent, when given, only shapes the root's layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_microphone_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicrophoneTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checks follow the alphabetical order of the ID names. If both timer_container and
      // tv_ty are missing, the message names timer_container, because it is checked first.
      id = R.id.countdown_container;
      ConstraintLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.microphone_logo;
      ImageView microphoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (microphoneLogo == null) {
        break missingId;
      }

      id = R.id.ready_question;
      TextView readyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (readyQuestion == null) {
        break missingId;
      }

      id = R.id.timer;
      // The lookup is typed to CircularProgressBar, so a view of an unrelated type under this ID
      // makes the assignment throw ClassCastException instead of being reported as missing.
      CircularProgressBar timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_container;
      FrameLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timer_textview;
      TextView timerTextview = ViewBindings.findChildViewById(rootView, id);
      if (timerTextview == null) {
        break missingId;
      }

      id = R.id.toolbarImage;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.tv_ty;
      TextView tvTy = ViewBindings.findChildViewById(rootView, id);
      if (tvTy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMicrophoneTestBinding((RelativeLayout) rootView, countdownContainer,
          description, guidelineHeader, header, microphoneLogo, readyQuestion, timer,
          timerContainer, timerTextview, toolbarImage, tvTy);
    }
    // id still holds the ID from the failed lookup, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
