/*
 * Gives typed, non-null references to the views of the profile_personal_info layout. Both inflate
 * overloads build that layout and pass its root to bind. bind looks up 24 child views by resource
 * ID and passes them, with the root cast to ConstraintLayout, into the private constructor. The
 * constructor is private and only bind calls it, so a binding exists only when every required view
 * was found, and callers can use each field without null checks. All fields are final, so the
 * references stay fixed for the life of the binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomRadioButton;
import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

/**
 * Implements ViewBinding so code written against that interface can reach the layout through
 * getRoot.
 */
public final class ProfilePersonalInfoBinding implements ViewBinding {
  /**
   * Root of the layout. It is the same object passed to bind, cast to ConstraintLayout, and it is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileInfo;

  @NonNull
  public final CustomTextInputLayout ctMobile;

  @NonNull
  public final CustomTextView errorView;

  @NonNull
  public final CustomEditText etEmailId;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etLastName;

  @NonNull
  public final CustomTextInputEditText etMobile;

  @NonNull
  public final Guideline guidLineCenter;

  @NonNull
  public final ShapeableImageView ivSocialLogin;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final LinearLayout llTelco;

  @NonNull
  public final CustomRadioButton rbFemale;

  @NonNull
  public final CustomRadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final CustomTextView tvDateOfBirth;

  @NonNull
  public final CustomTextView tvDateOfBirthText;

  @NonNull
  public final CustomTextView tvEmailAddressText;

  @NonNull
  public final CustomTextView tvFirstNameText;

  @NonNull
  public final CustomTextView tvGenderText;

  @NonNull
  public final CustomTextView tvLastNameText;

  @NonNull
  public final CustomTextView tvMobileNumberLabel;

  @NonNull
  public final CustomTextView tvSocialConnect;

  @NonNull
  public final CustomTextView tvUserEmail;

  @NonNull
  public final CustomTextView tvUserName;

  /**
   * Reached only through bind, which has already checked every argument for null, so this just
   * stores them.
   */
  private ProfilePersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileInfo, @NonNull CustomTextInputLayout ctMobile,
      @NonNull CustomTextView errorView, @NonNull CustomEditText etEmailId,
      @NonNull CustomEditText etFirstName, @NonNull CustomEditText etLastName,
      @NonNull CustomTextInputEditText etMobile, @NonNull Guideline guidLineCenter,
      @NonNull ShapeableImageView ivSocialLogin, @NonNull AppCompatImageView ivUserProfile,
      @NonNull LinearLayout llTelco, @NonNull CustomRadioButton rbFemale,
      @NonNull CustomRadioButton rbMale, @NonNull RadioGroup rgGender,
      @NonNull CustomTextView tvDateOfBirth, @NonNull CustomTextView tvDateOfBirthText,
      @NonNull CustomTextView tvEmailAddressText, @NonNull CustomTextView tvFirstNameText,
      @NonNull CustomTextView tvGenderText, @NonNull CustomTextView tvLastNameText,
      @NonNull CustomTextView tvMobileNumberLabel, @NonNull CustomTextView tvSocialConnect,
      @NonNull CustomTextView tvUserEmail, @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.clProfileInfo = clProfileInfo;
    this.ctMobile = ctMobile;
    this.errorView = errorView;
    this.etEmailId = etEmailId;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.guidLineCenter = guidLineCenter;
    this.ivSocialLogin = ivSocialLogin;
    this.ivUserProfile = ivUserProfile;
    this.llTelco = llTelco;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDateOfBirthText = tvDateOfBirthText;
    this.tvEmailAddressText = tvEmailAddressText;
    this.tvFirstNameText = tvFirstNameText;
    this.tvGenderText = tvGenderText;
    this.tvLastNameText = tvLastNameText;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvSocialConnect = tvSocialConnect;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the object held in
   * rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it, which makes attaching a separate, optional step.
    View root = inflater.inflate(R.layout.profile_personal_info, parent, false);
    // Attaching here rather than through the inflater keeps root as the bound view, because
    // inflate with attachToRoot true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as the view itself is a ConstraintLayout and
   * every ID below exists beneath it.
   */
  @NonNull
  public static ProfilePersonalInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Lookups run in the order shown and stop at the first miss. For example, if both etMobile and
    // tvUserName are absent, only etMobile is reported, because the search never reaches
    // tvUserName.
    missingId: {
      id = R.id.clProfileInfo;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing there
      // has this ID. Its generic result is cast to the declared type, so a view of another class
      // carrying this ID fails with ClassCastException at this assignment rather than producing
      // null.
      ConstraintLayout clProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (clProfileInfo == null) {
        // Jumps past the return to the error path, with id still set to this view's ID.
        break missingId;
      }

      id = R.id.ctMobile;
      CustomTextInputLayout ctMobile = ViewBindings.findChildViewById(rootView, id);
      if (ctMobile == null) {
        break missingId;
      }

      id = R.id.errorView;
      CustomTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      CustomEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      CustomEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      CustomEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      CustomTextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.guidLineCenter;
      Guideline guidLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidLineCenter == null) {
        break missingId;
      }

      id = R.id.ivSocialLogin;
      ShapeableImageView ivSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialLogin == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      AppCompatImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.llTelco;
      LinearLayout llTelco = ViewBindings.findChildViewById(rootView, id);
      if (llTelco == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      CustomRadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      CustomRadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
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

      id = R.id.tvEmailAddressText;
      CustomTextView tvEmailAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddressText == null) {
        break missingId;
      }

      id = R.id.tvFirstNameText;
      CustomTextView tvFirstNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameText == null) {
        break missingId;
      }

      id = R.id.tvGenderText;
      CustomTextView tvGenderText = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderText == null) {
        break missingId;
      }

      id = R.id.tvLastNameText;
      CustomTextView tvLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameText == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberLabel;
      CustomTextView tvMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvSocialConnect;
      CustomTextView tvSocialConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialConnect == null) {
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

      // Reached only when all 24 lookups succeeded. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ProfilePersonalInfoBinding((ConstraintLayout) rootView, clProfileInfo, ctMobile,
          errorView, etEmailId, etFirstName, etLastName, etMobile, guidLineCenter, ivSocialLogin,
          ivUserProfile, llTelco, rbFemale, rbMale, rgGender, tvDateOfBirth, tvDateOfBirthText,
          tvEmailAddressText, tvFirstNameText, tvGenderText, tvLastNameText, tvMobileNumberLabel,
          tvSocialConnect, tvUserEmail, tvUserName);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. For example, a layout variant without
    // tvGenderText fails here with a message ending in id/tvGenderText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
