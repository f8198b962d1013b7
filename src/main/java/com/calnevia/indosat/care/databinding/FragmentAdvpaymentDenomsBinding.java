/*
 * Gives typed, final references to the views of the fragment_advpayment_denoms layout, along with
 * static factories that create or attach the binding. Callers either inflate the layout through an
 * inflate overload, which hands off to ViewDataBinding.inflateInternal with the layout's resource
 * id, or wrap an already inflated view through bind. Either way the result is an instance of a
 * subclass whose constructor locates each view and passes it into the constructor here, so every
 * field is fixed once and never reassigned. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take it
 * explicitly.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomAutoCompleteTextView;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomCheckBox;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

/**
 * Declares no layout variables of its own; executeBindings and the dirty-flag bookkeeping that
 * ViewDataBinding leaves abstract are supplied by the subclass.
 */
public abstract class FragmentAdvpaymentDenomsBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomTextView btnSeeDetails;

  @NonNull
  public final CustomCheckBox cbTermsConditions;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clpoint;

  @NonNull
  public final CustomTextInputLayout ctilMobile;

  @NonNull
  public final CustomTextView customTextView3;

  @NonNull
  public final LinearLayout cvRow;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final CustomAutoCompleteTextView etMobile;

  /**
   * A second CustomAutoCompleteTextView, separate from etMobile, found through the id etMobiles.
   */
  @NonNull
  public final CustomAutoCompleteTextView etMobiles;

  @NonNull
  public final FrameLayout flNumber;

  @NonNull
  public final ImageView ivChecking;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivInfoAdvPayment;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivPhonebook;

  @NonNull
  public final ImageView ivPhonebooks;

  @NonNull
  public final CardView layoutBottomActions;

  @NonNull
  public final LinearLayout layoutTopUpSell;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llInfoAdvPayment;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final CustomTextView prefix;

  @NonNull
  public final FrameLayout rlMobile;

  @NonNull
  public final RecyclerView rvAmounts;

  @NonNull
  public final CustomTextView tvAmountsTitle;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvBonus;

  @NonNull
  public final CustomTextView tvChangeNumber;

  @NonNull
  public final CustomTextView tvChecking;

  @NonNull
  public final CustomTextView tvNumber;

  @NonNull
  public final CustomTextView tvPackTitle;

  @NonNull
  public final CustomTextView tvSeeDetails;

  @NonNull
  public final CustomTextView tvTermsConditions;

  @NonNull
  public final CustomTextView tvWarningTransactionsLimit;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the shown
   * subclass passes 0. The views arrive in alphabetical field order, not in the array-slot order
   * the subclass found them in, so adding a view means inserting a parameter at the matching
   * position here, adding the field, and adding the cast at the same position in the subclass
   * call.
   */
  public FragmentAdvpaymentDenomsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btnContinue, CustomTextView btnSeeDetails,
      CustomCheckBox cbTermsConditions, ConstraintLayout clBonus, ConstraintLayout clpoint,
      CustomTextInputLayout ctilMobile, CustomTextView customTextView3, LinearLayout cvRow,
      View divider, CustomToastView errorView, CustomAutoCompleteTextView etMobile,
      CustomAutoCompleteTextView etMobiles, FrameLayout flNumber, ImageView ivChecking,
      AppCompatImageView ivGift, AppCompatImageView ivInfoAdvPayment, ImageView ivPayType,
      ImageView ivPhonebook, ImageView ivPhonebooks, CardView layoutBottomActions,
      LinearLayout layoutTopUpSell, LinearLayout llAmount, LinearLayout llBalance,
      LinearLayout llInfoAdvPayment, LinearLayout llTermsCondition, CustomTextView prefix,
      FrameLayout rlMobile, RecyclerView rvAmounts, CustomTextView tvAmountsTitle,
      CustomTextView tvBalance, CustomTextView tvBonus, CustomTextView tvChangeNumber,
      CustomTextView tvChecking, CustomTextView tvNumber, CustomTextView tvPackTitle,
      CustomTextView tvSeeDetails, CustomTextView tvTermsConditions,
      CustomTextView tvWarningTransactionsLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSeeDetails = btnSeeDetails;
    this.cbTermsConditions = cbTermsConditions;
    this.clBonus = clBonus;
    this.clpoint = clpoint;
    this.ctilMobile = ctilMobile;
    this.customTextView3 = customTextView3;
    this.cvRow = cvRow;
    this.divider = divider;
    this.errorView = errorView;
    this.etMobile = etMobile;
    this.etMobiles = etMobiles;
    this.flNumber = flNumber;
    this.ivChecking = ivChecking;
    this.ivGift = ivGift;
    this.ivInfoAdvPayment = ivInfoAdvPayment;
    this.ivPayType = ivPayType;
    this.ivPhonebook = ivPhonebook;
    this.ivPhonebooks = ivPhonebooks;
    this.layoutBottomActions = layoutBottomActions;
    this.layoutTopUpSell = layoutTopUpSell;
    this.llAmount = llAmount;
    this.llBalance = llBalance;
    this.llInfoAdvPayment = llInfoAdvPayment;
    this.llTermsCondition = llTermsCondition;
    this.prefix = prefix;
    this.rlMobile = rlMobile;
    this.rvAmounts = rvAmounts;
    this.tvAmountsTitle = tvAmountsTitle;
    this.tvBalance = tvBalance;
    this.tvBonus = tvBonus;
    this.tvChangeNumber = tvChangeNumber;
    this.tvChecking = tvChecking;
    this.tvNumber = tvNumber;
    this.tvPackTitle = tvPackTitle;
    this.tvSeeDetails = tvSeeDetails;
    this.tvTermsConditions = tvTermsConditions;
    this.tvWarningTransactionsLimit = tvWarningTransactionsLimit;
  }

  @NonNull
  public static FragmentAdvpaymentDenomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvpaymentDenomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_advpayment_denoms and returns the binding for it,
    // typed by the explicit generic argument.
    return ViewDataBinding.<FragmentAdvpaymentDenomsBinding>inflateInternal(inflater, R.layout.fragment_advpayment_denoms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvpaymentDenomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvpaymentDenomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, which makes this the detached form of the
    // four-argument overload.
    return ViewDataBinding.<FragmentAdvpaymentDenomsBinding>inflateInternal(inflater, R.layout.fragment_advpayment_denoms, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_advpayment_denoms instead of inflating a new one.
   */
  public static FragmentAdvpaymentDenomsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvpaymentDenomsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast; view must be
    // the root of this layout for the cast to hold.
    return (FragmentAdvpaymentDenomsBinding)bind(component, view, R.layout.fragment_advpayment_denoms);
  }
}
