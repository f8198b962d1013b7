/*
 * Holds typed references to the count and label text views of the custom_favourite_tab layout, and
 * provides static factories that inflate that layout or wrap an already inflated view. Each
 * overload without a component argument supplies DataBindingUtil's default component. The
 * overloads then funnel into inflateInternal or bind with R.layout.custom_favourite_tab, which
 * return the concrete binding.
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

public abstract class CustomFavouriteTabBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvFavouriteTab;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The implementation in this package passes 0
   * because it watches no observable fields.
   */
  public CustomFavouriteTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvCount, CustomTextView tvFavouriteTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvFavouriteTab = tvFavouriteTab;
  }

  @NonNull
  public static CustomFavouriteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFavouriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root means neither happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFavouriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFavouriteTabBinding>inflateInternal(inflater, R.layout.custom_favourite_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomFavouriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFavouriteTabBinding>inflateInternal(inflater, R.layout.custom_favourite_tab, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static CustomFavouriteTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFavouriteTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomFavouriteTabBinding)bind(component, view, R.layout.custom_favourite_tab);
  }
}
