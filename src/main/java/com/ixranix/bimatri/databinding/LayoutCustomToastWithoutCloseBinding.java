/*
 * Turns the layout_custom_toast_without_close layout into a typed holder for its LinearLayout root
 * and three child views. Both inflate overloads end in bind, which looks the children up by ID in
 * a fixed order and hands them to the private constructor. Even in this variant, all three views
 * must be present, including the one with the ivClose ID, or bind throws.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomToastView;

/**
 * Holds typed references to the views of the layout_custom_toast_without_close layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class LayoutCustomToastWithoutCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToastView cToastView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutToast;

  /**
   * Private, so every instance comes from bind and carries only views that bind has already found.
   */
  private LayoutCustomToastWithoutCloseBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToastView cToastView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutToast) {
    this.rootView = rootView;
    this.cToastView = cToastView;
    this.ivClose = ivClose;
    this.layoutToast = layoutToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastWithoutCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastWithoutCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, so bind gets the
    // right view. Parent only supplies layout parameters, and addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_custom_toast_without_close, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastWithoutCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.cToastView;
      CustomToastView cToastView = ViewBindings.findChildViewById(rootView, id);
      if (cToastView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutToast;
      ConstraintLayout layoutToast = ViewBindings.findChildViewById(rootView, id);
      if (layoutToast == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, such as a root from
      // some other layout.
      return new LayoutCustomToastWithoutCloseBinding((LinearLayout) rootView, cToastView, ivClose, layoutToast);
    }
    // getResourceName gives the full package:type/name form, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
