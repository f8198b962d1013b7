/*
 * Holds typed references to the tier lock image and the tier name text of the
 * custom_tab_loyalty_new layout, and provides static factories that inflate that layout or wrap an
 * existing view. Overloads without a component argument fill in DataBindingUtil's default
 * component. All of them end in inflateInternal or bind with R.layout.custom_tab_loyalty_new,
 * which produce the concrete binding.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class CustomTabLoyaltyNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTierLock;

  @NonNull
  public final CustomTextView tvTierName;

  /**
   * The local field count goes straight to ViewDataBinding. The implementation in this package
   * passes 0, so no observable fields are tracked.
   */
  public CustomTabLoyaltyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTierLock, CustomTextView tvTierName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTierLock = ivTierLock;
    this.tvTierName = tvTierName;
  }

  @NonNull
  public static CustomTabLoyaltyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTabLoyaltyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. With false, root only shapes the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabLoyaltyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabLoyaltyNewBinding>inflateInternal(inflater, R.layout.custom_tab_loyalty_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomTabLoyaltyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTabLoyaltyNewBinding>inflateInternal(inflater, R.layout.custom_tab_loyalty_new, null, false, component);
  }

  /**
   * Used when the layout is already inflated, for example inside a tab's custom view, to obtain
   * its binding without inflating again.
   */
  public static CustomTabLoyaltyNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabLoyaltyNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomTabLoyaltyNewBinding)bind(component, view, R.layout.custom_tab_loyalty_new);
  }
}
