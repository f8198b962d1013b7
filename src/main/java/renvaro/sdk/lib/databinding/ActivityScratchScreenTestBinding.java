/*
 * Holds typed references to the views of the activity_scratch_screen_test layout, so callers read
 * fields instead of repeating id lookups. An instance comes from one of the two inflate overloads,
 * which inflate the layout and pass its root to bind, or from calling bind on a root inflated
 * elsewhere. bind looks up fourteen child views in a fixed order and calls the constructor only
 * when every one is found. If any is missing, it throws and no instance exists, so a binding never
 * holds a null view.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jackpocket.scratchoff.views.ScratchableLinearLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import renvaro.sdk.lib.R;

public final class ActivityScratchScreenTestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to ConstraintLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout animationViewContainer;

  @NonNull
  public final RelativeLayout backgroundHeader;

  @NonNull
  public final ConstraintLayout countdownContainer;

  @NonNull
  public final TextView description;

  /**
   * Guidelines draw nothing, yet bind still requires both of them, so removing either from the
   * layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineScratch;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView readyQuestion;

  @NonNull
  public final ScratchableLinearLayout scratchView;

  @NonNull
  public final RelativeLayout scratchViewBehind;

  @NonNull
  public final CircularProgressBar timer;

  @NonNull
  public final FrameLayout timerContainer;

  @NonNull
  public final TextView timerTextview;

  /**
   * Stores the references as given, without checks. The non-null guarantee comes from bind, which
   * calls this constructor only after every lookup succeeded.
   */
  public ActivityScratchScreenTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout animationViewContainer,
      @NonNull RelativeLayout backgroundHeader, @NonNull ConstraintLayout countdownContainer,
      @NonNull TextView description, @NonNull Guideline guidelineHeader,
      @NonNull Guideline guidelineScratch, @NonNull TextView header,
      @NonNull TextView readyQuestion, @NonNull ScratchableLinearLayout scratchView,
      @NonNull RelativeLayout scratchViewBehind, @NonNull CircularProgressBar timer,
      @NonNull FrameLayout timerContainer, @NonNull TextView timerTextview) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationViewContainer = animationViewContainer;
    this.backgroundHeader = backgroundHeader;
    this.countdownContainer = countdownContainer;
    this.description = description;
    this.guidelineHeader = guidelineHeader;
    this.guidelineScratch = guidelineScratch;
    this.header = header;
    this.readyQuestion = readyQuestion;
    this.scratchView = scratchView;
    this.scratchViewBehind = scratchViewBehind;
    this.timer = timer;
    this.timerContainer = timerContainer;
    this.timerTextview = timerTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScratchScreenTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-level layout parameters in the XML are not resolved against
    // any container, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so layout parameters resolve
    // against it, while attaching happens separately. That way the returned View is the layout's
    // own root rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_scratch_screen_test, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchScreenTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on the first null, which skips the constructor
    // and falls through to the throw. Because the order is fixed, only the first missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.animation_view;
      // The result is assigned straight to a typed local. A view with the right id but a different
      // class therefore fails with a ClassCastException, not a null.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_container;
      LinearLayout animationViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationViewContainer == null) {
        break missingId;
      }

      id = R.id.background_header;
      RelativeLayout backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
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

      id = R.id.guideline_scratch;
      Guideline guidelineScratch = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScratch == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ready_question;
      TextView readyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (readyQuestion == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      ScratchableLinearLayout scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.scratch_view_behind;
      RelativeLayout scratchViewBehind = ViewBindings.findChildViewById(rootView, id);
      if (scratchViewBehind == null) {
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

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivityScratchScreenTestBinding((ConstraintLayout) rootView, animationView,
          animationViewContainer, backgroundHeader, countdownContainer, description,
          guidelineHeader, guidelineScratch, header, readyQuestion, scratchView, scratchViewBehind,
          timer, timerContainer, timerTextview);
    }
    // Reached only through a break, with id still holding the id whose lookup failed. For example,
    // a layout without the timer view leaves id equal to R.id.timer, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate either get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
