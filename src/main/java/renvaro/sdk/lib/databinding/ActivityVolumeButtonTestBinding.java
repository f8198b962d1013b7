/*
 * Gives typed access to the views of the activity_volume_button_test layout, including a camera
 * preview, a circular progress timer with its text and container, and guidelines that position
 * pointer images. The inflate overloads turn that layout into a view tree and pass its root to
 * bind. bind resolves eighteen child ids one after another and builds the object only when all of
 * them are present. bind may also be called on a tree inflated elsewhere, if its root is a
 * RelativeLayout. Instances hold nothing but these final references.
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

import io.fotoapparat.view.CameraView;

/**
 * Each public field is fixed at construction and nothing here reassigns it, so a binding stays
 * tied to the single view tree it was created from.
 */
public final class ActivityVolumeButtonTestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the imported io.fotoapparat CameraView, so bind requires the view under camera_view
   * to be that class.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout countdownContainer;

  @NonNull
  public final TextView description;

  /**
   * The five Guideline fields are ConstraintLayout helpers. They are looked up and must be present
   * like any other view, even though bind does nothing else with them.
   */
  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineVolumeDownHorizontal;

  @NonNull
  public final Guideline guidelineVolumeDownVertical;

  @NonNull
  public final Guideline guidelineVolumeUpHorizontal;

  @NonNull
  public final Guideline guidelineVolumeUpVertical;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imagePointingVolumeDown;

  @NonNull
  public final ImageView imagePointingVolumeUp;

  @NonNull
  public final ImageView imageVolume;

  @NonNull
  public final ConstraintLayout lc;

  @NonNull
  public final TextView readyQuestion;

  /**
   * Typed as the imported CircularProgressBar, so the view under R.id.timer must be that class.
   * timerTextview and timerContainer are separate views found by their own ids.
   */
  @NonNull
  public final CircularProgressBar timer;

  @NonNull
  public final FrameLayout timerContainer;

  @NonNull
  public final TextView timerTextview;

  @NonNull
  public final ImageView toolbarImage;

  /**
   * Copies the nineteen references straight into the fields with no null checks, relying on bind
   * to have filtered out missing views.
   */
  public ActivityVolumeButtonTestBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull ConstraintLayout countdownContainer,
      @NonNull TextView description, @NonNull Guideline guidelineHeader,
      @NonNull Guideline guidelineVolumeDownHorizontal,
      @NonNull Guideline guidelineVolumeDownVertical,
      @NonNull Guideline guidelineVolumeUpHorizontal, @NonNull Guideline guidelineVolumeUpVertical,
      @NonNull TextView header, @NonNull ImageView imagePointingVolumeDown,
      @NonNull ImageView imagePointingVolumeUp, @NonNull ImageView imageVolume,
      @NonNull ConstraintLayout lc, @NonNull TextView readyQuestion,
      @NonNull CircularProgressBar timer, @NonNull FrameLayout timerContainer,
      @NonNull TextView timerTextview, @NonNull ImageView toolbarImage) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.countdownContainer = countdownContainer;
    this.description = description;
    this.guidelineHeader = guidelineHeader;
    this.guidelineVolumeDownHorizontal = guidelineVolumeDownHorizontal;
    this.guidelineVolumeDownVertical = guidelineVolumeDownVertical;
    this.guidelineVolumeUpHorizontal = guidelineVolumeUpHorizontal;
    this.guidelineVolumeUpVertical = guidelineVolumeUpVertical;
    this.header = header;
    this.imagePointingVolumeDown = imagePointingVolumeDown;
    this.imagePointingVolumeUp = imagePointingVolumeUp;
    this.imageVolume = imageVolume;
    this.lc = lc;
    this.readyQuestion = readyQuestion;
    this.timer = timer;
    this.timerContainer = timerContainer;
    this.timerTextview = timerTextview;
    this.toolbarImage = toolbarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolumeButtonTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the result is detached and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolumeButtonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand lets a non-null parent shape
    // the layout params, while attachment stays under the caller's flag.
    View root = inflater.inflate(R.layout.activity_volume_button_test, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, as addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order the fields are declared and stops at the first absent one. For
   * example, if timer is missing, the fourteen lookups before it succeed and the block is left
   * with id holding R.id.timer.
   */
  @NonNull
  public static ActivityVolumeButtonTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.camera_view;
      // The generic lookup casts to CameraView at this assignment, so a different widget under
      // camera_view fails with ClassCastException instead of the missing-view message.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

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

      id = R.id.guideline_volume_down_horizontal;
      Guideline guidelineVolumeDownHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVolumeDownHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_volume_down_vertical;
      Guideline guidelineVolumeDownVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVolumeDownVertical == null) {
        break missingId;
      }

      id = R.id.guideline_volume_up_horizontal;
      Guideline guidelineVolumeUpHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVolumeUpHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_volume_up_vertical;
      Guideline guidelineVolumeUpVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVolumeUpVertical == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_pointing_volume_down;
      ImageView imagePointingVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (imagePointingVolumeDown == null) {
        break missingId;
      }

      id = R.id.image_pointing_volume_up;
      ImageView imagePointingVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (imagePointingVolumeUp == null) {
        break missingId;
      }

      id = R.id.image_volume;
      ImageView imageVolume = ViewBindings.findChildViewById(rootView, id);
      if (imageVolume == null) {
        break missingId;
      }

      id = R.id.lc;
      ConstraintLayout lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.ready_question;
      TextView readyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (readyQuestion == null) {
        break missingId;
      }

      id = R.id.timer;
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

      // Reached only when all eighteen lookups returned views, and the cast also requires rootView
      // itself to be a RelativeLayout.
      return new ActivityVolumeButtonTestBinding((RelativeLayout) rootView, cameraView,
          countdownContainer, description, guidelineHeader, guidelineVolumeDownHorizontal,
          guidelineVolumeDownVertical, guidelineVolumeUpHorizontal, guidelineVolumeUpVertical,
          header, imagePointingVolumeDown, imagePointingVolumeUp, imageVolume, lc, readyQuestion,
          timer, timerContainer, timerTextview, toolbarImage);
    }
    // Turns the saved id into its resource name, so the error names the absent view, such as the
    // timer id in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
