/*
 * Binds the welcome_to_platinum_template layout, whose root is a ConstraintLayout, to final fields
 * for one image view and two CustomTextView children. The inflate overloads create the view tree
 * and hand its root to bind. bind finds the three children in order and throws a
 * NullPointerException with the resource name of the first one not found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class WelcomeToPlatinumTemplateBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivImagePlatinum;

  @NonNull
  public final com.selvifen.controls.CustomTextView tvHeaderTitle;

  @NonNull
  public final com.selvifen.controls.CustomTextView tvMessageOne;

  private WelcomeToPlatinumTemplateBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivImagePlatinum,
      @NonNull com.selvifen.controls.CustomTextView tvHeaderTitle,
      @NonNull com.selvifen.controls.CustomTextView tvMessageOne) {
    this.rootView = rootView;
    this.ivImagePlatinum = ivImagePlatinum;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMessageOne = tvMessageOne;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeToPlatinumTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view that gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeToPlatinumTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here because attachToRoot is false. When attachToParent is
    // true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.welcome_to_platinum_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeToPlatinumTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // ivImagePlatinum is checked first, then tvHeaderTitle, then tvMessageOne; if the first is
      // absent, the later two are never searched for.
      id = R.id.ivImagePlatinum;
      androidx.appcompat.widget.AppCompatImageView ivImagePlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePlatinum == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      com.selvifen.controls.CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageOne;
      com.selvifen.controls.CustomTextView tvMessageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOne == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the root must still be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new WelcomeToPlatinumTemplateBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          ivImagePlatinum, tvHeaderTitle, tvMessageOne);
    }
    // The message uses the full resource name, e.g. "com.ixranix.bimatri:id/tvMessageOne".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
