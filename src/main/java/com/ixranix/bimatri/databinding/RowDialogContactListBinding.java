/*
 * Gives typed access to the views of the row_dialog_contact_list layout. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each required child by id in order and
 * creates the holder only if all of them exist. The root is kept as both rootView and
 * contactLayout. The first absent child ends the lookups with a NullPointerException that names
 * its resource id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Its fields are final and assigned once by the private constructor. Callers obtain instances only
 * through inflate or bind.
 */
public final class RowDialogContactListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by casting the root, not by an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final AppCompatImageView ivTypeImage;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMobile;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvType;

  private RowDialogContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactLayout, @NonNull CardView cvProfile,
      @NonNull AppCompatImageView ivProfilePic, @NonNull AppCompatImageView ivTypeImage,
      @NonNull ShimmerFrameLayout sfPlatinumImg, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvMobile, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvType) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.cvProfile = cvProfile;
    this.ivProfilePic = ivProfilePic;
    this.ivTypeImage = ivTypeImage;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  /**
   * Returns the same ConstraintLayout instance for the whole life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled manually after inflation, so the parent only shapes layout params
    // here. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_dialog_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are checked only after addView, so a failed bind can leave the row already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RowDialogContactListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw. The return inside runs only when
    // all of them succeed.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      AppCompatImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivTypeImage;
      AppCompatImageView ivTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImage == null) {
        break missingId;
      }

      id = R.id.sfPlatinumImg;
      ShimmerFrameLayout sfPlatinumImg = ViewBindings.findChildViewById(rootView, id);
      if (sfPlatinumImg == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      CustomTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Receives two references to the root, as rootView and as contactLayout.
      return new RowDialogContactListBinding((ConstraintLayout) rootView, contactLayout, cvProfile,
          ivProfilePic, ivTypeImage, sfPlatinumImg, sflIcon, tvMobile, tvName, tvType);
    }
    // getResourceName yields "package:type/entry", for example "com.ixranix.bimatri:id/ivTypeImage"
    // for a missing ivTypeImage.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers catching a resource or cast exception
    // will not see this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
