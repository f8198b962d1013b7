/*
 * Exposes the views of the fragment_payment layout as typed fields. These include text views built
 * on the CustomTextView and InfoTextView controls, a RecyclerView of payment channels, and
 * nsBottomPaymentNew, which is itself a binding for an included bottom-sheet layout rather than a
 * view. Callers obtain instances through the static inflate and bind overloads. These pass the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.InfoTextView;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final FrameLayout dimView;

  @NonNull
  public final View footerDivider;

  /**
   * A Guideline only positions other ConstraintLayout children and draws nothing.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutMessages;

  @NonNull
  public final LinearLayout llBonusItems;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Held as a plain View, separate from nsBottomPaymentNew, which is a nested binding in a
   * different slot.
   */
  @NonNull
  public final View nsBottomPayment;

  /**
   * A child binding rather than a view, so its own views are reached through its fields. The
   * subclass keeps this binding's dirty state, pending checks and lifecycle owner in step with it.
   */
  @NonNull
  public final BottomsheetPaymentAmountNewBinding nsBottomPaymentNew;

  @NonNull
  public final View p2pTourScreen4;

  @NonNull
  public final RecyclerView rvPaymentChannels;

  @NonNull
  public final CustomTextView tvChoosePayment;

  @NonNull
  public final CustomTextView tvDetailsTitle;

  @NonNull
  public final InfoTextView tvInfoBalance;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalAmount;

  /**
   * The subclass passes the views positionally in exactly this parameter order. Adding, removing
   * or reordering a parameter therefore means changing that argument list too. Every field is
   * final and assigned once here.
   */
  public FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBonus, FrameLayout dimView, View footerDivider, Guideline guideline7,
      AppCompatImageView ivGift, ConstraintLayout layoutDetails, LinearLayout layoutMessages,
      LinearLayout llBonusItems, LinearLayout llItems, NestedScrollView nestedScrollView,
      View nsBottomPayment, BottomsheetPaymentAmountNewBinding nsBottomPaymentNew,
      View p2pTourScreen4, RecyclerView rvPaymentChannels, CustomTextView tvChoosePayment,
      CustomTextView tvDetailsTitle, InfoTextView tvInfoBalance, CustomTextView tvTotal,
      CustomTextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBonus = clBonus;
    this.dimView = dimView;
    this.footerDivider = footerDivider;
    this.guideline7 = guideline7;
    this.ivGift = ivGift;
    this.layoutDetails = layoutDetails;
    this.layoutMessages = layoutMessages;
    this.llBonusItems = llBonusItems;
    this.llItems = llItems;
    this.nestedScrollView = nestedScrollView;
    this.nsBottomPayment = nsBottomPayment;
    this.nsBottomPaymentNew = nsBottomPaymentNew;
    this.p2pTourScreen4 = p2pTourScreen4;
    this.rvPaymentChannels = rvPaymentChannels;
    this.tvChoosePayment = tvChoosePayment;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvInfoBalance = tvInfoBalance;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and attachToRoot false, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the component creates for fragment_payment, typed as this class.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
  }

  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the fragment_payment layout.
    return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
  }
}
