/*
 * Wraps the template_scanner_failure layout in a typed object that holds its ImageView and its
 * root LinearLayout as final fields. The static inflate overloads all end in inflateInternal with
 * R.layout.template_scanner_failure, either under a given parent or with a null parent and no
 * attach. bind wraps a view already inflated from that layout. The forms without a component
 * argument supply DataBindingUtil.getDefaultComponent(), so the deprecated overloads need not be
 * called directly.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;

public abstract class TemplateScannerFailureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQRCode;

  /**
   * In the subclass this is the root from slot 0, so it names the same view as getRoot().
   */
  @NonNull
  public final LinearLayout layoutQRFail;

  /**
   * The subclass supplies both views from its mapped slot array; this constructor only stores
   * them.
   */
  public TemplateScannerFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQRCode, LinearLayout layoutQRFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQRCode = ivQRCode;
    this.layoutQRFail = layoutQRFail;
  }

  @NonNull
  public static TemplateScannerFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateScannerFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout params, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<TemplateScannerFailureBinding>inflateInternal(inflater, R.layout.template_scanner_failure, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateScannerFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateScannerFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's parent-dependent layout attributes are not resolved
    // against any container.
    return ViewDataBinding.<TemplateScannerFailureBinding>inflateInternal(inflater, R.layout.template_scanner_failure, null, false, component);
  }

  public static TemplateScannerFailureBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateScannerFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from template_scanner_failure.
    return (TemplateScannerFailureBinding)bind(component, view, R.layout.template_scanner_failure);
  }
}
