/*
 * Gives typed access to the MaterialCardView root and four required children of the
 * item_contextual_lifestyle_contents layout. Inflating goes through bind, which looks the children
 * up in a fixed order and stops at the first one absent. A view inflated elsewhere can be passed
 * to bind directly, and the same checks apply.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemContextualLifestyleContentsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvDesc;

  /**
   * Reached only from bind, after every child has been found, so no field can be null.
   */
  private ItemContextualLifestyleContentsBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout flShadow, @NonNull AppCompatImageView ivImage,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull CustomTextView tvDesc) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.ivImage = ivImage;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContextualLifestyleContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContextualLifestyleContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; the explicit addView below does the
    // attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_contextual_lifestyle_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContextualLifestyleContentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.flShadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // If the root is not a MaterialCardView, this cast throws ClassCastException even though
      // every child was found.
      return new ItemContextualLifestyleContentsBinding((MaterialCardView) rootView, flShadow,
          ivImage, shimmerViewIcon, tvDesc);
    }
    // Only the first missing child is reported; with both ivImage and tvDesc absent, the lookup
    // stops at ivImage and the message names that ID alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
