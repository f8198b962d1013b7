/*
 * Holds typed references to the views of the fragment_login layout, whose root is a
 * ConstraintLayout. Callers get an instance from an inflate overload or from bind on a tree that
 * is already inflated. bind looks up twenty-three children by id in a fixed order and stops with a
 * NullPointerException naming the first one missing. clLogin is not looked up: bind takes it from
 * the root itself, so it and rootView always refer to the same object. Only the private
 * constructor sets the fields, and it does so once.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomTimerToastView;
import com.facebook.login.widget.LoginButton;
import com.ixranix.bimatri.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Same object as clLogin; bind passes the cast root for both, so changes made through either
   * field are visible through the other.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnContinue;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnGoogle;

  /**
   * Never null and never missing, because it is the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final CustomTextView errorView;

  @NonNull
  public final CustomTextInputEditText etMobileNumber;

  @NonNull
  public final LoginButton fbLoginButton;

  /**
   * Guidelines only place other views and draw nothing, yet bind requires both; a layout that
   * drops either one makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llViaBtn;

  @NonNull
  public final CustomTextView login;

  /**
   * A descendant of the root ConstraintLayout, not the root; the root is not scrollable through
   * this binding's rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextInputLayout tilMobileNumber;

  @NonNull
  public final CustomTimerToastView timeErrorView;

  @NonNull
  public final CustomTextView tvFacebook;

  @NonNull
  public final CustomTextView tvGoogle;

  @NonNull
  public final CustomMaterialButton tvLearnMore;

  @NonNull
  public final CustomTextView tvMessageNonMyIm3;

  @NonNull
  public final CustomTextView tvMobileNumberLabel;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final CustomTextView tvOrContinueOptionText;

  @NonNull
  public final CustomTextView tvTermsPolicy;

  @NonNull
  public final CustomTextView tvWelcome;

  /**
   * Private, so only bind creates instances; it passes the root twice, once as rootView and once
   * as clLogin, with the found views in declaration order.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnContinue, @NonNull LinearLayout btnFacebook,
      @NonNull LinearLayout btnGoogle, @NonNull ConstraintLayout clLogin,
      @NonNull CustomTextView errorView, @NonNull CustomTextInputEditText etMobileNumber,
      @NonNull LoginButton fbLoginButton, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull LinearLayout llMobileNumber,
      @NonNull LinearLayout llViaBtn, @NonNull CustomTextView login,
      @NonNull ScrollView scrollView, @NonNull CustomTextInputLayout tilMobileNumber,
      @NonNull CustomTimerToastView timeErrorView, @NonNull CustomTextView tvFacebook,
      @NonNull CustomTextView tvGoogle, @NonNull CustomMaterialButton tvLearnMore,
      @NonNull CustomTextView tvMessageNonMyIm3, @NonNull CustomTextView tvMobileNumberLabel,
      @NonNull CustomTextView tvMsg, @NonNull CustomTextView tvOrContinueOptionText,
      @NonNull CustomTextView tvTermsPolicy, @NonNull CustomTextView tvWelcome) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.clLogin = clLogin;
    this.errorView = errorView;
    this.etMobileNumber = etMobileNumber;
    this.fbLoginButton = fbLoginButton;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.llMobileNumber = llMobileNumber;
    this.llViaBtn = llViaBtn;
    this.login = login;
    this.scrollView = scrollView;
    this.tilMobileNumber = tilMobileNumber;
    this.timeErrorView = timeErrorView;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvLearnMore = tvLearnMore;
    this.tvMessageNonMyIm3 = tvMessageNonMyIm3;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvMsg = tvMsg;
    this.tvOrContinueOptionText = tvOrContinueOptionText;
    this.tvTermsPolicy = tvTermsPolicy;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use
    // constraint-specific APIs on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById skips rootView itself and searches its descendants, returning null on no
      // match. A view of another class under this id throws ClassCastException at the assignment
      // instead of reaching the missing-view error.
      CustomMaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      LinearLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      LinearLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      // Taken from rootView directly, because findChildViewById never returns the root. The cast
      // runs after the first three lookups: a missing btnContinue, btnFacebook or btnGoogle is
      // still reported by name, but a root of another type throws ClassCastException here, before
      // the later views are checked.
      ConstraintLayout clLogin = (ConstraintLayout) rootView;

      id = R.id.errorView;
      CustomTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      CustomTextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.fbLoginButton;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llViaBtn;
      LinearLayout llViaBtn = ViewBindings.findChildViewById(rootView, id);
      if (llViaBtn == null) {
        break missingId;
      }

      id = R.id.login;
      CustomTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      CustomTextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.timeErrorView;
      CustomTimerToastView timeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (timeErrorView == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      CustomTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      CustomTextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      CustomMaterialButton tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvMessageNonMyIm3;
      CustomTextView tvMessageNonMyIm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNonMyIm3 == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberLabel;
      CustomTextView tvMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOrContinueOptionText;
      CustomTextView tvOrContinueOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrContinueOptionText == null) {
        break missingId;
      }

      id = R.id.tvTermsPolicy;
      CustomTextView tvTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPolicy == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      CustomTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root is cast a second time for
      // rootView, giving the same object as clLogin. Eleven parameters are CustomTextView and two
      // are Guideline, so the order here must match the constructor exactly; a swap would compile
      // but bind wrong views.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnContinue, btnFacebook,
          btnGoogle, clLogin, errorView, etMobileNumber, fbLoginButton, guideline, guideline1,
          llMobileNumber, llViaBtn, login, scrollView, tilMobileNumber, timeErrorView, tvFacebook,
          tvGoogle, tvLearnMore, tvMessageNonMyIm3, tvMobileNumberLabel, tvMsg,
          tvOrContinueOptionText, tvTermsPolicy, tvWelcome);
    }
    // getResourceName returns "package:type/entry", so a missing welcome text reads as
    // "com.ixranix.bimatri:id/tvWelcome".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absence is reported: if both errorView and tvWelcome are missing, id was set
    // to R.id.errorView when the block was left, so the message names errorView and tvWelcome is
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
