/*
 * Provides the ways to get a binding for template_minidashboard_expanded_balance: the inflate
 * overloads create the views from the layout, and the bind overloads wrap a root that is already
 * inflated. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins call ViewDataBinding's inflateInternal or bind
 * with this layout's id. No view fields are exposed, so callers reach the views through getRoot.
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

/**
 * Binding for template_minidashboard_expanded_balance that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class TemplateMinidashboardExpandedBalanceBinding extends ViewDataBinding {
  /**
   * Called by the concrete subclass. The count is the number of observable local fields the base
   * class tracks.
   */
  public TemplateMinidashboardExpandedBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TemplateMinidashboardExpandedBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateMinidashboardExpandedBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root. With false, root is only used to build
    // layout params.
    return ViewDataBinding.<TemplateMinidashboardExpandedBalanceBinding>inflateInternal(inflater, R.layout.template_minidashboard_expanded_balance, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateMinidashboardExpandedBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateMinidashboardExpandedBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its own layout_ attributes are not
    // applied.
    return ViewDataBinding.<TemplateMinidashboardExpandedBalanceBinding>inflateInternal(inflater, R.layout.template_minidashboard_expanded_balance, null, false, component);
  }

  public static TemplateMinidashboardExpandedBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateMinidashboardExpandedBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (TemplateMinidashboardExpandedBalanceBinding)bind(component, view, R.layout.template_minidashboard_expanded_balance);
  }
}
