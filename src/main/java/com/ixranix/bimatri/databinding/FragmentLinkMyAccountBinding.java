/*
 * Holds typed references to the views of the fragment_link_my_account layout, so callers reach
 * them as fields instead of repeated id lookups. An instance comes from either inflate overload or
 * from bind. inflate builds the view tree and hands its root to bind. bind finds each required
 * child by id and passes them all to the private constructor, or throws a NullPointerException
 * naming the first child it could not find. The object keeps no other state, and the views stay in
 * whatever hierarchy the caller puts them in.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentLinkMyAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to NestedScrollView only after
   * every child lookup has succeeded, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomMaterialButton btnCreateNewAccount;

  @NonNull
  public final CustomCheckbox cbTermsAndConditions;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ConstraintLayout clProfileInfo;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final View divider34;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final AppCompatImageView ivSocialLogin;

  @NonNull
  public final AppCompatImageView ivTypeImage;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final LinearLayout llUserDetails;

  @NonNull
  public final MaterialCardView mainCardView2;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMobile;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvTermsAndConditionText;

  @NonNull
  public final CustomTextView tvUserType;

  private FragmentLinkMyAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnContinue, @NonNull CustomMaterialButton btnCreateNewAccount,
      @NonNull CustomCheckbox cbTermsAndConditions, @NonNull ConstraintLayout clProfile,
      @NonNull ConstraintLayout clProfileInfo, @NonNull CardView cvProfile,
      @NonNull View divider34, @NonNull AppCompatImageView ivProfilePic,
      @NonNull AppCompatImageView ivSocialLogin, @NonNull AppCompatImageView ivTypeImage,
      @NonNull AppCompatImageView ivUserProfile, @NonNull RelativeLayout linearLayout2,
      @NonNull LinearLayout llUserDetails, @NonNull MaterialCardView mainCardView2,
      @NonNull ShimmerFrameLayout sfPlatinumImg, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvMobile, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvTermsAndConditionText, @NonNull CustomTextView tvUserType) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnCreateNewAccount = btnCreateNewAccount;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.clProfile = clProfile;
    this.clProfileInfo = clProfileInfo;
    this.cvProfile = cvProfile;
    this.divider34 = divider34;
    this.ivProfilePic = ivProfilePic;
    this.ivSocialLogin = ivSocialLogin;
    this.ivTypeImage = ivTypeImage;
    this.ivUserProfile = ivUserProfile;
    this.linearLayout2 = linearLayout2;
    this.llUserDetails = llUserDetails;
    this.mainCardView2 = mainCardView2;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvTermsAndConditionText = tvTermsAndConditionText;
    this.tvUserType = tvUserType;
  }

  /**
   * Narrows the View return type of ViewBinding, so callers get the NestedScrollView without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type, while attaching is left to the step below; with a null parent no such params
    // are made.
    View root = inflater.inflate(R.layout.fragment_link_my_account, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached, so both inflate overloads give
    // identical bindings.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, such as a fragment's view; every id looked up below
   * must exist as a descendant of rootView.
   */
  @NonNull
  public static FragmentLinkMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view matches. Its generic result is cast at this assignment, so a view of
      // another class under the id throws ClassCastException here instead of the
      // NullPointerException below.
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnCreateNewAccount;
      CustomMaterialButton btnCreateNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewAccount == null) {
        break missingId;
      }

      id = R.id.cbTermsAndConditions;
      CustomCheckbox cbTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.clProfileInfo;
      ConstraintLayout clProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (clProfileInfo == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.divider34;
      View divider34 = ViewBindings.findChildViewById(rootView, id);
      if (divider34 == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      AppCompatImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivSocialLogin;
      AppCompatImageView ivSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialLogin == null) {
        break missingId;
      }

      id = R.id.ivTypeImage;
      AppCompatImageView ivTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImage == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      AppCompatImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llUserDetails;
      LinearLayout llUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetails == null) {
        break missingId;
      }

      id = R.id.mainCardView2;
      MaterialCardView mainCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (mainCardView2 == null) {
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

      id = R.id.tvTermsAndConditionText;
      CustomTextView tvTermsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionText == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      CustomTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. Many parameters share a type (four
      // CustomTextView, four AppCompatImageView), so swapping two of them here would still compile
      // but bind fields to the wrong views.
      return new FragmentLinkMyAccountBinding((NestedScrollView) rootView, btnContinue,
          btnCreateNewAccount, cbTermsAndConditions, clProfile, clProfileInfo, cvProfile, divider34,
          ivProfilePic, ivSocialLogin, ivTypeImage, ivUserProfile, linearLayout2, llUserDetails,
          mainCardView2, sfPlatinumImg, sflIcon, tvMobile, tvName, tvTermsAndConditionText,
          tvUserType);
    }
    // getResourceName returns "package:type/entry", so a missing name view reads as
    // "com.ixranix.bimatri:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order and stop at the first absence: if both cvProfile and tvUserType
    // are missing, id holds R.id.cvProfile and only that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
