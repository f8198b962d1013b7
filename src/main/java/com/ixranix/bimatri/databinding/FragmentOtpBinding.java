/*
 * Holds typed, non-null references to the twenty-one named child views of the fragment_otp layout,
 * plus its ConstraintLayout root. The inflate overloads create the layout and pass its root to
 * bind, and bind is also usable on a root inflated elsewhere. bind looks up each child by id in a
 * fixed order and stops at the first missing one with a NullPointerException naming that id. It
 * builds the binding only when every lookup succeeds, so no field is ever null. All fields are
 * final and assigned once in the private constructor.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomTimerToastView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.GradientTextView;
import com.selvifen.controls.OtpView;
import com.ixranix.bimatri.R;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnVerify;

  @NonNull
  public final LottieAnimationView circularProgressBar;

  /**
   * A CustomToastView, unlike timererrorView below, which is a CustomTimerToastView under its own
   * id; the two are separate views.
   */
  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final OtpView etOtpView;

  @NonNull
  public final ImageView ivMessageIcon;

  /**
   * Despite the iv prefix this is a LottieAnimationView, not an ImageView, so it takes animation
   * calls in the same way as circularProgressBar.
   */
  @NonNull
  public final LottieAnimationView ivMobile;

  @NonNull
  public final ImageView ivOTPType;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LinearLayout llResendCode;

  @NonNull
  public final LinearLayout llViaSmsContent;

  @NonNull
  public final CustomTimerToastView timererrorView;

  @NonNull
  public final CustomTextView tvCountdown;

  @NonNull
  public final CustomTextView tvEmail;

  @NonNull
  public final CustomTextView tvInputCode;

  @NonNull
  public final CustomTextView tvLoginVerification;

  @NonNull
  public final CustomTextView tvMSISDN;

  @NonNull
  public final CustomTextView tvOtpSentContent;

  @NonNull
  public final CustomTextView tvPleaseWait;

  @NonNull
  public final CustomTextView tvResendCode;

  /**
   * A GradientTextView, while every other tv field here is a CustomTextView.
   */
  @NonNull
  public final GradientTextView tvTimer;

  @NonNull
  public final CustomTextView tvVerifyingYourNumber;

  /**
   * Argument order must match the call at the end of bind. Nine parameters are CustomTextView,
   * three are LinearLayout, and two each are ImageView and LottieAnimationView, so swapping two of
   * the same type would still compile but attach the wrong views to the fields.
   */
  private FragmentOtpBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnVerify,
      @NonNull LottieAnimationView circularProgressBar, @NonNull CustomToastView errorView,
      @NonNull OtpView etOtpView, @NonNull ImageView ivMessageIcon,
      @NonNull LottieAnimationView ivMobile, @NonNull ImageView ivOTPType,
      @NonNull LinearLayout llLoader, @NonNull LinearLayout llResendCode,
      @NonNull LinearLayout llViaSmsContent, @NonNull CustomTimerToastView timererrorView,
      @NonNull CustomTextView tvCountdown, @NonNull CustomTextView tvEmail,
      @NonNull CustomTextView tvInputCode, @NonNull CustomTextView tvLoginVerification,
      @NonNull CustomTextView tvMSISDN, @NonNull CustomTextView tvOtpSentContent,
      @NonNull CustomTextView tvPleaseWait, @NonNull CustomTextView tvResendCode,
      @NonNull GradientTextView tvTimer, @NonNull CustomTextView tvVerifyingYourNumber) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.circularProgressBar = circularProgressBar;
    this.errorView = errorView;
    this.etOtpView = etOtpView;
    this.ivMessageIcon = ivMessageIcon;
    this.ivMobile = ivMobile;
    this.ivOTPType = ivOTPType;
    this.llLoader = llLoader;
    this.llResendCode = llResendCode;
    this.llViaSmsContent = llViaSmsContent;
    this.timererrorView = timererrorView;
    this.tvCountdown = tvCountdown;
    this.tvEmail = tvEmail;
    this.tvInputCode = tvInputCode;
    this.tvLoginVerification = tvLoginVerification;
    this.tvMSISDN = tvMSISDN;
    this.tvOtpSentContent = tvOtpSentContent;
    this.tvPleaseWait = tvPleaseWait;
    this.tvResendCode = tvResendCode;
    this.tvTimer = tvTimer;
    this.tvVerifyingYourNumber = tvVerifyingYourNumber;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, which is the view to place on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params, and always attaches manually
    // afterwards. With attachToParent true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      // Lookups run in field order. Only the first missing view is reported, even if several are
      // absent.
      id = R.id.btnVerify;
      CustomButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      LottieAnimationView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      CustomToastView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etOtpView;
      OtpView etOtpView = ViewBindings.findChildViewById(rootView, id);
      if (etOtpView == null) {
        break missingId;
      }

      id = R.id.ivMessageIcon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      LottieAnimationView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.ivOTPType;
      ImageView ivOTPType = ViewBindings.findChildViewById(rootView, id);
      if (ivOTPType == null) {
        break missingId;
      }

      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.llResendCode;
      LinearLayout llResendCode = ViewBindings.findChildViewById(rootView, id);
      if (llResendCode == null) {
        break missingId;
      }

      id = R.id.llViaSmsContent;
      LinearLayout llViaSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (llViaSmsContent == null) {
        break missingId;
      }

      id = R.id.timererrorView;
      CustomTimerToastView timererrorView = ViewBindings.findChildViewById(rootView, id);
      if (timererrorView == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      CustomTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      CustomTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInputCode;
      CustomTextView tvInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCode == null) {
        break missingId;
      }

      id = R.id.tvLoginVerification;
      CustomTextView tvLoginVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVerification == null) {
        break missingId;
      }

      id = R.id.tvMSISDN;
      CustomTextView tvMSISDN = ViewBindings.findChildViewById(rootView, id);
      if (tvMSISDN == null) {
        break missingId;
      }

      id = R.id.tvOtpSentContent;
      CustomTextView tvOtpSentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSentContent == null) {
        break missingId;
      }

      id = R.id.tvPleaseWait;
      CustomTextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      CustomTextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      GradientTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVerifyingYourNumber;
      CustomTextView tvVerifyingYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyingYourNumber == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOtpBinding((ConstraintLayout) rootView, btnVerify, circularProgressBar,
          errorView, etOtpView, ivMessageIcon, ivMobile, ivOTPType, llLoader, llResendCode,
          llViaSmsContent, timererrorView, tvCountdown, tvEmail, tvInputCode, tvLoginVerification,
          tvMSISDN, tvOtpSentContent, tvPleaseWait, tvResendCode, tvTimer, tvVerifyingYourNumber);
    }
    // For example, if btnVerify through tvCountdown are found but tvEmail is missing, id still
    // holds R.id.tvEmail, and getResourceName turns it into the full package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
