/*
 * Gives typed access to the two views of the template_error layout, with static factories that
 * either inflate it or bind an existing view inflated from it. The factories without a component
 * argument use DataBindingUtil's default component and delegate to the deprecated overloads that
 * take one. Those call ViewDataBinding's bind or inflateInternal with R.layout.template_error.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvAlert;

  @NonNull
  public final CustomTextView tvError;

  /**
   * Stores the two views as given; TemplateErrorBindingImpl passes them from slots 1 and 2 of its
   * mapped-views array.
   */
  public TemplateErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvAlert, CustomTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlert = tvAlert;
    this.tvError = tvError;
  }

  public static TemplateErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.template_error being of this type.
    return (TemplateErrorBinding)bind(component, view, R.layout.template_error);
  }

  @Deprecated
  @NonNull
  public static TemplateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TemplateErrorBinding)ViewDataBinding.<TemplateErrorBinding>inflateInternal(inflater, R.layout.template_error, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree is detached and gets no
    // parent layout parameters.
    return (TemplateErrorBinding)ViewDataBinding.<TemplateErrorBinding>inflateInternal(inflater, R.layout.template_error, null, false, component);
  }
}
