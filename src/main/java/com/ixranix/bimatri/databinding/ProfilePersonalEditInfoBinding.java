/*
 * Binds the views of the profile_personal_edit_info layout to typed final fields, so callers reach
 * each child without doing their own lookups. Either inflate overload inflates the layout and
 * passes its root to bind. bind finds each required child by ID under that root, casts the root to
 * ConstraintLayout, and hands every reference to the private constructor, which only stores them.
 * If any child is absent, bind stops at the first one missing and throws a NullPointerException
 * naming its resource. An instance holds nothing but these references, so getRoot returns the same
 * view the fields were found under.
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
import com.ixranix.bimatri.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot. The private
 * constructor means instances come only from inflate or bind, so every field has passed the null
 * checks in bind.
 */
public final class ProfilePersonalEditInfoBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it is given to ConstraintLayout only after all
   * child lookups succeed. If that view is some other type, bind fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileInfo;

  @NonNull
  public final ConstraintLayout clReferral;

  @NonNull
  public final ConstraintLayout clTelcoUser;

  @NonNull
  public final CustomTextView errorView;

  @NonNull
  public final CustomEditText etEmailId;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etLastName;

  /**
   * Unlike the other input fields, this one is typed as CustomTextInputEditText. The lookup in
   * bind assigns to the same type, so the view carrying this ID must be assignable to it.
   */
  @NonNull
  public final CustomTextInputEditText etMobileNumber;

  @NonNull
  public final CustomEditText etReferral;

  @NonNull
  public final Guideline guidLineCenter;

  @NonNull
  public final AppCompatImageView ivSocialLogin;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final LinearLayout llEmailAddress;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final CustomRadioButton rbFemale;

  @NonNull
  public final CustomRadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final CustomTextInputLayout tilMobileNumber;

  @NonNull
  public final CustomTextView tvDateOfBirth;

  @NonNull
  public final CustomTextView tvDateOfBirthText;

  @NonNull
  public final CustomTextView tvEmailAddressText;

  @NonNull
  public final CustomTextView tvError;

  @NonNull
  public final CustomTextView tvFirstNameText;

  @NonNull
  public final CustomTextView tvGenderText;

  @NonNull
  public final CustomTextView tvLastNameText;

  @NonNull
  public final CustomTextView tvMSISDNText;

  @NonNull
  public final CustomTextView tvReferralNote;

  @NonNull
  public final CustomTextView tvReferralText;

  @NonNull
  public final CustomTextView tvSocialConnect;

  @NonNull
  public final CustomTextView tvUName;

  @NonNull
  public final CustomTextView tvUserEmail;

  private ProfilePersonalEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileInfo, @NonNull ConstraintLayout clReferral,
      @NonNull ConstraintLayout clTelcoUser, @NonNull CustomTextView errorView,
      @NonNull CustomEditText etEmailId, @NonNull CustomEditText etFirstName,
      @NonNull CustomEditText etLastName, @NonNull CustomTextInputEditText etMobileNumber,
      @NonNull CustomEditText etReferral, @NonNull Guideline guidLineCenter,
      @NonNull AppCompatImageView ivSocialLogin, @NonNull AppCompatImageView ivUserProfile,
      @NonNull LinearLayout llEmailAddress, @NonNull LinearLayout llMobileNumber,
      @NonNull CustomRadioButton rbFemale, @NonNull CustomRadioButton rbMale,
      @NonNull RadioGroup rgGender, @NonNull CustomTextInputLayout tilMobileNumber,
      @NonNull CustomTextView tvDateOfBirth, @NonNull CustomTextView tvDateOfBirthText,
      @NonNull CustomTextView tvEmailAddressText, @NonNull CustomTextView tvError,
      @NonNull CustomTextView tvFirstNameText, @NonNull CustomTextView tvGenderText,
      @NonNull CustomTextView tvLastNameText, @NonNull CustomTextView tvMSISDNText,
      @NonNull CustomTextView tvReferralNote, @NonNull CustomTextView tvReferralText,
      @NonNull CustomTextView tvSocialConnect, @NonNull CustomTextView tvUName,
      @NonNull CustomTextView tvUserEmail) {
    this.rootView = rootView;
    this.clProfileInfo = clProfileInfo;
    this.clReferral = clReferral;
    this.clTelcoUser = clTelcoUser;
    this.errorView = errorView;
    this.etEmailId = etEmailId;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etReferral = etReferral;
    this.guidLineCenter = guidLineCenter;
    this.ivSocialLogin = ivSocialLogin;
    this.ivUserProfile = ivUserProfile;
    this.llEmailAddress = llEmailAddress;
    this.llMobileNumber = llMobileNumber;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.tilMobileNumber = tilMobileNumber;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDateOfBirthText = tvDateOfBirthText;
    this.tvEmailAddressText = tvEmailAddressText;
    this.tvError = tvError;
    this.tvFirstNameText = tvFirstNameText;
    this.tvGenderText = tvGenderText;
    this.tvLastNameText = tvLastNameText;
    this.tvMSISDNText = tvMSISDNText;
    this.tvReferralNote = tvReferralNote;
    this.tvReferralText = tvReferralText;
    this.tvSocialConnect = tvSocialConnect;
    this.tvUName = tvUName;
    this.tvUserEmail = tvUserEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object captured at construction, so it is never null and is the same root every
    // child field was searched under.
    return rootView;
  }

  @NonNull
  public static ProfilePersonalEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout is inflated standalone. LayoutInflater then
    // has no parent from which to build layout params for the root, so the caller must supply them
    // when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePersonalEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case. When attaching, LayoutInflater would return
    // the parent instead of the layout root, and bind needs the layout root. A non-null parent
    // still lets the root's layout params be generated from the XML.
    View root = inflater.inflate(R.layout.profile_personal_edit_info, parent, false);
    // attachToParent set to true requires a non-null parent. With a null parent, addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a child is missing, the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ProfilePersonalEditInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found. The return at the end of the block is reached only when every lookup succeeds, so the
    // code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so the error names exactly the view that failed. For example,
      // if clProfileInfo is found but clReferral is not, id holds R.id.clReferral at the break,
      // and the message reports that resource.
      id = R.id.clProfileInfo;
      // findChildViewById searches the children of rootView and yields null when none carries the
      // ID. The assignment to a typed local casts the result, so a view of the wrong class under a
      // correct ID fails here with ClassCastException.
      ConstraintLayout clProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (clProfileInfo == null) {
        break missingId;
      }

      id = R.id.clReferral;
      ConstraintLayout clReferral = ViewBindings.findChildViewById(rootView, id);
      if (clReferral == null) {
        break missingId;
      }

      id = R.id.clTelcoUser;
      ConstraintLayout clTelcoUser = ViewBindings.findChildViewById(rootView, id);
      if (clTelcoUser == null) {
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

      id = R.id.etMobileNumber;
      CustomTextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etReferral;
      CustomEditText etReferral = ViewBindings.findChildViewById(rootView, id);
      if (etReferral == null) {
        break missingId;
      }

      id = R.id.guidLineCenter;
      Guideline guidLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidLineCenter == null) {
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

      id = R.id.llEmailAddress;
      LinearLayout llEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEmailAddress == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumber == null) {
        break missingId;
      }

      // Both radio buttons are looked up from rootView rather than through rgGender. They are
      // found wherever they sit under the root, and each is checked independently.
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

      // The group is checked separately from its buttons. A layout containing the buttons but
      // lacking this ID still fails at this step.
      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      CustomTextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvEmailAddressText;
      CustomTextView tvEmailAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddressText == null) {
        break missingId;
      }

      id = R.id.tvError;
      CustomTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      id = R.id.tvMSISDNText;
      CustomTextView tvMSISDNText = ViewBindings.findChildViewById(rootView, id);
      if (tvMSISDNText == null) {
        break missingId;
      }

      id = R.id.tvReferralNote;
      CustomTextView tvReferralNote = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralNote == null) {
        break missingId;
      }

      id = R.id.tvReferralText;
      CustomTextView tvReferralText = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralText == null) {
        break missingId;
      }

      id = R.id.tvSocialConnect;
      CustomTextView tvSocialConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialConnect == null) {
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

      // Reached only after all lookups returned non-null views. The root cast happens here, and
      // the arguments follow the constructor's parameter order, so adding or reordering a field
      // means updating both lists.
      return new ProfilePersonalEditInfoBinding((ConstraintLayout) rootView, clProfileInfo,
          clReferral, clTelcoUser, errorView, etEmailId, etFirstName, etLastName, etMobileNumber,
          etReferral, guidLineCenter, ivSocialLogin, ivUserProfile, llEmailAddress, llMobileNumber,
          rbFemale, rbMale, rgGender, tilMobileNumber, tvDateOfBirth, tvDateOfBirthText,
          tvEmailAddressText, tvError, tvFirstNameText, tvGenderText, tvLastNameText, tvMSISDNText,
          tvReferralNote, tvReferralText, tvSocialConnect, tvUName, tvUserEmail);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message is
    // readable. If the ID has no name in these resources, it throws Resources.NotFoundException
    // instead of the error below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so callers see an absent layout child as a
    // null-reference error. Only the first missing view is reported, even if later ones are
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
