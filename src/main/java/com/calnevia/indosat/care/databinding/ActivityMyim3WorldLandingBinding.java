/*
 * Declares typed view references for a landing screen, all inside a frame: a background image, a
 * launch image, title and subtitle text, an info text, and continue and cancel buttons. The class
 * is abstract. The static inflate overloads create R.layout.activity_myim3_world_landing through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from that
 * layout. Overloads without a component take the default component from DataBindingUtil.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.InfoTextView;

public abstract class ActivityMyim3WorldLandingBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnCancleMyIM3;

  @NonNull
  public final CustomTextView btnContinueMyIM3;

  @NonNull
  public final ConstraintLayout clLanding;

  @NonNull
  public final FrameLayout flMyIM3World;

  @NonNull
  public final AppCompatImageView ivBgMyIM3World;

  @NonNull
  public final AppCompatImageView ivMyIM3Launch;

  @NonNull
  public final InfoTextView tvInfo;

  @NonNull
  public final CustomTextView tvLaunchSubTitle;

  @NonNull
  public final CustomTextView tvLaunchTitle;

  @NonNull
  public final View viewLanding;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields. The view arguments are stored as given, so a subclass must pass them in this parameter
   * order.
   */
  public ActivityMyim3WorldLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnCancleMyIM3, CustomTextView btnContinueMyIM3, ConstraintLayout clLanding,
      FrameLayout flMyIM3World, AppCompatImageView ivBgMyIM3World, AppCompatImageView ivMyIM3Launch,
      InfoTextView tvInfo, CustomTextView tvLaunchSubTitle, CustomTextView tvLaunchTitle,
      View viewLanding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancleMyIM3 = btnCancleMyIM3;
    this.btnContinueMyIM3 = btnContinueMyIM3;
    this.clLanding = clLanding;
    this.flMyIM3World = flMyIM3World;
    this.ivBgMyIM3World = ivBgMyIM3World;
    this.ivMyIM3Launch = ivMyIM3Launch;
    this.tvInfo = tvInfo;
    this.tvLaunchSubTitle = tvLaunchSubTitle;
    this.tvLaunchTitle = tvLaunchTitle;
    this.viewLanding = viewLanding;
  }

  @NonNull
  public static ActivityMyim3WorldLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The call falls through to the component
    // overload, which passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyim3WorldLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, attachToRoot decides whether the inflated tree is added to root or
    // root only supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyim3WorldLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the landing layout and returns the binding created for it, typed by
    // the generic argument.
    return ViewDataBinding.<ActivityMyim3WorldLandingBinding>inflateInternal(inflater, R.layout.activity_myim3_world_landing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyim3WorldLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyim3WorldLandingBinding>inflateInternal(inflater, R.layout.activity_myim3_world_landing, null, false, component);
  }

  public static ActivityMyim3WorldLandingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyim3WorldLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast to this class.
    return (ActivityMyim3WorldLandingBinding)bind(component, view, R.layout.activity_myim3_world_landing);
  }
}
