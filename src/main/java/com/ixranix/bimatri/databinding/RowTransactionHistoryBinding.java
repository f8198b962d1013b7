/*
 * Declares the data-binding class for a row layout tied to a TransactionItem: nine typed view
 * fields plus one bindable variable. It extends ViewDataBinding rather than implementing
 * ViewBinding, so inflating and binding go through the data binding runtime together with a
 * binding component. A subclass supplies setTransaction. Each inflate or bind overload without a
 * component fills in DataBindingUtil's default component and delegates to the deprecated overload
 * that takes one explicitly.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.selvifen.modules.transactionhistory.model.TransactionItem;
import com.ixranix.bimatri.R;

/**
 * Abstract because setTransaction has no body here. Callers get instances from the static inflate
 * and bind methods, not by constructing the class.
 */
public abstract class RowTransactionHistoryBinding extends ViewDataBinding {
  /**
   * A Barrier is a layout helper placed from the views it references. It is held like the other
   * fields and draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvOperationType;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvStatus;

  /**
   * Backs the bound variable. getTransaction returns it directly, so it reads null until a value
   * is stored.
   */
  @Bindable
  protected TransactionItem mTransaction;

  public RowTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout constraint, AppCompatImageView ivIcon,
      ConstraintLayout mainConstraint, CustomTextView tvDate, CustomTextView tvName,
      CustomTextView tvOperationType, CustomTextView tvPrice, CustomTextView tvStatus) {
    // _localFieldCount is handed to ViewDataBinding together with the component and root, and the
    // runtime uses it to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.constraint = constraint;
    this.ivIcon = ivIcon;
    this.mainConstraint = mainConstraint;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOperationType = tvOperationType;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  /**
   * Accepts null, matching getTransaction's nullable result.
   */
  public abstract void setTransaction(@Nullable TransactionItem transaction);

  @Nullable
  public TransactionItem getTransaction() {
    return mTransaction;
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_transaction_history through the data binding runtime with the
    // given parent, attach flag and component, and returns it typed as this class.
    return ViewDataBinding.<RowTransactionHistoryBinding>inflateInternal(inflater, R.layout.row_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with no parent and no attaching, so the root gets no
    // container layout params.
    return ViewDataBinding.<RowTransactionHistoryBinding>inflateInternal(inflater, R.layout.row_transaction_history, null, false, component);
  }

  public static RowTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for view under this layout id. The cast
    // relies on that layout mapping to this class.
    return (RowTransactionHistoryBinding)bind(component, view, R.layout.row_transaction_history);
  }
}
