/*
 * Gives typed access to the pin_template layout: a ConstraintLayout root holding two ImageViews,
 * one for pin and one for unpin. inflate builds the layout, then bind finds both images by id. If
 * either is absent, bind throws NullPointerException with its resource name.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.uitemplates.R;

public final class PinTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivUnPin;

  private PinTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPin,
      @NonNull ImageView ivUnPin) {
    this.rootView = rootView;
    this.ivPin = ivPin;
    this.ivUnPin = ivUnPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent only supplies layout params; attaching is done
    // below, and requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pin_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinTemplateBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps the id that was not found.
    int id;
    // Two lookups in order; if ivPin is missing, ivUnPin is never searched and id names ivPin.
    missingId: {
      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivUnPin;
      ImageView ivUnPin = ViewBindings.findChildViewById(rootView, id);
      if (ivUnPin == null) {
        break missingId;
      }

      // Both images were found here; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new PinTemplateBinding((ConstraintLayout) rootView, ivPin, ivUnPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
