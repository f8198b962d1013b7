/*
 * Holds typed references to the views of the fragment_view_profile layout, so callers reach them
 * without repeated ID lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind, and both inflate paths end in bind. bind looks
 * up each view by resource ID in a fixed order and wraps the avatarLayout and incToolbar includes
 * in their own binding objects. Only then does it call the private constructor, so a returned
 * instance has every field set. If any view is missing, the lookup stops and an exception names
 * that ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Instances are immutable: every field is final and is assigned once in the private constructor,
 * which only bind calls.
 */
public final class FragmentViewProfileBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView11;

  /**
   * A nested binding for the included avatar layout, not a view; bind builds it by passing the
   * view found under R.id.avatarLayout to AvatarLayoutBinding.bind.
   */
  @NonNull
  public final AvatarLayoutBinding avatarLayout;

  @NonNull
  public final CustomMaterialButton btnEditProfile;

  @NonNull
  public final CustomButton btnVerifyNow;

  @NonNull
  public final CustomToastView cToastView;

  @NonNull
  public final ConstraintLayout clLinkNumber;

  @NonNull
  public final ConstraintLayout clNormalUser;

  @NonNull
  public final ConstraintLayout clProfileInfo;

  @NonNull
  public final ConstraintLayout clTelcoUser;

  /**
   * Declared as plain View, so only View methods are available without a cast; divider2 and
   * divider3 are the same.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final CustomTextView errorView;

  /**
   * A nested binding for the included toolbar layout, built by
   * LayoutToolbarChildFragmentBinding.bind from the view found under R.id.incToolbar.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LottieAnimationView ivMainViewProfile;

  @NonNull
  public final AppCompatImageView ivSocialLogin;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  /**
   * Held as a CustomTextView, which is the type bind looks it up as.
   */
  @NonNull
  public final CustomTextView tilMobileNumber;

  @NonNull
  public final CustomTextView tvDateOfBirth;

  @NonNull
  public final CustomTextView tvDateOfBirthText;

  @NonNull
  public final CustomTextView tvEmail;

  @NonNull
  public final CustomTextView tvEmailId;

  @NonNull
  public final CustomTextView tvEmailText;

  @NonNull
  public final CustomTextView tvFullName;

  @NonNull
  public final CustomTextView tvFullNameText;

  @NonNull
  public final CustomTextView tvGender;

  @NonNull
  public final CustomTextView tvGenderText;

  @NonNull
  public final CustomTextView tvMSISDNText;

  @NonNull
  public final CustomTextView tvMobileNumber;

  @NonNull
  public final CustomTextView tvServiceType;

  @NonNull
  public final CustomTextView tvSocialConnect;

  /**
   * Held as an AppCompatImageView, not a text view, because that is the type bind looks it up as.
   */
  @NonNull
  public final AppCompatImageView tvTypeImage;

  @NonNull
  public final CustomTextView tvUName;

  @NonNull
  public final CustomTextView tvUserEmail;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvVerified;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the parameter order must match the argument order at the call in bind.
   */
  private FragmentViewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView11, @NonNull AvatarLayoutBinding avatarLayout,
      @NonNull CustomMaterialButton btnEditProfile, @NonNull CustomButton btnVerifyNow,
      @NonNull CustomToastView cToastView, @NonNull ConstraintLayout clLinkNumber,
      @NonNull ConstraintLayout clNormalUser, @NonNull ConstraintLayout clProfileInfo,
      @NonNull ConstraintLayout clTelcoUser, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull CustomTextView errorView,
      @NonNull LayoutToolbarChildFragmentBinding incToolbar, @NonNull AppCompatImageView ivLogo,
      @NonNull LottieAnimationView ivMainViewProfile, @NonNull AppCompatImageView ivSocialLogin,
      @NonNull AppCompatImageView ivUserProfile, @NonNull LinearLayout llMobileNumber,
      @NonNull ShimmerFrameLayout sfPlatinumImg, @NonNull CustomTextView tilMobileNumber,
      @NonNull CustomTextView tvDateOfBirth, @NonNull CustomTextView tvDateOfBirthText,
      @NonNull CustomTextView tvEmail, @NonNull CustomTextView tvEmailId,
      @NonNull CustomTextView tvEmailText, @NonNull CustomTextView tvFullName,
      @NonNull CustomTextView tvFullNameText, @NonNull CustomTextView tvGender,
      @NonNull CustomTextView tvGenderText, @NonNull CustomTextView tvMSISDNText,
      @NonNull CustomTextView tvMobileNumber, @NonNull CustomTextView tvServiceType,
      @NonNull CustomTextView tvSocialConnect, @NonNull AppCompatImageView tvTypeImage,
      @NonNull CustomTextView tvUName, @NonNull CustomTextView tvUserEmail,
      @NonNull CustomTextView tvUserName, @NonNull CustomTextView tvVerified) {
    this.rootView = rootView;
    this.appCompatImageView11 = appCompatImageView11;
    this.avatarLayout = avatarLayout;
    this.btnEditProfile = btnEditProfile;
    this.btnVerifyNow = btnVerifyNow;
    this.cToastView = cToastView;
    this.clLinkNumber = clLinkNumber;
    this.clNormalUser = clNormalUser;
    this.clProfileInfo = clProfileInfo;
    this.clTelcoUser = clTelcoUser;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.errorView = errorView;
    this.incToolbar = incToolbar;
    this.ivLogo = ivLogo;
    this.ivMainViewProfile = ivMainViewProfile;
    this.ivSocialLogin = ivSocialLogin;
    this.ivUserProfile = ivUserProfile;
    this.llMobileNumber = llMobileNumber;
    this.sfPlatinumImg = sfPlatinumImg;
    this.tilMobileNumber = tilMobileNumber;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDateOfBirthText = tvDateOfBirthText;
    this.tvEmail = tvEmail;
    this.tvEmailId = tvEmailId;
    this.tvEmailText = tvEmailText;
    this.tvFullName = tvFullName;
    this.tvFullNameText = tvFullNameText;
    this.tvGender = tvGender;
    this.tvGenderText = tvGenderText;
    this.tvMSISDNText = tvMSISDNText;
    this.tvMobileNumber = tvMobileNumber;
    this.tvServiceType = tvServiceType;
    this.tvSocialConnect = tvSocialConnect;
    this.tvTypeImage = tvTypeImage;
    this.tvUName = tvUName;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvVerified = tvVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller has to add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here, so the returned View is the layout root itself and not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_view_profile, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that failed; the
    // exception message is built from it.
    int id;
    // A labelled block used as an early exit: a failed lookup breaks out to the throw below the
    // block, and full success returns from inside it, so control reaches the throw only on
    // failure.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first absent ID in
      // this order is the one reported, even if later ones are missing too.
      id = R.id.appCompatImageView11;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when nothing matches or when rootView is not a
      // ViewGroup.
      AppCompatImageView appCompatImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView11 == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      View avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }
      // Binding the include here checks the included layout's own required views now; its bind
      // throws by itself if one is missing, before any later ID in this method is checked.
      AvatarLayoutBinding binding_avatarLayout = AvatarLayoutBinding.bind(avatarLayout);

      id = R.id.btnEditProfile;
      CustomMaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnVerifyNow;
      CustomButton btnVerifyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyNow == null) {
        break missingId;
      }

      id = R.id.cToastView;
      CustomToastView cToastView = ViewBindings.findChildViewById(rootView, id);
      if (cToastView == null) {
        break missingId;
      }

      id = R.id.clLinkNumber;
      ConstraintLayout clLinkNumber = ViewBindings.findChildViewById(rootView, id);
      if (clLinkNumber == null) {
        break missingId;
      }

      id = R.id.clNormalUser;
      ConstraintLayout clNormalUser = ViewBindings.findChildViewById(rootView, id);
      if (clNormalUser == null) {
        break missingId;
      }

      id = R.id.clProfileInfo;
      ConstraintLayout clProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (clProfileInfo == null) {
        break missingId;
      }

      id = R.id.clTelcoUser;
      ConstraintLayout clTelcoUser = ViewBindings.findChildViewById(rootView, id);
      if (clTelcoUser == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.errorView;
      CustomTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // As with avatarLayout, a failure inside the toolbar include's bind surfaces here, before
      // ivLogo and the rest are looked up.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMainViewProfile;
      LottieAnimationView ivMainViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMainViewProfile == null) {
        break missingId;
      }

      id = R.id.ivSocialLogin;
      AppCompatImageView ivSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialLogin == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      AppCompatImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.sfPlatinumImg;
      ShimmerFrameLayout sfPlatinumImg = ViewBindings.findChildViewById(rootView, id);
      if (sfPlatinumImg == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      CustomTextView tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      CustomTextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirthText;
      CustomTextView tvDateOfBirthText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirthText == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      CustomTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      CustomTextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvEmailText;
      CustomTextView tvEmailText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailText == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      CustomTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvFullNameText;
      CustomTextView tvFullNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameText == null) {
        break missingId;
      }

      id = R.id.tvGender;
      CustomTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderText;
      CustomTextView tvGenderText = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderText == null) {
        break missingId;
      }

      id = R.id.tvMSISDNText;
      CustomTextView tvMSISDNText = ViewBindings.findChildViewById(rootView, id);
      if (tvMSISDNText == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      CustomTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      CustomTextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvSocialConnect;
      CustomTextView tvSocialConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialConnect == null) {
        break missingId;
      }

      id = R.id.tvTypeImage;
      AppCompatImageView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      id = R.id.tvUName;
      CustomTextView tvUName = ViewBindings.findChildViewById(rootView, id);
      if (tvUName == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      CustomTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      CustomTextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout;
      // this check happens only after every lookup has succeeded.
      return new FragmentViewProfileBinding((ConstraintLayout) rootView, appCompatImageView11,
          binding_avatarLayout, btnEditProfile, btnVerifyNow, cToastView, clLinkNumber,
          clNormalUser, clProfileInfo, clTelcoUser, divider1, divider2, divider3, errorView,
          binding_incToolbar, ivLogo, ivMainViewProfile, ivSocialLogin, ivUserProfile,
          llMobileNumber, sfPlatinumImg, tilMobileNumber, tvDateOfBirth, tvDateOfBirthText,
          tvEmail, tvEmailId, tvEmailText, tvFullName, tvFullNameText, tvGender, tvGenderText,
          tvMSISDNText, tvMobileNumber, tvServiceType, tvSocialConnect, tvTypeImage, tvUName,
          tvUserEmail, tvUserName, tvVerified);
    }
    // Reached only through a break. Example: if tvGender is absent, id equals R.id.tvGender,
    // getResourceName returns its name in package:type/entry form, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
