/*
 * Declares, for the fragment_balance_transfer layout, a binding base class. It holds one final
 * reference to each view that has an id and offers static factories to obtain an instance. A
 * subclass resolves the views and passes them to the constructor, so callers reach views through
 * the public fields instead of looking them up. Every factory ends in either bind(component, view,
 * layoutId) or inflateInternal with the same layout id. The overloads that take no component
 * supply DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomAutoCompleteTextView;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomSuffixEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.InfoTextView;

public abstract class FragmentBalanceTransferBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnChooseNominal;

  @NonNull
  public final CustomTextView btnContinue;

  @NonNull
  public final CustomButton btnInputAmount;

  @NonNull
  public final ConstraintLayout clAlert;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final ConstraintLayout clViewRecentTransactionHistory;

  @NonNull
  public final ConstraintLayout clVoucher;

  @NonNull
  public final CustomTextInputLayout ctilEnterAmount;

  @NonNull
  public final CustomTextInputLayout ctilMobile;

  @NonNull
  public final CustomTextView customTextView1;

  @NonNull
  public final CustomTextView customTextView3;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final CustomSuffixEditText etEnterAmount;

  @NonNull
  public final CustomAutoCompleteTextView etMobile;

  @NonNull
  public final FrameLayout flNumber;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPhonebook;

  @NonNull
  public final ConstraintLayout layoutBottomActions;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final RecyclerView rvAmounts;

  @NonNull
  public final CustomTextView tvAlert;

  @NonNull
  public final CustomTextView tvChangeNumber;

  /**
   * tvInfo is typed InfoTextView rather than CustomTextView. The field type must agree with the
   * cast the subclass applies to the same slot, or construction throws a ClassCastException.
   */
  @NonNull
  public final InfoTextView tvInfo;

  @NonNull
  public final CustomTextView tvRecentAmount;

  @NonNull
  public final CustomTextView tvSeeTransactionHistory;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalAmount;

  /**
   * The parameters arrive in alphabetical field order, from btnChooseNominal to tvTotalAmount, not
   * in layout order. The subclass casts each mapped slot to the matching type. Adding, removing or
   * retyping a view therefore means updating this list, the assignments below and the subclass
   * call together; otherwise a ClassCastException or a swapped reference follows.
   */
  public FragmentBalanceTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnChooseNominal, CustomTextView btnContinue, CustomButton btnInputAmount,
      ConstraintLayout clAlert, ConstraintLayout clTotal,
      ConstraintLayout clViewRecentTransactionHistory, ConstraintLayout clVoucher,
      CustomTextInputLayout ctilEnterAmount, CustomTextInputLayout ctilMobile,
      CustomTextView customTextView1, CustomTextView customTextView3, View divider,
      CustomToastView errorView, CustomSuffixEditText etEnterAmount,
      CustomAutoCompleteTextView etMobile, FrameLayout flNumber, ImageView ivAlert, ImageView ivNext,
      ImageView ivPhonebook, ConstraintLayout layoutBottomActions, LinearLayout llAmount,
      RecyclerView rvAmounts, CustomTextView tvAlert, CustomTextView tvChangeNumber,
      InfoTextView tvInfo, CustomTextView tvRecentAmount, CustomTextView tvSeeTransactionHistory,
      CustomTextView tvTotal, CustomTextView tvTotalAmount) {
    // _localFieldCount is the number of observable fields the subclass tracks; this layout's
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseNominal = btnChooseNominal;
    this.btnContinue = btnContinue;
    this.btnInputAmount = btnInputAmount;
    this.clAlert = clAlert;
    this.clTotal = clTotal;
    this.clViewRecentTransactionHistory = clViewRecentTransactionHistory;
    this.clVoucher = clVoucher;
    this.ctilEnterAmount = ctilEnterAmount;
    this.ctilMobile = ctilMobile;
    this.customTextView1 = customTextView1;
    this.customTextView3 = customTextView3;
    this.divider = divider;
    this.errorView = errorView;
    this.etEnterAmount = etEnterAmount;
    this.etMobile = etMobile;
    this.flNumber = flNumber;
    this.ivAlert = ivAlert;
    this.ivNext = ivNext;
    this.ivPhonebook = ivPhonebook;
    this.layoutBottomActions = layoutBottomActions;
    this.llAmount = llAmount;
    this.rvAmounts = rvAmounts;
    this.tvAlert = tvAlert;
    this.tvChangeNumber = tvChangeNumber;
    this.tvInfo = tvInfo;
    this.tvRecentAmount = tvRecentAmount;
    this.tvSeeTransactionHistory = tvSeeTransactionHistory;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Wraps an existing view hierarchy by delegating to the component-taking overload with the
   * default component.
   */
  public static FragmentBalanceTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged to inflateInternal along with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding, which is cast here, so the view passed in must
    // be the root of this layout.
    return (FragmentBalanceTransferBinding)bind(component, view, R.layout.fragment_balance_transfer);
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end either here or in the two-argument variant below, and both name the
    // same layout id.
    return (FragmentBalanceTransferBinding)inflateInternal(inflater, R.layout.fragment_balance_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut that chains to the overload below, which passes a null root and false
    // for attachToRoot. The caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to take layout parameters from when
    // inflating.
    return (FragmentBalanceTransferBinding)inflateInternal(inflater, R.layout.fragment_balance_transfer, null, false, component);
  }
}
