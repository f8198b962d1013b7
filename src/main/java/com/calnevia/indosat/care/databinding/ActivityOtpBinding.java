/*
 * Holds typed references for the OTP layout and the nested binding of its language-change
 * template. The views are an icon, the mobile number text, an OTP entry view, resend and countdown
 * texts, an error toast view and a solid button. The static inflate overloads create
 * R.layout.activity_otp, and the bind overloads wrap a view already inflated from it. Overloads
 * without a component take the default from DataBindingUtil, and every path ends in
 * inflateInternal or the base bind.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.OtpView;

public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btSolid;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final OtpView otpView;

  /**
   * This field is a binding for the included template, not a view; the template's own views are
   * reached through it.
   */
  @NonNull
  public final TemplateLanguageChangeBinding templateLanguageChange;

  @NonNull
  public final CustomTextView tvCountDown;

  @NonNull
  public final CustomTextView tvMobileNo;

  @NonNull
  public final CustomTextView tvResend;

  /**
   * Arguments are stored in the order the subclass supplies them, and _localFieldCount is passed
   * on to ViewDataBinding to size its observed-field table.
   */
  public ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btSolid, CustomToastView errorView, ImageView ivIcon, OtpView otpView,
      TemplateLanguageChangeBinding templateLanguageChange, CustomTextView tvCountDown,
      CustomTextView tvMobileNo, CustomTextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSolid = btSolid;
    this.errorView = errorView;
    this.ivIcon = ivIcon;
    this.otpView = otpView;
    this.templateLanguageChange = templateLanguageChange;
    this.tvCountDown = tvCountDown;
    this.tvMobileNo = tvMobileNo;
    this.tvResend = tvResend;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With a null
    // root it is returned unattached.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
