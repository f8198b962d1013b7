/*
 * Holds typed references to the views of the payment confirmation layout and offers static entry
 * points that either inflate that layout or attach to an already inflated view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_payment_confirmation,
 * and every bind overload ends in ViewDataBinding.bind with the same layout id. A concrete
 * subclass locates each view and passes it up to the constructor. The fields are final and set
 * only there, so each one points at the same view for the binding's lifetime.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract, so instances come only through the inflate or bind path;
 * FragmentPaymentConfirmationBindingImpl in this package is a subclass that supplies the located
 * views.
 */
public abstract class FragmentPaymentConfirmationBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, but the constructor assigns its arguments
   * without checking them, so the non-null promise rests on the caller having found every view.
   */
  @NonNull
  public final View cardTotalDivider;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clPaymentHeader;

  @NonNull
  public final CustomTextView customTextView1;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CustomTextView customTextView3;

  @NonNull
  public final View dividerPaymentMethod;

  @NonNull
  public final View dividerVirtualPayment;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivPaymentTypeLogo;

  @NonNull
  public final ImageView ivSandClock;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ConstraintLayout layoutBottomActions;

  @NonNull
  public final ConstraintLayout layoutPaymentDetails;

  @NonNull
  public final ConstraintLayout layoutPaymentMethod;

  @NonNull
  public final LinearLayout llProTip;

  @NonNull
  public final CustomTextView tvCopy;

  @NonNull
  public final CustomTextView tvNumber;

  @NonNull
  public final CustomTextView tvOutline;

  @NonNull
  public final CustomTextView tvPaymentDescription;

  @NonNull
  public final CustomTextView tvPaymentMethod;

  @NonNull
  public final CustomTextView tvProtipDesc;

  @NonNull
  public final CustomTextView tvProtipText;

  @NonNull
  public final CustomTextView tvRemainingTime;

  @NonNull
  public final CustomTextView tvSolid;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalAmount;

  @NonNull
  public final CustomTextView tvTransactionId;

  /**
   * The view parameters after _localFieldCount run in the alphabetical order of the field names,
   * and a subclass must pass its views in exactly this order. Neighbouring parameters often share
   * a type, such as the many CustomTextView ones, so a swapped argument would still compile but
   * would wire a field to the wrong view.
   */
  public FragmentPaymentConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cardTotalDivider, ConstraintLayout clHeader,
      ConstraintLayout clPaymentHeader, CustomTextView customTextView1,
      CustomTextView customTextView2, CustomTextView customTextView3, View dividerPaymentMethod,
      View dividerVirtualPayment, Guideline guideline7, ImageView ivPaymentTypeLogo,
      ImageView ivSandClock, ImageView ivTimer, ConstraintLayout layoutBottomActions,
      ConstraintLayout layoutPaymentDetails, ConstraintLayout layoutPaymentMethod,
      LinearLayout llProTip, CustomTextView tvCopy, CustomTextView tvNumber,
      CustomTextView tvOutline, CustomTextView tvPaymentDescription,
      CustomTextView tvPaymentMethod, CustomTextView tvProtipDesc, CustomTextView tvProtipText,
      CustomTextView tvRemainingTime, CustomTextView tvSolid, CustomTextView tvTotal,
      CustomTextView tvTotalAmount, CustomTextView tvTransactionId) {
    // Hands the component, the root view and the count of observable local fields to
    // ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTotalDivider = cardTotalDivider;
    this.clHeader = clHeader;
    this.clPaymentHeader = clPaymentHeader;
    this.customTextView1 = customTextView1;
    this.customTextView2 = customTextView2;
    this.customTextView3 = customTextView3;
    this.dividerPaymentMethod = dividerPaymentMethod;
    this.dividerVirtualPayment = dividerVirtualPayment;
    this.guideline7 = guideline7;
    this.ivPaymentTypeLogo = ivPaymentTypeLogo;
    this.ivSandClock = ivSandClock;
    this.ivTimer = ivTimer;
    this.layoutBottomActions = layoutBottomActions;
    this.layoutPaymentDetails = layoutPaymentDetails;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.llProTip = llProTip;
    this.tvCopy = tvCopy;
    this.tvNumber = tvNumber;
    this.tvOutline = tvOutline;
    this.tvPaymentDescription = tvPaymentDescription;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvProtipDesc = tvProtipDesc;
    this.tvProtipText = tvProtipText;
    this.tvRemainingTime = tvRemainingTime;
    this.tvSolid = tvSolid;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransactionId = tvTransactionId;
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by going through the two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to root, as
    // with LayoutInflater; the generic result is returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree comes back detached, with no parent
    // to build its layout params from.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_confirmation, null, false, component);
  }

  public static FragmentPaymentConfirmationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (FragmentPaymentConfirmationBinding)bind(component, view, R.layout.fragment_payment_confirmation);
  }
}
