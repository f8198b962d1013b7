/*
 * Binds the pin_template layout, a ConstraintLayout root holding dummyView, ivPin and ivUnPin.
 * Callers inflate through inflate, optionally attaching to a parent, or wrap an existing root with
 * bind. bind returns an instance only after all three children are found by id, and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class PinTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivUnPin;

  private PinTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View dummyView,
      @NonNull ImageView ivPin, @NonNull ImageView ivUnPin) {
    this.rootView = rootView;
    this.dummyView = dummyView;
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
    // A given parent only provides layout params. Attachment happens through addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.pin_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order dummyView, ivPin, ivUnPin and stop at the first null, leaving id set
    // to that view's id for the error message.
    missingId: {
      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even though all children were found.
      return new PinTemplateBinding((ConstraintLayout) rootView, dummyView, ivPin, ivUnPin);
    }
    // Only reached through a break; the saved id is turned into its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
