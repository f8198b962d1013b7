/*
 * Gives typed access to the views of the no-data template: an icon, a title, a description, an
 * outline text and the enclosing LinearLayout. Static inflate and bind factories produce the
 * concrete binding through the data binding library, which fills these final fields once in the
 * constructor.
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
import com.calnevia.indosat.care.controls.CustomTextView;

/**
    * This class holds all the bindings from `template_no_data.xml`
 */
@SuppressWarnings("unused")
public abstract class TemplateNoDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final CustomTextView tvEmptyDesc;

  @NonNull
  public final CustomTextView tvEmptyTitle;

  @NonNull
  public final CustomTextView tvOutline;

  /**
   * Parameters follow alphabetical field order; the concrete binding casts its view array slots to
   * fit that order.
   */
  public TemplateNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyIcon, LinearLayout layoutEmpty, CustomTextView tvEmptyDesc,
      CustomTextView tvEmptyTitle, CustomTextView tvOutline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyIcon = ivEmptyIcon;
    this.layoutEmpty = layoutEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvOutline = tvOutline;
  }

  /**
   * Inflates with the default component, no parent and no attachment.
   */
  @NonNull
  public static TemplateNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads lead here or to the next one, where inflateInternal inflates
   * template_no_data; with attachToRoot true the view is also added to root.
   */
  @Deprecated
  @NonNull
  public static TemplateNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateNoDataBinding>inflateInternal(inflater, R.layout.template_no_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemplateNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateNoDataBinding>inflateInternal(inflater, R.layout.template_no_data, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static TemplateNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateNoDataBinding)bind(component, view, R.layout.template_no_data);
  }
}
