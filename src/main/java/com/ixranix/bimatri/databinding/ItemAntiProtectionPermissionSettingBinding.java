/*
 * Binds the views of the item_anti_protection_permission_setting layout, whose root is a
 * LinearLayout, to final typed fields. Both inflate overloads go through the three-argument
 * inflate, which hands the root to bind. bind finds the five required children by ID in a fixed
 * order. It either constructs the binding or throws an exception naming the first child it could
 * not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * A class used to access view references directly instead of the usual way by calling
 * findViewById etc.
 */
@SuppressWarnings("unused")
public final class ItemAntiProtectionPermissionSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of a different type
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRemainder;

  @NonNull
  public final AppCompatImageView ivAntiIcon;

  @NonNull
  public final ShimmerFrameLayout sfAntiIcon;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemAntiProtectionPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRemainder, @NonNull AppCompatImageView ivAntiIcon,
      @NonNull ShimmerFrameLayout sfAntiIcon, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clRemainder = clRemainder;
    this.ivAntiIcon = ivAntiIcon;
    this.sfAntiIcon = sfAntiIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntiProtectionPermissionSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntiProtectionPermissionSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root itself. Attaching is
    // done separately by addView, only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_anti_protection_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntiProtectionPermissionSettingBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    // Example: if clRemainder is found but ivAntiIcon is not, id still holds the ivAntiIcon ID at
    // the break, and that name goes into the exception.
    missingId: {
      id = R.id.clRemainder;
      ConstraintLayout clRemainder = ViewBindings.findChildViewById(rootView, id);
      if (clRemainder == null) {
        break missingId;
      }

      id = R.id.ivAntiIcon;
      AppCompatImageView ivAntiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiIcon == null) {
        break missingId;
      }

      id = R.id.sfAntiIcon;
      ShimmerFrameLayout sfAntiIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type is.
      return new ItemAntiProtectionPermissionSettingBinding((LinearLayout) rootView, clRemainder,
          ivAntiIcon, sfAntiIcon, tvDescription, tvTitle);
    }
    // The resource name of the ID that failed becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
