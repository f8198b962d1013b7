/*
 * Binds the seekbar thumb layout: a LinearLayout root holding a background LinearLayout and a
 * progress text view. bind looks up both children by id and returns them with the root, or throws
 * naming the first id it could not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutSeekbarThumbBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child of the root, not the root itself, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llThumbBackground;

  @NonNull
  public final CustomTextView tvProgress;

  private LayoutSeekbarThumbBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llThumbBackground, @NonNull CustomTextView tvProgress) {
    this.rootView = rootView;
    this.llThumbBackground = llThumbBackground;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attachment is left to the addView
    // below, so the returned view is the thumb root that bind expects.
    View root = inflater.inflate(R.layout.layout_seekbar_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarThumbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llThumbBackground;
      LinearLayout llThumbBackground = ViewBindings.findChildViewById(rootView, id);
      if (llThumbBackground == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      CustomTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutSeekbarThumbBinding((LinearLayout) rootView, llThumbBackground, tvProgress);
    }
    // Only reached by a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
