/*
 * Declares the five view fields of the loyalty QR-code popup and the static factory methods for
 * R.layout.popup_loyalty_qrcode_dialog_new. The plain overloads pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding's bind or inflateInternal and
 * cast the result to this class. The views are fixed once in the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Each field is final and non-null, so it is set only by the constructor.
 */
public abstract class PopupLoyaltyQrcodeDialogNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final LinearLayout llQRFailure;

  @NonNull
  public final ProgressBar pbQR;

  @NonNull
  public final CustomTextView tvSolid;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Views arrive in field-name order. tvSolid and tvTitle share CustomTextView, so swapping them
   * would still compile.
   */
  public PopupLoyaltyQrcodeDialogNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQRCode, LinearLayout llQRFailure, ProgressBar pbQR,
      CustomTextView tvSolid, CustomTextView tvTitle) {
    // The parent stores the component and root, and sizes its observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQRCode = ivQRCode;
    this.llQRFailure = llQRFailure;
    this.pbQR = pbQR;
    this.tvSolid = tvSolid;
    this.tvTitle = tvTitle;
  }

  public static PopupLoyaltyQrcodeDialogNewBinding bind(@NonNull View view) {
    // The default component may be null when none was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLoyaltyQrcodeDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLoyaltyQrcodeDialogNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is not of this type.
    return (PopupLoyaltyQrcodeDialogNewBinding)bind(component, view, R.layout.popup_loyalty_qrcode_dialog_new);
  }

  @Deprecated
  @NonNull
  public static PopupLoyaltyQrcodeDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root is used for layout
    // params either way.
    return (PopupLoyaltyQrcodeDialogNewBinding)inflateInternal(inflater, R.layout.popup_loyalty_qrcode_dialog_new, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLoyaltyQrcodeDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLoyaltyQrcodeDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unresolved until the caller adds the view
    // with its own params.
    return (PopupLoyaltyQrcodeDialogNewBinding)inflateInternal(inflater, R.layout.popup_loyalty_qrcode_dialog_new, null, false, component);
  }
}
