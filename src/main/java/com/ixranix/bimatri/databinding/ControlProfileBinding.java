/*
 * Holds typed references to the views of the control_profile layout, whose root is a
 * ConstraintLayout. inflate creates the tree and bind fills every field by looking up each child
 * id in turn. If any child is absent, bind throws a NullPointerException with the resource name of
 * the first missing id. The root is stored twice, as rootView and as layoutProfile, because bind
 * casts the root for both.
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

public final class ControlProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMobile;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final AppCompatImageView tvTypeImage;

  /**
   * Reached only through bind, which has already rejected every missing view, so the non-null
   * fields hold for each instance.
   */
  private ControlProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfile, @NonNull CardView cvProfile,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivProfilePic,
      @NonNull ConstraintLayout layoutProfile, @NonNull ShimmerFrameLayout sfPlatinumImg,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvMobile,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvNamePlaceHolder,
      @NonNull CustomTextView tvType, @NonNull AppCompatImageView tvTypeImage) {
    this.rootView = rootView;
    this.clProfile = clProfile;
    this.cvProfile = cvProfile;
    this.ivIcon = ivIcon;
    this.ivProfilePic = ivProfilePic;
    this.layoutProfile = layoutProfile;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
    this.tvType = tvType;
    this.tvTypeImage = tvTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without layout params taken from a
   * container.
   */
  @NonNull
  public static ControlProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; attaching is done by addView because inflating with
   * attachToRoot true would return parent instead of the root that bind needs. attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static ControlProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one here; with clProfile and tvName both absent, clProfile is reported.
      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      AppCompatImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // The root's own id is outside findChildViewById's search of descendants, so layoutProfile
      // is the root itself. A root of another class throws ClassCastException here, after the four
      // lookups above have succeeded.
      ConstraintLayout layoutProfile = (ConstraintLayout) rootView;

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

      id = R.id.tvNamePlaceHolder;
      CustomTextView tvNamePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeImage;
      // The declared type decides the cast: the view with this id must be an AppCompatImageView,
      // or the assignment throws ClassCastException.
      AppCompatImageView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      // Built only once all eleven child lookups have succeeded; rootView is cast a second time,
      // which cannot fail after the layoutProfile cast.
      return new ControlProfileBinding((ConstraintLayout) rootView, clProfile, cvProfile, ivIcon,
          ivProfilePic, layoutProfile, sfPlatinumImg, sflIcon, tvMobile, tvName, tvNamePlaceHolder,
          tvType, tvTypeImage);
    }
    // For example, a missing tvName yields "Missing required view with ID:
    // com.ixranix.bimatri:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
