/*
 * Exposes three typed view references from the fragment_app_connected layout and the static
 * factories that inflate or wrap it. Each inflate or bind overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_app_connected. The fields are set once in the constructor from the views a
 * subclass located.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;

public abstract class FragmentAppConnectedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final CardView cvNoData;

  @NonNull
  public final RecyclerView rvConnectedApp;

  /**
   * The view arguments are in field-name order, while the subclass reads them from different array
   * slots, so both sides must change together.
   */
  public FragmentAppConnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2, CardView cvNoData,
      RecyclerView rvConnectedApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.cvNoData = cvNoData;
    this.rvConnectedApp = rvConnectedApp;
  }

  @NonNull
  public static FragmentAppConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppConnectedBinding>inflateInternal(inflater, R.layout.fragment_app_connected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppConnectedBinding>inflateInternal(inflater, R.layout.fragment_app_connected, null, false, component);
  }

  public static FragmentAppConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because ViewDataBinding.bind returns the base type; view should be the root of this
    // layout.
    return (FragmentAppConnectedBinding)bind(component, view, R.layout.fragment_app_connected);
  }
}
