/*
 * Declares the typed view holder for popup_advpayment_info_dialog, with five final references to
 * the banner container, icon, title, message and OK button, plus static factories. Each bind and
 * inflate overload that has no component argument fills in DataBindingUtil.getDefaultComponent().
 * It then forwards to the overload that takes a component, which calls the ViewDataBinding helpers
 * with this layout's resource id and casts the result. The concrete subclass supplies the view
 * objects through the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class PopupAdvpaymentInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomButton tvOK;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Each view is stored once, and the fields are final, so a binding can never be pointed at other
   * views after construction.
   */
  public PopupAdvpaymentInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBanner, ImageView ivIcon, CustomTextView tvMessage,
      CustomButton tvOK, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBanner = clBanner;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  public static PopupAdvpaymentInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAdvpaymentInfoDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for this layout id on the given view, and
    // the cast assumes the view was inflated from popup_advpayment_info_dialog.
    return (PopupAdvpaymentInfoDialogBinding)bind(component, view, R.layout.popup_advpayment_info_dialog);
  }

  @NonNull
  public static PopupAdvpaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupAdvpaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAdvpaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopupAdvpaymentInfoDialogBinding)inflateInternal(inflater, R.layout.popup_advpayment_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupAdvpaymentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attachToRoot returns the inflated root unattached, for
    // the caller to place.
    return (PopupAdvpaymentInfoDialogBinding)inflateInternal(inflater, R.layout.popup_advpayment_info_dialog, null, false, component);
  }
}
