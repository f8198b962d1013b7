/*
 * Declares the typed fields of the shorts player layout, a start image and a pager, on top of
 * ViewDataBinding. Every inflate and bind overload here ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's ID, and the data binding library then creates the
 * concrete subclass for that layout. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixranix.bimatri.R;

/**
 * Binding for fragment_main_shorts_player that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class FragmentMainShortsPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ViewPager2 vpData;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields by it;
   * the subclass supplies the count along with the views it found.
   */
  public FragmentMainShortsPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStart, ViewPager2 vpData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.vpData = vpData;
  }

  @NonNull
  public static FragmentMainShortsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainShortsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag is passed through to inflation, and the binding is returned whether or
    // not the view was attached.
    return ViewDataBinding.<FragmentMainShortsPlayerBinding>inflateInternal(inflater, R.layout.fragment_main_shorts_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainShortsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainShortsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated detached.
    return ViewDataBinding.<FragmentMainShortsPlayerBinding>inflateInternal(inflater, R.layout.fragment_main_shorts_player, null, false, component);
  }

  public static FragmentMainShortsPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainShortsPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (FragmentMainShortsPlayerBinding)bind(component, view, R.layout.fragment_main_shorts_player);
  }
}
