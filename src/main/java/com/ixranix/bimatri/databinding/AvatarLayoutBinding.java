/*
 * Binds the avatar_layout view tree, rooted at a ConstraintLayout, to four typed child fields plus
 * the root. The inflate overloads build the tree and delegate to bind, which resolves each child
 * by id in order and fails with a NullPointerException naming the first id it cannot find.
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

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class AvatarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarCamera;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  /**
   * Private: instances are created only by bind after all four lookups succeed, which is what
   * backs the NonNull marks on the fields.
   */
  private AvatarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatarCamera, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull ShapeableImageView sivAvatar, @NonNull CustomTextView tvNamePlaceHolder) {
    this.rootView = rootView;
    this.ivAvatarCamera = ivAvatarCamera;
    this.sflIcon = sflIcon;
    this.sivAvatar = sivAvatar;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this inflate call so that attaching is done explicitly below, and
    // only when attachToParent is true; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With two children missing, say sflIcon and sivAvatar, the walk stops at sflIcon and the error
   * names only that id.
   */
  @NonNull
  public static AvatarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivAvatarCamera;
      ImageView ivAvatarCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCamera == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.sivAvatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNamePlaceHolder;
      CustomTextView tvNamePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlaceHolder == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must itself be a
      // ConstraintLayout for the cast to succeed.
      return new AvatarLayoutBinding((ConstraintLayout) rootView, ivAvatarCamera, sflIcon,
          sivAvatar, tvNamePlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
