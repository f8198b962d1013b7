/*
 * Declares the data-binding type for the row_support_contact layout, with static inflate and bind
 * entry points built on ViewDataBinding. Each short overload supplies DataBindingUtil's default
 * component and forwards to an overload that takes a component. That overload hands the layout ID
 * to the library's inflateInternal or bind helper.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixranix.bimatri.R;

/**
 * Binding for row_support_contact that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class RowSupportContactBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable local fields the base class tracks;
   * RowSupportContactBindingImpl passes 0.
   */
  public RowSupportContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowSupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that never set one still get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_support_contact and returns the binding made for its
    // root, typed as this class.
    return ViewDataBinding.<RowSupportContactBinding>inflateInternal(inflater, R.layout.row_support_contact, root, attachToRoot, component);
  }

  @NonNull
  public static RowSupportContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false mean the row gets no layout params from a parent and is not
    // added to any view.
    return ViewDataBinding.<RowSupportContactBinding>inflateInternal(inflater, R.layout.row_support_contact, null, false, component);
  }

  public static RowSupportContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSupportContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (RowSupportContactBinding)bind(component, view, R.layout.row_support_contact);
  }
}
