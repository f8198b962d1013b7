/*
 * Binds the quick_munu_pin_template layout: two icon and two pin image views, two titles and a
 * shimmer container, all found under a ConstraintLayout root that is also exposed as clChildPin.
 * inflate produces the tree and hands the root to bind. bind casts the root first, then resolves
 * seven children in declaration order. It stops at the first missing one with a
 * NullPointerException that names it. A binding holds nothing beyond these final view references.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class QuickMunuPinTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the root view itself rather than a nested child, so it and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clChildPin;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final AppCompatImageView ivPin1;

  @NonNull
  public final AppCompatImageView ivPin2;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvTitle1;

  @NonNull
  public final CustomTextView tvTitle2;

  /**
   * Only bind calls this, and it does so after every lookup returned a non-null view.
   */
  private QuickMunuPinTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChildPin, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivIcon2, @NonNull AppCompatImageView ivPin1,
      @NonNull AppCompatImageView ivPin2, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvTitle1, @NonNull CustomTextView tvTitle2) {
    this.rootView = rootView;
    this.clChildPin = clChildPin;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivPin1 = ivPin1;
    this.ivPin2 = ivPin2;
    this.shimmerView = shimmerView;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMunuPinTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to parent only when attachToParent is true. In
   * that case parent must be non-null, while a null parent with false simply yields a detached
   * root.
   */
  @NonNull
  public static QuickMunuPinTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_munu_pin_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMunuPinTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child exists.
      ConstraintLayout clChildPin = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. Its generic result is cast to the declared type, so a view with this
      // id but a different class throws ClassCastException.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivPin1;
      AppCompatImageView ivPin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPin1 == null) {
        break missingId;
      }

      id = R.id.ivPin2;
      AppCompatImageView ivPin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPin2 == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      CustomTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      CustomTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The two ConstraintLayout arguments are the same root object, once as rootView and once as
      // clChildPin.
      return new QuickMunuPinTemplateBinding((ConstraintLayout) rootView, clChildPin, ivIcon,
          ivIcon2, ivPin1, ivPin2, shimmerView, tvTitle1, tvTitle2);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "com.selvifen.uitemplates:id/tvTitle2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
