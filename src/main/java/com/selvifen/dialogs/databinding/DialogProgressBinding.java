/*
 * Wraps the views of the dialog_progress layout for typed access. The inflate methods build the
 * layout and hand the root to bind, which looks up each required child by id and stores it in a
 * new instance. getRoot returns the outer LinearLayout, which the bottomSheet field also holds.
 */
package com.selvifen.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.dialogs.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bottomSheet1;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomSheet1,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomSheet = bottomSheet;
    this.bottomSheet1 = bottomSheet1;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false and the view is added by hand
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the first view
    // not found. For example, if tvMessage is absent, id still holds R.id.tvMessage when the
    // exception below is built.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // bottomSheet is the root itself rather than a looked-up child, so bind needs rootView to be
      // a LinearLayout or this cast throws ClassCastException.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.bottomSheet1;
      LinearLayout bottomSheet1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet1 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, animationView, bottomSheet,
          bottomSheet1, tvMessage, tvTitle);
    }
    // The resource name, not the raw int, goes into the message so a maintainer can see which
    // layout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
