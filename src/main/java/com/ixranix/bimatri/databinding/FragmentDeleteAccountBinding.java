/*
 * Gives the fragment_delete_account screen a typed handle on its ConstraintLayout root and
 * fourteen required child views. These include a button, a checkbox, a toast view, an account
 * profile control, image views, text views and three nested ConstraintLayouts. The inflate
 * overloads only create the tree and optionally attach it; all lookups happen in bind. bind walks
 * the IDs in declaration order and throws with the resource name of the first missing one;
 * otherwise it returns an instance whose fields are never reassigned. Each call yields a new
 * binding over the given tree.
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

import com.selvifen.controls.CustomAccountProfile;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnDeleteAccount;

  @NonNull
  public final CustomAccountProfile capAccountPage;

  @NonNull
  public final CustomCheckbox cbTermsAndConditions;

  /**
   * Looked up beneath the root like any other child; sharing the root's class does not make it the
   * root.
   */
  @NonNull
  public final ConstraintLayout clNonTelco;

  @NonNull
  public final ConstraintLayout clProfileInfo;

  @NonNull
  public final ConstraintLayout clTelcoUser;

  @NonNull
  public final CustomToastView customToast;

  @NonNull
  public final AppCompatImageView ivSocialLogin;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTermsAndConditionText;

  @NonNull
  public final CustomTextView tvTittle;

  @NonNull
  public final CustomTextView tvUName;

  @NonNull
  public final CustomTextView tvUserEmail;

  /**
   * Private; only bind calls it, passing the cast root and the fourteen looked-up views in field
   * order.
   */
  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnDeleteAccount, @NonNull CustomAccountProfile capAccountPage,
      @NonNull CustomCheckbox cbTermsAndConditions, @NonNull ConstraintLayout clNonTelco,
      @NonNull ConstraintLayout clProfileInfo, @NonNull ConstraintLayout clTelcoUser,
      @NonNull CustomToastView customToast, @NonNull AppCompatImageView ivSocialLogin,
      @NonNull AppCompatImageView ivUserProfile, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvTermsAndConditionText, @NonNull CustomTextView tvTittle,
      @NonNull CustomTextView tvUName, @NonNull CustomTextView tvUserEmail) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.capAccountPage = capAccountPage;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.clNonTelco = clNonTelco;
    this.clProfileInfo = clProfileInfo;
    this.clTelcoUser = clTelcoUser;
    this.customToast = customToast;
    this.ivSocialLogin = ivSocialLogin;
    this.ivUserProfile = ivUserProfile;
    this.tvDesc = tvDesc;
    this.tvTermsAndConditionText = tvTermsAndConditionText;
    this.tvTittle = tvTittle;
    this.tvUName = tvUName;
    this.tvUserEmail = tvUserEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with a null parent and no attaching; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only as a source of layout params. Attaching waits for the addView below, so
    // bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnDeleteAccount;
      // Assigning the generic lookup to CustomButton casts it implicitly, so a different view
      // class under this ID throws ClassCastException rather than being reported as missing.
      CustomButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.capAccountPage;
      CustomAccountProfile capAccountPage = ViewBindings.findChildViewById(rootView, id);
      if (capAccountPage == null) {
        break missingId;
      }

      id = R.id.cbTermsAndConditions;
      CustomCheckbox cbTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.clNonTelco;
      ConstraintLayout clNonTelco = ViewBindings.findChildViewById(rootView, id);
      if (clNonTelco == null) {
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

      id = R.id.customToast;
      // The lookup order here only decides which ID is reported. If both customToast and tvDesc
      // were absent, customToast is named because the break happens first.
      CustomToastView customToast = ViewBindings.findChildViewById(rootView, id);
      if (customToast == null) {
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

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionText;
      CustomTextView tvTermsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionText == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tvUName;
      CustomTextView tvUName = ViewBindings.findChildViewById(rootView, id);
      if (tvUName == null) {
        break missingId;
      }

      // The last of fourteen checks; reaching it means all earlier views were found.
      id = R.id.tvUserEmail;
      CustomTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      // Reached only with every view non-null. The cast makes a root that is not a
      // ConstraintLayout fail with ClassCastException.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, btnDeleteAccount,
          capAccountPage, cbTermsAndConditions, clNonTelco, clProfileInfo, clTelcoUser,
          customToast, ivSocialLogin, ivUserProfile, tvDesc, tvTermsAndConditionText, tvTittle,
          tvUName, tvUserEmail);
    }
    // Reached only by a break, and id still holds the failed ID. If btnDeleteAccount is missing,
    // no other view is looked up and the message ends with btnDeleteAccount's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
