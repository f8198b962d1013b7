/*
 * Holds typed references to the views of the payment status layout, plus the binding of one
 * included layout, and offers static entry points that inflate the layout or attach to an inflated
 * view. As with the confirmation binding, every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with
 * R.layout.fragment_payment_status_new. A concrete subclass locates the views and passes them to
 * the constructor. Unlike the confirmation binding, the root ConstraintLayout is a field of this
 * class.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract; FragmentPaymentStatusNewBindingImpl in this package is a subclass that fills these
 * fields.
 */
public abstract class FragmentPaymentStatusNewBinding extends ViewDataBinding {
  /**
   * Not a view but the child binding of an included layout, and its own views are reached through
   * it. The subclass forwards invalidation, pending checks, the lifecycle owner and binding passes
   * to it.
   */
  @NonNull
  public final BonusYouGetItemBinding bonusYouGetView;

  @NonNull
  public final View cardTotalDivider;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clTotalHorizontal;

  @NonNull
  public final CardView cvDetails;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStatusBG;

  @NonNull
  public final ConstraintLayout layoutBottomActions;

  @NonNull
  public final LinearLayout layoutTransactionHistory;

  @NonNull
  public final LinearLayout llBonusHeader;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llPaymentHeader;

  @NonNull
  public final LinearLayout llProTip;

  @NonNull
  public final LinearLayout llTotalVertical;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The root of the inflated tree, exposed here so callers can reach it without casting getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvIMPoinRewardMsg;

  @NonNull
  public final CustomTextView tvOutline;

  @NonNull
  public final CustomTextView tvProtipDesc;

  @NonNull
  public final CustomTextView tvProtipText;

  @NonNull
  public final CustomTextView tvSeeTransactionDetails;

  @NonNull
  public final CustomTextView tvSeeTransactionHistory;

  @NonNull
  public final CustomTextView tvSolid;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotal;

  /**
   * A separate view from tvTotalAmount, with its own id and slot, so setting one leaves the other
   * unchanged.
   */
  @NonNull
  public final CustomTextView tvTotalAmnt;

  @NonNull
  public final CustomTextView tvTotalAmount;

  /**
   * The parameters after _localFieldCount run in the alphabetical order of the field names,
   * starting with the nested binding. A subclass must keep this order, because many neighbouring
   * parameters share a type, so a swap would compile but wire a field to the wrong view.
   */
  public FragmentPaymentStatusNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BonusYouGetItemBinding bonusYouGetView, View cardTotalDivider,
      ConstraintLayout clBonus, ConstraintLayout clTotalHorizontal, CardView cvDetails,
      Guideline guideline7, ImageView ivIcon, ImageView ivStatusBG,
      ConstraintLayout layoutBottomActions, LinearLayout layoutTransactionHistory,
      LinearLayout llBonusHeader, LinearLayout llItems, LinearLayout llPaymentHeader,
      LinearLayout llProTip, LinearLayout llTotalVertical, NestedScrollView nestedScrollView,
      ConstraintLayout rootLayout, CustomTextView tvDesc, CustomTextView tvIMPoinRewardMsg,
      CustomTextView tvOutline, CustomTextView tvProtipDesc, CustomTextView tvProtipText,
      CustomTextView tvSeeTransactionDetails, CustomTextView tvSeeTransactionHistory,
      CustomTextView tvSolid, CustomTextView tvTitle, CustomTextView tvTotal,
      CustomTextView tvTotalAmnt, CustomTextView tvTotalAmount) {
    // Passes the component, the root and the count of observable local fields up before any field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusYouGetView = bonusYouGetView;
    this.cardTotalDivider = cardTotalDivider;
    this.clBonus = clBonus;
    this.clTotalHorizontal = clTotalHorizontal;
    this.cvDetails = cvDetails;
    this.guideline7 = guideline7;
    this.ivIcon = ivIcon;
    this.ivStatusBG = ivStatusBG;
    this.layoutBottomActions = layoutBottomActions;
    this.layoutTransactionHistory = layoutTransactionHistory;
    this.llBonusHeader = llBonusHeader;
    this.llItems = llItems;
    this.llPaymentHeader = llPaymentHeader;
    this.llProTip = llProTip;
    this.llTotalVertical = llTotalVertical;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.tvDesc = tvDesc;
    this.tvIMPoinRewardMsg = tvIMPoinRewardMsg;
    this.tvOutline = tvOutline;
    this.tvProtipDesc = tvProtipDesc;
    this.tvProtipText = tvProtipText;
    this.tvSeeTransactionDetails = tvSeeTransactionDetails;
    this.tvSeeTransactionHistory = tvSeeTransactionHistory;
    this.tvSolid = tvSolid;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalAmnt = tvTotalAmnt;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static FragmentPaymentStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentStatusNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it, as with
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_status_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the tree is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_status_new, null, false, component);
  }

  public static FragmentPaymentStatusNewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentStatusNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (FragmentPaymentStatusNewBinding)bind(component, view, R.layout.fragment_payment_status_new);
  }
}
