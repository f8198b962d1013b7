/*
 * Gives typed access to three views of the older no-data template: a placeholder image, a title
 * and a description. Static inflate and bind factories obtain the concrete binding from the data
 * binding library, which assigns these final fields once in the constructor. The root container is
 * not one of these fields.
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

/**
    * This class holds all the bindings from `template_no_data_old.xml`
 */
@SuppressWarnings("unused")
public abstract class TemplateNoDataOldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final CustomTextView tvEmptyDesc;

  @NonNull
  public final CustomTextView tvEmptyTitle;

  /**
   * Parameters come in alphabetical field order, and the concrete binding reorders its view array
   * to fit.
   */
  public TemplateNoDataOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlaceholder, CustomTextView tvEmptyDesc, CustomTextView tvEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlaceholder = ivPlaceholder;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  /**
   * Inflates with the default component, no parent and no attachment to a parent.
   */
  @NonNull
  public static TemplateNoDataOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateNoDataOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the next one; inflateInternal inflates
   * template_no_data_old and, if attachToRoot is true, adds it to root.
   */
  @Deprecated
  @NonNull
  public static TemplateNoDataOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateNoDataOldBinding>inflateInternal(inflater, R.layout.template_no_data_old, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemplateNoDataOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateNoDataOldBinding>inflateInternal(inflater, R.layout.template_no_data_old, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, without inflating a new one.
   */
  public static TemplateNoDataOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateNoDataOldBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateNoDataOldBinding)bind(component, view, R.layout.template_no_data_old);
  }
}
