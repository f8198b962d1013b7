/*
 * Declares the typed view fields of the test UI components screen and the static entry points that
 * inflate or attach that layout. Each inflate overload fills in what it lacks: the default binding
 * component, and with no parent given, a null root and no attaching. Every overload ends in
 * inflateInternal with the activity_test_uicomponents layout id. bind wraps a view already
 * inflated from that layout, and a concrete subclass fills the fields.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.FUPSeekBar;

public abstract class ActivityTestUicomponentsBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btOpenMiniDashboard;

  @NonNull
  public final FUPSeekBar fupSeekBar;

  @NonNull
  public final ConstraintLayout layoutFUPBar;

  /**
   * A binding of an included layout rather than a view; its own views are reached through it.
   */
  @NonNull
  public final TemplateMinidashboardProgressbarsBinding layoutProgressBars;

  @NonNull
  public final FrameLayout layoutTopSheet;

  /**
   * The fields are final, so they are set once here from values the subclass passes in.
   */
  public ActivityTestUicomponentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btOpenMiniDashboard, FUPSeekBar fupSeekBar,
      ConstraintLayout layoutFUPBar, TemplateMinidashboardProgressbarsBinding layoutProgressBars,
      FrameLayout layoutTopSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpenMiniDashboard = btOpenMiniDashboard;
    this.fupSeekBar = fupSeekBar;
    this.layoutFUPBar = layoutFUPBar;
    this.layoutProgressBars = layoutProgressBars;
    this.layoutTopSheet = layoutTopSheet;
  }

  @NonNull
  public static ActivityTestUicomponentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater gives the root no container layout params and attaches it
    // nowhere; use the three-argument form to inflate against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestUicomponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestUicomponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_test_uicomponents, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTestUicomponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_test_uicomponents, null, false, component);
  }

  public static ActivityTestUicomponentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestUicomponentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityTestUicomponentsBinding)bind(component, view, R.layout.activity_test_uicomponents);
  }
}
