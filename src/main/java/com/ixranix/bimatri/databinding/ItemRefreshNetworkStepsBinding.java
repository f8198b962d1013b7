/*
 * Declares the data binding type for item_refresh_network_steps and exposes its count and steps
 * text views. Every inflate and bind overload ends in ViewDataBinding, which builds the concrete
 * binding for this layout. The short overloads only add DataBindingUtil.getDefaultComponent() and,
 * for inflate, a null parent with no attach.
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
import com.selvifen.controls.CustomTextView;

/**
 * Binding for item_refresh_network_steps that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class ItemRefreshNetworkStepsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvNetworkRefCount;

  @NonNull
  public final CustomTextView tvNetworkRefSteps;

  /**
   * _localFieldCount comes from the concrete subclass and tells ViewDataBinding how many
   * observable fields it may listen to; the two views are stored once here.
   */
  public ItemRefreshNetworkStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvNetworkRefCount, CustomTextView tvNetworkRefSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNetworkRefCount = tvNetworkRefCount;
    this.tvNetworkRefSteps = tvNetworkRefSteps;
  }

  @NonNull
  public static ItemRefreshNetworkStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRefreshNetworkStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding typed by the
    // explicit argument; root, when given, supplies layout params and becomes the parent when
    // attachToRoot is true.
    return ViewDataBinding.<ItemRefreshNetworkStepsBinding>inflateInternal(inflater, R.layout.item_refresh_network_steps, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRefreshNetworkStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRefreshNetworkStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes are not applied, so the caller sets
    // layout params when adding the view.
    return ViewDataBinding.<ItemRefreshNetworkStepsBinding>inflateInternal(inflater, R.layout.item_refresh_network_steps, null, false, component);
  }

  public static ItemRefreshNetworkStepsBinding bind(@NonNull View view) {
    // Works on a tree inflated from this layout without the binding, for example by a plain
    // LayoutInflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRefreshNetworkStepsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ItemRefreshNetworkStepsBinding)bind(component, view, R.layout.item_refresh_network_steps);
  }
}
