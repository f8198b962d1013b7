/*
 * Binds the views of the fragment_anti_spam_permission layout to typed final fields. Both inflate
 * overloads end in bind, which can also take a view tree inflated elsewhere. bind looks up six
 * child views by id in a fixed order and builds the instance only when all six are found;
 * otherwise it throws. The root must be a ConstraintLayout, since bind casts it to that type.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentAntiSpamPermissionBinding implements ViewBinding {

  /**
   * The layout's root, the same object that was passed to bind and that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnAllowPermission;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout ivImageSFL;

  @NonNull
  public final CustomTextView tsPermissionContent;

  @NonNull
  public final CustomTextView tsPermissionName;

  private FragmentAntiSpamPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnAllowPermission, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivImage, @NonNull ShimmerFrameLayout ivImageSFL,
      @NonNull CustomTextView tsPermissionContent, @NonNull CustomTextView tsPermissionName) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.frameLayout = frameLayout;
    this.ivImage = ivImage;
    this.ivImageSFL = ivImageSFL;
    this.tsPermissionContent = tsPermissionContent;
    this.tsPermissionName = tsPermissionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntiSpamPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntiSpamPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching.
    // addView attaches afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anti_spam_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntiSpamPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // For example, if frameLayout is missing, ivImage and the later views are never searched and
    // frameLayout's name is reported.
    missingId: {
      id = R.id.btnAllowPermission;
      CustomButton btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageSFL;
      ShimmerFrameLayout ivImageSFL = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSFL == null) {
        break missingId;
      }

      id = R.id.tsPermissionContent;
      CustomTextView tsPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tsPermissionContent == null) {
        break missingId;
      }

      id = R.id.tsPermissionName;
      CustomTextView tsPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tsPermissionName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAntiSpamPermissionBinding((ConstraintLayout) rootView, btnAllowPermission,
          frameLayout, ivImage, ivImageSFL, tsPermissionContent, tsPermissionName);
    }
    // getResourceName turns the integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
