/*
 * Holds typed references to the views of the fragment_myim_3world_landing layout and offers static
 * factories that inflate that layout or bind to it. Each inflate overload either supplies the
 * default DataBindingComponent or passes the caller's one to ViewDataBinding.inflateInternal with
 * this layout id. Each bind overload works the same way through ViewDataBinding.bind. The
 * constructor only stores views that a concrete subclass has already found, so the nine fields are
 * set once and never change.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.InfoTextView;

public abstract class FragmentMyim3worldLandingBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnCancleMyIM3;

  @NonNull
  public final CustomTextView btnContinueMyIM3;

  /**
   * The subclass fills this from slot 0, the root of the layout.
   */
  @NonNull
  public final FrameLayout flMyIM3World;

  @NonNull
  public final AppCompatImageView ivBgMyIM3World;

  @NonNull
  public final AppCompatImageView ivMyIM3Launch;

  @NonNull
  public final NestedScrollView nsvmyim3world;

  @NonNull
  public final InfoTextView tvInfo;

  @NonNull
  public final CustomTextView tvLaunchSubTitle;

  @NonNull
  public final CustomTextView tvLaunchTitle;

  /**
   * Parameters follow the same alphabetical order as the fields, and a subclass must pass each
   * view in its own slot. Four slots share the CustomTextView type and two share
   * AppCompatImageView, so swapping two of them still compiles and only shows up at runtime as the
   * wrong view.
   */
  public FragmentMyim3worldLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnCancleMyIM3, CustomTextView btnContinueMyIM3,
      FrameLayout flMyIM3World, AppCompatImageView ivBgMyIM3World, AppCompatImageView ivMyIM3Launch,
      NestedScrollView nsvmyim3world, InfoTextView tvInfo, CustomTextView tvLaunchSubTitle,
      CustomTextView tvLaunchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancleMyIM3 = btnCancleMyIM3;
    this.btnContinueMyIM3 = btnContinueMyIM3;
    this.flMyIM3World = flMyIM3World;
    this.ivBgMyIM3World = ivBgMyIM3World;
    this.ivMyIM3Launch = ivMyIM3Launch;
    this.nsvmyim3world = nsvmyim3world;
    this.tvInfo = tvInfo;
    this.tvLaunchSubTitle = tvLaunchSubTitle;
    this.tvLaunchTitle = tvLaunchTitle;
  }

  @NonNull
  public static FragmentMyim3worldLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyim3worldLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyim3worldLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every factory in this class yields a binding for
    // fragment_myim_3world_landing only.
    return ViewDataBinding.<FragmentMyim3worldLandingBinding>inflateInternal(inflater, R.layout.fragment_myim_3world_landing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyim3worldLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyim3worldLandingBinding>inflateInternal(inflater, R.layout.fragment_myim_3world_landing, null, false, component);
  }

  public static FragmentMyim3worldLandingBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyim3worldLandingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast
    // back to this type.
    return (FragmentMyim3worldLandingBinding)bind(component, view, R.layout.fragment_myim_3world_landing);
  }
}
