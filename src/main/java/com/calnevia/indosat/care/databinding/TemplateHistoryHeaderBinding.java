/*
 * Gives typed access to the four views of the template_history_header layout, with static
 * factories that inflate it or bind an existing view inflated from it. All factories end in
 * ViewDataBinding.bind or inflateInternal with R.layout.template_history_header. Those without a
 * component look up DataBindingUtil's default component first, and the deprecated ones let the
 * caller pass one.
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

public abstract class TemplateHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dividerHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final CustomTextView tvHeaderDiscription;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  /**
   * Views are stored as passed, in declaration order; TemplateHistoryHeaderBindingImpl feeds them
   * from slots 4, 3, 2 and 1.
   */
  public TemplateHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dividerHeader, ImageView ivHeaderImage, CustomTextView tvHeaderDiscription,
      CustomTextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerHeader = dividerHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.tvHeaderDiscription = tvHeaderDiscription;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * The default component is null when none has been set.
   */
  public static TemplateHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, only root's layout
    // parameters are borrowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateHistoryHeaderBinding)bind(component, view, R.layout.template_history_header);
  }

  @Deprecated
  @NonNull
  public static TemplateHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TemplateHistoryHeaderBinding)ViewDataBinding.<TemplateHistoryHeaderBinding>inflateInternal(inflater, R.layout.template_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast expects the binding created for this layout id to be of this type.
    return (TemplateHistoryHeaderBinding)ViewDataBinding.<TemplateHistoryHeaderBinding>inflateInternal(inflater, R.layout.template_history_header, null, false, component);
  }
}
