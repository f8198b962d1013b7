/*
 * Gives typed access to the four views of the template_history_header_1 layout, two images and two
 * text views, with static factories to inflate it or bind an existing view inflated from it. It
 * declares the same fields as TemplateHistoryHeaderBinding but targets a different layout id, and
 * the two types are unrelated classes. Overloads without a component take DataBindingUtil's
 * default and forward to the deprecated ones, which call ViewDataBinding's bind or
 * inflateInternal.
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

public abstract class TemplateHistoryHeader1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView dividerHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final CustomTextView tvHeaderDiscription;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  /**
   * Arguments are stored in declaration order; TemplateHistoryHeader1BindingImpl supplies them
   * from slots 4, 3, 2 and 1 of its mapped-views array.
   */
  public TemplateHistoryHeader1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dividerHeader, ImageView ivHeaderImage,
      CustomTextView tvHeaderDiscription, CustomTextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerHeader = dividerHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.tvHeaderDiscription = tvHeaderDiscription;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  public static TemplateHistoryHeader1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateHistoryHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateHistoryHeader1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for R.layout.template_history_header_1 to be of this
    // type.
    return (TemplateHistoryHeader1Binding)bind(component, view, R.layout.template_history_header_1);
  }

  @Deprecated
  @NonNull
  public static TemplateHistoryHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TemplateHistoryHeader1Binding)ViewDataBinding.<TemplateHistoryHeader1Binding>inflateInternal(inflater, R.layout.template_history_header_1, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateHistoryHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateHistoryHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (TemplateHistoryHeader1Binding)ViewDataBinding.<TemplateHistoryHeader1Binding>inflateInternal(inflater, R.layout.template_history_header_1, null, false, component);
  }
}
