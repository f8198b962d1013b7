/*
 * Holds the seven views of the payment description dialog layout as final fields and provides
 * static factories that inflate that layout or bind an existing view of it. The one-argument and
 * three-argument inflate and the one-argument bind pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take a component. Those overloads do the work through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. A
 * subclass must supply the views in the constructor's parameter order.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class PaymentDescriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final CustomTextView tvLongDescriptionTitle;

  @NonNull
  public final CustomTextView tvShortDescription;

  @NonNull
  public final CustomTextView tvShortDescriptionTitle;

  @NonNull
  public final CustomTextView tvTitle;

  public PaymentDescriptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, RelativeLayout rlFilter,
      RecyclerView rvDescription, CustomTextView tvLongDescriptionTitle,
      CustomTextView tvShortDescription, CustomTextView tvShortDescriptionTitle,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlFilter = rlFilter;
    this.rvDescription = rvDescription;
    this.tvLongDescriptionTitle = tvLongDescriptionTitle;
    this.tvShortDescription = tvShortDescription;
    this.tvShortDescriptionTitle = tvShortDescriptionTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Shortcut for inflating with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static PaymentDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is false because there is no parent to attach to.
    return ViewDataBinding.<PaymentDescriptionDialogBinding>inflateInternal(inflater, R.layout.payment_description_dialog, null, false, component);
  }

  @NonNull
  public static PaymentDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated view takes its layout parameters from it, and it is also
    // added to root when attachToRoot is true.
    return ViewDataBinding.<PaymentDescriptionDialogBinding>inflateInternal(inflater, R.layout.payment_description_dialog, root, attachToRoot, component);
  }

  public static PaymentDescriptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentDescriptionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup by layout id, which returns the binding made for this layout.
    return (PaymentDescriptionDialogBinding)bind(component, view, R.layout.payment_description_dialog);
  }
}
