/*
 * Gives typed access to the views of the activity_volume_down layout, so callers never look up ids
 * themselves. Both inflate methods build the view tree from that layout and pass its root to bind.
 * bind looks up eighteen child views by id in a fixed order. It then either builds the binding
 * from all of them or throws naming the first one it could not find. Every field is final and set
 * only in the constructor, so an instance never changes which views it points at.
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
 * An instance exists only once every required view has been found, unless the public constructor
 * is called directly.
 */
public final class ActivityVolumeDownBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the root view to
   * RelativeLayout to fill it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout countdownContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * The four volume guidelines are ConstraintLayout Guideline views, which position other views
   * and draw nothing themselves.
   */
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

  @NonNull
  public final CircularProgressBar timer;

  @NonNull
  public final FrameLayout timerContainer;

  @NonNull
  public final TextView timerTextview;

  @NonNull
  public final ImageView toolbarImage;

  /**
   * Stores each reference exactly as given and checks none of them for null; bind is the path that
   * proves every argument non-null before calling here.
   */
  public ActivityVolumeDownBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull ConstraintLayout countdownContainer, @NonNull TextView description,
      @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineVolumeDownHorizontal,
      @NonNull Guideline guidelineVolumeDownVertical,
      @NonNull Guideline guidelineVolumeUpHorizontal,
      @NonNull Guideline guidelineVolumeUpVertical, @NonNull TextView header,
      @NonNull ImageView imagePointingVolumeDown, @NonNull ImageView imagePointingVolumeUp,
      @NonNull ImageView imageVolume, @NonNull ConstraintLayout lc,
      @NonNull TextView readyQuestion, @NonNull CircularProgressBar timer,
      @NonNull FrameLayout timerContainer, @NonNull TextView timerTextview,
      @NonNull ImageView toolbarImage) {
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

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static ActivityVolumeDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolumeDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent is still passed so its layout params can be applied to that root.
    View root = inflater.inflate(R.layout.activity_volume_down, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the view is added before bind runs, so it stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolumeDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break means some view was missing; the only normal exit is the return
    // at its end.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed, for
      // example R.id.countdown_container if camera_view exists but that view does not.
      id = R.id.camera_view;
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

      // If the root view is not a RelativeLayout, this cast throws ClassCastException even though
      // every child view was found.
      return new ActivityVolumeDownBinding((RelativeLayout) rootView, cameraView,
          countdownContainer, description, guidelineHeader, guidelineVolumeDownHorizontal,
          guidelineVolumeDownVertical, guidelineVolumeUpHorizontal, guidelineVolumeUpVertical,
          header, imagePointingVolumeDown, imagePointingVolumeUp, imageVolume, lc, readyQuestion,
          timer, timerContainer, timerTextview, toolbarImage);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; if the
    // id is not defined in these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; a layout missing several views still
    // names just one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
