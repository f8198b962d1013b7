/*
 * Declares the abstract data-binding type for a layout that exposes no ID'd views, so it has no
 * fields of its own. The static factories inflate the layout with ViewDataBinding.inflateInternal
 * or wrap an existing root with ViewDataBinding.bind. They substitute
 * DataBindingUtil.getDefaultComponent when no component is given.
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
 * Binding for item_incomplete_listen_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class ItemIncompleteListenTemplateBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because the layout has no views to store here.
   */
  public ItemIncompleteListenTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemIncompleteListenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncompleteListenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and returns the binding for the new view, adding it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemIncompleteListenTemplateBinding>inflateInternal(inflater, R.layout.item_incomplete_listen_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncompleteListenTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncompleteListenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root unattached and without layout params from a
    // container.
    return ViewDataBinding.<ItemIncompleteListenTemplateBinding>inflateInternal(inflater, R.layout.item_incomplete_listen_template, null, false, component);
  }

  public static ItemIncompleteListenTemplateBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncompleteListenTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ItemIncompleteListenTemplateBinding)bind(component, view, R.layout.item_incomplete_listen_template);
  }
}
