/*
 * Binds the views of the fragment_kios_pin layout into an immutable holder of typed references.
 * The two inflate overloads inflate that layout and pass the root to bind, which can also be
 * called directly on a root that is already inflated. bind finds each required child by ID and
 * builds the holder only when all eleven are present. Otherwise it throws, naming the first ID
 * that was not found. None of the children is an included layout, so no nested bindings are
 * involved.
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

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.OtpView;
import com.ixranix.bimatri.R;

/**
 * The fields are final and assigned once by the private constructor, which is reached only through
 * bind.
 */
public final class FragmentKiosPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnVerify;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final OtpView etOtpView;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final LinearLayout llResendCode;

  @NonNull
  public final CustomTextView tvCountdown;

  @NonNull
  public final CustomTextView tvInputCode;

  @NonNull
  public final CustomTextView tvLoginVerification;

  @NonNull
  public final CustomTextView tvOtpSentContent;

  @NonNull
  public final CustomTextView tvResendCode;

  @NonNull
  public final CustomTextView tvResetPin;

  private FragmentKiosPinBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnVerify,
      @NonNull CustomToastView errorView, @NonNull OtpView etOtpView,
      @NonNull ImageView ivMessageIcon, @NonNull LinearLayout llResendCode,
      @NonNull CustomTextView tvCountdown, @NonNull CustomTextView tvInputCode,
      @NonNull CustomTextView tvLoginVerification, @NonNull CustomTextView tvOtpSentContent,
      @NonNull CustomTextView tvResendCode, @NonNull CustomTextView tvResetPin) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.errorView = errorView;
    this.etOtpView = etOtpView;
    this.ivMessageIcon = ivMessageIcon;
    this.llResendCode = llResendCode;
    this.tvCountdown = tvCountdown;
    this.tvInputCode = tvInputCode;
    this.tvLoginVerification = tvLoginVerification;
    this.tvOtpSentContent = tvOtpSentContent;
    this.tvResendCode = tvResendCode;
    this.tvResetPin = tvResetPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the parent's type without
    // attaching the root. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kios_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiosPinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing child. The return at
    // the end of the block means the throw below runs only after a break.
    missingId: {
      id = R.id.btnVerify;
      CustomButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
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

      id = R.id.llResendCode;
      LinearLayout llResendCode = ViewBindings.findChildViewById(rootView, id);
      if (llResendCode == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      CustomTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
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

      id = R.id.tvOtpSentContent;
      CustomTextView tvOtpSentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSentContent == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      CustomTextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvResetPin;
      CustomTextView tvResetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is checked only after all lookups succeed,
      // so a wrong root type raises ClassCastException instead of the missing-view message.
      return new FragmentKiosPinBinding((ConstraintLayout) rootView, btnVerify, errorView,
          etOtpView, ivMessageIcon, llResendCode, tvCountdown, tvInputCode, tvLoginVerification,
          tvOtpSentContent, tvResendCode, tvResetPin);
    }
    // For example, if only tvResetPin is absent, id is R.id.tvResetPin at the break, and the
    // message ends in :id/tvResetPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
