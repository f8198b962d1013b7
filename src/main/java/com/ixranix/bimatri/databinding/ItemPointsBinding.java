/*
 * Declares the data binding type for item_points, which holds three text views. The inflate and
 * bind overloads all go through ViewDataBinding, which creates the concrete binding for this
 * layout and passes the three views to the constructor. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_points that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class ItemPointsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvExpiryPoints;

  @NonNull
  public final CustomTextView tvLabel;

  @NonNull
  public final CustomTextView tvPoints;

  /**
   * The views arrive already found by the caller and are stored once, so the fields never change
   * for a given binding.
   */
  public ItemPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvExpiryPoints, CustomTextView tvLabel, CustomTextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpiryPoints = tvExpiryPoints;
    this.tvLabel = tvLabel;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root, if
    // given, is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPointsBinding>inflateInternal(inflater, R.layout.item_points, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view that is not attached to any parent.
    return ViewDataBinding.<ItemPointsBinding>inflateInternal(inflater, R.layout.item_points, null, false, component);
  }

  public static ItemPointsBinding bind(@NonNull View view) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPointsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ItemPointsBinding)bind(component, view, R.layout.item_points);
  }
}
