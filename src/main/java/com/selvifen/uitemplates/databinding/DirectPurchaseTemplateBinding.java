/*
 * Gives typed entry points for the direct_purchase_template data-binding layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's resource, and every bind
 * overload ends in ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil's default component, and the ones that take one are marked deprecated. The class
 * declares no view fields, so callers reach views only through the root.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.uitemplates.R;

/**
 * Binding for direct_purchase_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class DirectPurchaseTemplateBinding extends ViewDataBinding {
  /**
   * Passes the component, root and number of observed local fields straight to ViewDataBinding;
   * the subclass chooses that number.
   */
  public DirectPurchaseTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DirectPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated layout its layout parameters, and with attachToRoot true the
    // inflated views are also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DirectPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectPurchaseTemplateBinding>inflateInternal(inflater, R.layout.direct_purchase_template, root, attachToRoot, component);
  }

  @NonNull
  public static DirectPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DirectPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<DirectPurchaseTemplateBinding>inflateInternal(inflater, R.layout.direct_purchase_template, null, false, component);
  }

  public static DirectPurchaseTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectPurchaseTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (DirectPurchaseTemplateBinding)bind(component, view, R.layout.direct_purchase_template);
  }
}
