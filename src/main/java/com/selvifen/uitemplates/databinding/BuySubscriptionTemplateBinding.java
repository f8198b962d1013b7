/*
 * Holds the views with IDs of the buy_subscription_template layout, the list rvList and the title
 * tvTitle, as fields of a data binding. The inflate overloads all go through
 * ViewDataBinding.inflateInternal with this layout. The bind overloads wrap a root view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.uitemplates.R;

/**
 * Binding for buy_subscription_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class BuySubscriptionTemplateBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecyclerView rvList;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The views arrive already found in the layout and are kept in final fields. _localFieldCount is
   * passed on to ViewDataBinding.
   */
  public BuySubscriptionTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView rvList, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BuySubscriptionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuySubscriptionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves only as the parent for layout parameters unless attachToRoot is true, in which
    // case the inflated view is also added to it.
    return ViewDataBinding.<BuySubscriptionTemplateBinding>inflateInternal(inflater, R.layout.buy_subscription_template, root, attachToRoot, component);
  }

  @NonNull
  public static BuySubscriptionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuySubscriptionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not
    // attached, so the caller must add it.
    return ViewDataBinding.<BuySubscriptionTemplateBinding>inflateInternal(inflater, R.layout.buy_subscription_template, null, false, component);
  }

  public static BuySubscriptionTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuySubscriptionTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (BuySubscriptionTemplateBinding)bind(component, view, R.layout.buy_subscription_template);
  }
}
