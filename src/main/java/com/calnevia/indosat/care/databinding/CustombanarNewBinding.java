/*
 * Holds typed references to a CustomBanners container, its ViewPager and its PagerDots from the
 * custombanar_new layout. It also provides static factories that inflate that layout or wrap an
 * existing view. Overloads without a component argument pass DataBindingUtil's default component.
 * Every path ends in inflateInternal or bind with R.layout.custombanar_new, which yield the
 * concrete binding.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomBanners;
import com.calnevia.indosat.care.controls.PagerDots;

public abstract class CustombanarNewBinding extends ViewDataBinding {
  @NonNull
  public final PagerDots pagedots;

  @NonNull
  public final CustomBanners topbanners;

  @NonNull
  public final ViewPager vpProbanners;

  /**
   * Parameter order is pagedots, then topbanners, then vpProbanners. The implementation's casts
   * must follow this order.
   */
  public CustombanarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerDots pagedots, CustomBanners topbanners, ViewPager vpProbanners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagedots = pagedots;
    this.topbanners = topbanners;
    this.vpProbanners = vpProbanners;
  }

  @NonNull
  public static CustombanarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustombanarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the banner view is returned detached and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustombanarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustombanarNewBinding>inflateInternal(inflater, R.layout.custombanar_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustombanarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustombanarNewBinding>inflateInternal(inflater, R.layout.custombanar_new, null, false, component);
  }

  /**
   * Wraps a view that already holds the custombanar_new layout instead of inflating it.
   */
  public static CustombanarNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustombanarNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustombanarNewBinding)bind(component, view, R.layout.custombanar_new);
  }
}
