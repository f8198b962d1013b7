/*
 * Declares the binding for the low-quota notification dialog item. It exposes a title and a
 * description text view, plus static factories for that layout. Every inflate overload reaches
 * inflateInternal with R.layout.item_low_quota_notification_dialog. Every bind overload reaches
 * the base bind with that same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass passes the two views from the inflated tree to
 * the constructor, which assigns them once.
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

public abstract class ItemLowQuotaNotificationDialogBinding extends ViewDataBinding {
  /**
   * Final; assigned only in the constructor from the view the subclass supplies.
   */
  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Takes tvDescription before tvTitle. Subclasses pass views positionally, so they must follow
   * this order whatever slot each view occupies.
   */
  public ItemLowQuotaNotificationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView tvDescription, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLowQuotaNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLowQuotaNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLowQuotaNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLowQuotaNotificationDialogBinding>inflateInternal(inflater, R.layout.item_low_quota_notification_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLowQuotaNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params.
    return ViewDataBinding.<ItemLowQuotaNotificationDialogBinding>inflateInternal(inflater, R.layout.item_low_quota_notification_dialog, null, false, component);
  }

  public static ItemLowQuotaNotificationDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_low_quota_notification_dialog instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLowQuotaNotificationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLowQuotaNotificationDialogBinding)bind(component, view, R.layout.item_low_quota_notification_dialog);
  }
}
