/*
 * Gives typed entry points for the incomplete_listen_template data-binding layout. Inflate
 * overloads call ViewDataBinding.inflateInternal with this layout's resource, and bind overloads
 * call ViewDataBinding.bind, casting the result to this type. The overloads without a component
 * supply DataBindingUtil's default component. The class declares no view fields.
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
 * Binding for incomplete_listen_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class IncompleteListenTemplateBinding extends ViewDataBinding {
  /**
   * The subclass chooses how many local fields are observed; this constructor only forwards it
   * with the component and root.
   */
  public IncompleteListenTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncompleteListenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root; otherwise root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncompleteListenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncompleteListenTemplateBinding>inflateInternal(inflater, R.layout.incomplete_listen_template, root, attachToRoot, component);
  }

  @NonNull
  public static IncompleteListenTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncompleteListenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the returned root has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<IncompleteListenTemplateBinding>inflateInternal(inflater, R.layout.incomplete_listen_template, null, false, component);
  }

  public static IncompleteListenTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncompleteListenTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (IncompleteListenTemplateBinding)bind(component, view, R.layout.incomplete_listen_template);
  }
}
