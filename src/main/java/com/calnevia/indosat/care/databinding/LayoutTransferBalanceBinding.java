/*
 * Gives typed access to the two CustomTextView views in layout_transfer_balance, btnTransferNow
 * and customTextView1. It also provides static factories that produce the binding, either by
 * inflating that layout or by wrapping an existing root view. Overloads without a component
 * argument pass DataBindingUtil's default component on to the overloads that take it.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class LayoutTransferBalanceBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnTransferNow;

  @NonNull
  public final CustomTextView customTextView1;

  /**
   * Stores the two views handed over by the subclass; they cannot change afterwards.
   */
  public LayoutTransferBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnTransferNow, CustomTextView customTextView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTransferNow = btnTransferNow;
    this.customTextView1 = customTextView1;
  }

  @NonNull
  public static LayoutTransferBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the placement of the returned root to
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTransferBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransferBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument component overload. Both pass
    // R.layout.layout_transfer_balance to inflateInternal.
    return ViewDataBinding.<LayoutTransferBalanceBinding>inflateInternal(inflater, R.layout.layout_transfer_balance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTransferBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTransferBalanceBinding>inflateInternal(inflater, R.layout.layout_transfer_balance, null, false, component);
  }

  public static LayoutTransferBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTransferBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding result to this type. The view is expected to be this layout's
    // root.
    return (LayoutTransferBalanceBinding)bind(component, view, R.layout.layout_transfer_balance);
  }
}
