/*
 * Holds the two views of the browser layout, a progress bar and a CustomBrowser, as fields, and
 * offers static factories that inflate that layout or bind an existing view of it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomBrowser;

public abstract class Myim3WorldBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbBrowser;

  @NonNull
  public final CustomBrowser wvBrowser;

  /**
   * Subclasses pass in the views already found in the layout, and _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  public Myim3WorldBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbBrowser, CustomBrowser wvBrowser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbBrowser = pbBrowser;
    this.wvBrowser = wvBrowser;
  }

  @NonNull
  public static Myim3WorldBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Myim3WorldBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<Myim3WorldBrowserBinding>inflateInternal(inflater, R.layout.myim3_world_browser, null, false, component);
  }

  @NonNull
  public static Myim3WorldBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Myim3WorldBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view and, when attachToRoot is
    // true, also receives it as a child.
    return ViewDataBinding.<Myim3WorldBrowserBinding>inflateInternal(inflater, R.layout.myim3_world_browser, root, attachToRoot, component);
  }

  public static Myim3WorldBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Myim3WorldBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (Myim3WorldBrowserBinding)bind(component, view, R.layout.myim3_world_browser);
  }
}
