/*
 * Binds the custom_denom_recipient layout to typed fields for its ConstraintLayout root and
 * fifteen id'd children. The children are three nested ConstraintLayouts, two image views, two
 * ShimmerFrameLayouts and eight CustomTextViews. inflate builds the tree and delegates to bind,
 * which looks up every child before constructing the binding. A layout variant lacking any one of
 * them therefore fails at bind time with an exception naming that id. It does not yield a partly
 * filled binding.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class CustomDenomRecipientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ConstraintLayout clUserDetails;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvChangePhoneNumber;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  @NonNull
  public final CustomTextView tvRecipientTitle;

  @NonNull
  public final CustomTextView tvType;

  /**
   * Typed as an image view despite its prefix, so the layout must give this id to an
   * AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView tvTypeImage;

  @NonNull
  public final CustomTextView tvUserBalance;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvUserNumber;

  @NonNull
  public final CustomTextView tvValidity;

  /**
   * Private, and its parameter order matches the field order, which is also the order bind passes
   * the found views in.
   */
  private CustomDenomRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clProfile,
      @NonNull ConstraintLayout clUserDetails, @NonNull AppCompatImageView ivProfilePic,
      @NonNull ShimmerFrameLayout sfPlatinumImg, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvChangePhoneNumber, @NonNull CustomTextView tvNamePlaceHolder,
      @NonNull CustomTextView tvRecipientTitle, @NonNull CustomTextView tvType,
      @NonNull AppCompatImageView tvTypeImage, @NonNull CustomTextView tvUserBalance,
      @NonNull CustomTextView tvUserName, @NonNull CustomTextView tvUserNumber,
      @NonNull CustomTextView tvValidity) {
    this.rootView = rootView;
    this.clFirst = clFirst;
    this.clProfile = clProfile;
    this.clUserDetails = clUserDetails;
    this.ivProfilePic = ivProfilePic;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
    this.tvRecipientTitle = tvRecipientTitle;
    this.tvType = tvType;
    this.tvTypeImage = tvTypeImage;
    this.tvUserBalance = tvUserBalance;
    this.tvUserName = tvUserName;
    this.tvUserNumber = tvUserNumber;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDenomRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDenomRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is left to the explicit branch
    // below.
    View root = inflater.inflate(R.layout.custom_denom_recipient, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDenomRecipientBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order, clFirst through tvValidity, and stop at the first miss. If both
    // clProfile and tvValidity are absent, only clProfile is reported.
    missingId: {
      id = R.id.clFirst;
      // The generic lookup result is cast at this assignment. A view that has this id but is not a
      // ConstraintLayout throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.clUserDetails;
      ConstraintLayout clUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (clUserDetails == null) {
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

      id = R.id.tvChangePhoneNumber;
      CustomTextView tvChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvNamePlaceHolder;
      CustomTextView tvNamePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvRecipientTitle;
      CustomTextView tvRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeImage;
      // Same rule as above: a CustomTextView carrying this id would fail the cast here, because
      // the field expects an image view.
      AppCompatImageView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      id = R.id.tvUserBalance;
      CustomTextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNumber;
      CustomTextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found. A root of another type
      // therefore surfaces as a ClassCastException, not as the missing-view message.
      return new CustomDenomRecipientBinding((ConstraintLayout) rootView, clFirst, clProfile,
          clUserDetails, ivProfilePic, sfPlatinumImg, sflIcon, tvChangePhoneNumber,
          tvNamePlaceHolder, tvRecipientTitle, tvType, tvTypeImage, tvUserBalance, tvUserName,
          tvUserNumber, tvValidity);
    }
    // Resolves the id of whichever lookup broke out into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
