/*
 * Binds the activity_speaker_test layout, whose root is a RelativeLayout, to fifteen final fields,
 * one for each child view this class looks up. Both inflate overloads inflate the layout and hand
 * its root to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * resolves the children in a fixed order and builds the binding only when all fifteen are found.
 * Otherwise it throws, naming the first missing id.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivitySpeakerTestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so the layout's root must be
   * that type or binding fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAnjing;

  @NonNull
  public final Button btnBurung;

  @NonNull
  public final Button btnKucing;

  @NonNull
  public final ConstraintLayout countdownContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerQuestion;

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
  public final LinearLayout x;

  /**
   * Assigns each argument without validation. Only bind supplies the guarantee that none of them
   * is null.
   */
  public ActivitySpeakerTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAnjing, @NonNull Button btnBurung, @NonNull Button btnKucing,
      @NonNull ConstraintLayout countdownContainer, @NonNull TextView description,
      @NonNull Guideline guidelineHeader, @NonNull TextView header,
      @NonNull TextView headerQuestion, @NonNull ImageView microphoneLogo,
      @NonNull TextView readyQuestion, @NonNull CircularProgressBar timer,
      @NonNull FrameLayout timerContainer, @NonNull TextView timerTextview,
      @NonNull ImageView toolbarImage, @NonNull LinearLayout x) {
    this.rootView = rootView;
    this.btnAnjing = btnAnjing;
    this.btnBurung = btnBurung;
    this.btnKucing = btnKucing;
    this.countdownContainer = countdownContainer;
    this.description = description;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.headerQuestion = headerQuestion;
    this.microphoneLogo = microphoneLogo;
    this.readyQuestion = readyQuestion;
    this.timer = timer;
    this.timerContainer = timerContainer;
    this.timerTextview = timerTextview;
    this.toolbarImage = toolbarImage;
    this.x = x;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against a container, and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // Passing the parent still lets layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.activity_speaker_test, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out of this block, skipping the constructor and reaching the
    // throw below. Views after that one are never looked up.
    missingId: {
      id = R.id.btn_anjing;
      // Assigning to a typed local means a view found under this id but of another class raises a
      // ClassCastException instead of taking the missing-view path.
      Button btnAnjing = ViewBindings.findChildViewById(rootView, id);
      if (btnAnjing == null) {
        break missingId;
      }

      id = R.id.btn_burung;
      Button btnBurung = ViewBindings.findChildViewById(rootView, id);
      if (btnBurung == null) {
        break missingId;
      }

      id = R.id.btn_kucing;
      Button btnKucing = ViewBindings.findChildViewById(rootView, id);
      if (btnKucing == null) {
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

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_question;
      TextView headerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (headerQuestion == null) {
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

      // Ids are referenced exactly as declared in resources. This one is camelCase while the
      // others use underscores, so renaming it in the layout requires changing this reference too.
      id = R.id.toolbarImage;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.x;
      LinearLayout x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every argument passed here is
      // non-null.
      return new ActivitySpeakerTestBinding((RelativeLayout) rootView, btnAnjing, btnBurung,
          btnKucing, countdownContainer, description, guidelineHeader, header, headerQuestion,
          microphoneLogo, readyQuestion, timer, timerContainer, timerTextview, toolbarImage, x);
    }
    // Only a break reaches this point, and id still holds the failed lookup's id. getResourceName
    // expands it into the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null ensures inflate and bind never hand back a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
