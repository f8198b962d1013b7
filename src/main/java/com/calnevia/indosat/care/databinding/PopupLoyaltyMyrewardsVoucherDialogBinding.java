/*
 * Declares the ten view fields of the rewards-voucher popup and the static ways to obtain a
 * binding for R.layout.popup_loyalty_myrewards_voucher_dialog. The non-deprecated overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * ViewDataBinding's bind or inflateInternal and cast the returned binding to this type. The fields
 * are assigned once in the constructor and cannot change afterward.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Subclasses supply the views; this class only stores them and routes creation through the parent.
 */
public abstract class PopupLoyaltyMyrewardsVoucherDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CardView layoutCoupon;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final CustomTextView tvCopy;

  @NonNull
  public final CustomTextView tvDialogTitle;

  @NonNull
  public final CustomTextView tvExpiresOn;

  @NonNull
  public final CustomTextView tvOK;

  @NonNull
  public final CustomTextView tvProductName;

  @NonNull
  public final CustomTextView tvVoucher;

  /**
   * The ten views arrive in field-name order. Six are CustomTextView and two are ImageView, so an
   * argument swapped within either group still compiles and only shows up on screen.
   */
  public PopupLoyaltyMyrewardsVoucherDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivIcon, CardView layoutCoupon,
      RelativeLayout layoutHeader, CustomTextView tvCopy, CustomTextView tvDialogTitle,
      CustomTextView tvExpiresOn, CustomTextView tvOK, CustomTextView tvProductName,
      CustomTextView tvVoucher) {
    // The parent records the component, the root and how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.layoutCoupon = layoutCoupon;
    this.layoutHeader = layoutHeader;
    this.tvCopy = tvCopy;
    this.tvDialogTitle = tvDialogTitle;
    this.tvExpiresOn = tvExpiresOn;
    this.tvOK = tvOK;
    this.tvProductName = tvProductName;
    this.tvVoucher = tvVoucher;
  }

  public static PopupLoyaltyMyrewardsVoucherDialogBinding bind(@NonNull View view) {
    // Uses the default component on DataBindingUtil, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLoyaltyMyrewardsVoucherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLoyaltyMyrewardsVoucherDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException when the view's binding is of another class.
    return (PopupLoyaltyMyrewardsVoucherDialogBinding)bind(component, view, R.layout.popup_loyalty_myrewards_voucher_dialog);
  }

  @Deprecated
  @NonNull
  public static PopupLoyaltyMyrewardsVoucherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated with root as parent and attached only when attachToRoot is true.
    return (PopupLoyaltyMyrewardsVoucherDialogBinding)inflateInternal(inflater, R.layout.popup_loyalty_myrewards_voucher_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLoyaltyMyrewardsVoucherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLoyaltyMyrewardsVoucherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unresolved, so the caller must give it
    // layout params when adding it.
    return (PopupLoyaltyMyrewardsVoucherDialogBinding)inflateInternal(inflater, R.layout.popup_loyalty_myrewards_voucher_dialog, null, false, component);
  }
}
