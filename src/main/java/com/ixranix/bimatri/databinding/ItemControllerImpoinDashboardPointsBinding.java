/*
 * Declares the data binding type for item_controller_impoin_dashboard_points, which exposes no
 * views and no variables, so it holds nothing beyond what ViewDataBinding keeps. Its inflate and
 * bind overloads settle on a component, either the default or the given one, and let
 * ViewDataBinding create the concrete binding for this layout. The cast in bind assumes that
 * binding is of this type.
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
 * Binding for item_controller_impoin_dashboard_points that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class ItemControllerImpoinDashboardPointsBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments because the layout has no views with IDs to store.
   */
  public ItemControllerImpoinDashboardPointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemControllerImpoinDashboardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component; when attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemControllerImpoinDashboardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemControllerImpoinDashboardPointsBinding>inflateInternal(inflater, R.layout.item_controller_impoin_dashboard_points, root, attachToRoot, component);
  }

  @NonNull
  public static ItemControllerImpoinDashboardPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemControllerImpoinDashboardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach return a detached view whose root layout_ attributes are
    // not applied.
    return ViewDataBinding.<ItemControllerImpoinDashboardPointsBinding>inflateInternal(inflater, R.layout.item_controller_impoin_dashboard_points, null, false, component);
  }

  public static ItemControllerImpoinDashboardPointsBinding bind(@NonNull View view) {
    // The view must already be an inflated instance of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemControllerImpoinDashboardPointsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ItemControllerImpoinDashboardPointsBinding)bind(component, view, R.layout.item_controller_impoin_dashboard_points);
  }
}
