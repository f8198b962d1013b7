/*
 * Gives typed access to the views of the row_dialog_choose_number layout, so callers do not have
 * to look them up again. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id in a fixed order and builds the holder only when all of them
 * are found. The root is stored twice, as rootView and as contactLayout, so those two fields refer
 * to the same object. The first absent child stops the work and raises a NullPointerException that
 * names its id.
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
 * Every field is final and is set once in the private constructor, so a binding's view references
 * never change after bind returns. Instances come only from the static factories below.
 */
public final class RowDialogChooseNumberBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so a layout whose root is another type fails
   * with ClassCastException instead of producing a binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ConstraintLayout cllType;

  /**
   * Not found by id: bind assigns the root view itself here, so this field is the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final AppCompatImageView imCurveTick;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMobile;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPrimary;

  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final AppCompatImageView tvTypeImage;

  private RowDialogChooseNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clType, @NonNull ConstraintLayout cllType,
      @NonNull ConstraintLayout contactLayout, @NonNull CardView cvProfile,
      @NonNull AppCompatImageView imCurveTick, @NonNull AppCompatImageView ivProfilePic,
      @NonNull ShimmerFrameLayout sfPlatinumImg, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvMobile, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvPrimary, @NonNull CustomTextView tvType,
      @NonNull AppCompatImageView tvTypeImage) {
    this.rootView = rootView;
    this.clType = clType;
    this.cllType = cllType;
    this.contactLayout = contactLayout;
    this.cvProfile = cvProfile;
    this.imCurveTick = imCurveTick;
    this.ivProfilePic = ivProfilePic;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPrimary = tvPrimary;
    this.tvType = tvType;
    this.tvTypeImage = tvTypeImage;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogChooseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogChooseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent still
    // supplies layout params while the add happens separately below. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.row_dialog_choose_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception is thrown with the row
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static RowDialogChooseNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps to the error code after this block. Reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.clType;
      // findChildViewById searches the views under rootView and does not match rootView itself.
      // That is why the root is taken by cast further down and not by id.
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.cllType;
      ConstraintLayout cllType = ViewBindings.findChildViewById(rootView, id);
      if (cllType == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after clType and cllType were already found.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.imCurveTick;
      AppCompatImageView imCurveTick = ViewBindings.findChildViewById(rootView, id);
      if (imCurveTick == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      AppCompatImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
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

      id = R.id.tvPrimary;
      CustomTextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeImage;
      AppCompatImageView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both root arguments are one
      // instance.
      return new RowDialogChooseNumberBinding((ConstraintLayout) rootView, clType, cllType,
          contactLayout, cvProfile, imCurveTick, ivProfilePic, sfPlatinumImg, sflIcon, tvMobile,
          tvName, tvPrimary, tvType, tvTypeImage);
    }
    // Turns the recorded id into its full resource name, for example
    // "com.ixranix.bimatri:id/tvName" when tvName was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. At that point id holds the last id assigned, which is the one
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
