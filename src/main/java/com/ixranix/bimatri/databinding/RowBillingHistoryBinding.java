/*
 * Declares the abstract data-binding type for row_billing_history, exposing ten of its views as
 * public final fields. A subclass fills those fields in through the constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind. The library therefore chooses the concrete class. The overloads
 * differ only in which binding component they pass, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public abstract class RowBillingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout llBil;

  @NonNull
  public final CustomTextView tvBillName;

  @NonNull
  public final CustomTextView tvCreditLabel;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvOverDueBillName;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final View view36;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable local fields it
   * tracks. The views are stored exactly as given, with no null checks.
   */
  public RowBillingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout constraint, LinearLayout llBil, CustomTextView tvBillName,
      CustomTextView tvCreditLabel, CustomTextView tvDate, CustomTextView tvOverDueBillName,
      CustomTextView tvPrice, CustomTextView tvStatus, View view36) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.constraint = constraint;
    this.llBil = llBil;
    this.tvBillName = tvBillName;
    this.tvCreditLabel = tvCreditLabel;
    this.tvDate = tvDate;
    this.tvOverDueBillName = tvOverDueBillName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.view36 = view36;
  }

  @NonNull
  public static RowBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the application-wide default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent go straight to the library's inflation. The result is cast to this
    // type by the generic call.
    return ViewDataBinding.<RowBillingHistoryBinding>inflateInternal(inflater, R.layout.row_billing_history, parent, attachToParent, component);
  }

  @NonNull
  public static RowBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return ViewDataBinding.<RowBillingHistoryBinding>inflateInternal(inflater, R.layout.row_billing_history, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static RowBillingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBillingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // row_billing_history. The view must therefore come from that layout.
    return (RowBillingHistoryBinding)bind(component, view, R.layout.row_billing_history);
  }
}
