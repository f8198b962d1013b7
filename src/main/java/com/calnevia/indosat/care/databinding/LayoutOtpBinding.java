/*
 * Exposes the seven views of layout_otp as final fields and provides static inflate and bind
 * factories for that layout. Overloads without a component argument fetch DataBindingUtil's
 * default component and delegate. Every path ends in inflateInternal or the inherited bind, each
 * given R.layout.layout_otp. The object returned is a concrete subclass that fills these fields
 * from the view tree.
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

public abstract class LayoutOtpBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btVerify;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final CustomTextView tvCountDown;

  @NonNull
  public final CustomTextView tvMobileNo;

  @NonNull
  public final CustomTextView tvResend;

  /**
   * Views arrive already cast by the subclass. The parameter order, not the layout order, decides
   * which view lands in which field, and the fields cannot be reassigned afterwards.
   */
  public LayoutOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btVerify, CustomToastView errorView, ImageView ivIcon, OtpView otpView,
      CustomTextView tvCountDown, CustomTextView tvMobileNo, CustomTextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVerify = btVerify;
    this.errorView = errorView;
    this.ivIcon = ivIcon;
    this.otpView = otpView;
    this.tvCountDown = tvCountDown;
    this.tvMobileNo = tvMobileNo;
    this.tvResend = tvResend;
  }

  @NonNull
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, so the caller is responsible for
    // placing the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the views join root at once. With false, root only supplies layout
    // params for the new tree.
    return ViewDataBinding.<LayoutOtpBinding>inflateInternal(inflater, R.layout.layout_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOtpBinding>inflateInternal(inflater, R.layout.layout_otp, null, false, component);
  }

  public static LayoutOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by bind is narrowed to LayoutOtpBinding. The view should be the
    // root inflated from layout_otp.
    return (LayoutOtpBinding)bind(component, view, R.layout.layout_otp);
  }
}
