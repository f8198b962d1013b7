/*
 * Declares the abstract data-binding type for R.layout.rect_1_template, holding its divider,
 * RecyclerView and title text view as final fields that a concrete subclass fills in through the
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout ID.
 * Both bind overloads go through ViewDataBinding.bind with the same ID. The overloads that take no
 * component use DataBindingUtil.getDefaultComponent.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public abstract class Rect1TemplateBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvRectOneTemplate;

  @NonNull
  public final CustomTextView tvRectOneTemplate;

  /**
   * _localFieldCount is the number of observed local fields passed on to ViewDataBinding; the
   * three views arrive already resolved from the root.
   */
  public Rect1TemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView rvRectOneTemplate, CustomTextView tvRectOneTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rvRectOneTemplate = rvRectOneTemplate;
    this.tvRectOneTemplate = tvRectOneTemplate;
  }

  @NonNull
  public static Rect1TemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Rect1TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Rect1TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Rect1TemplateBinding>inflateInternal(inflater, R.layout.rect_1_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Rect1TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Rect1TemplateBinding>inflateInternal(inflater, R.layout.rect_1_template, null, false, component);
  }

  public static Rect1TemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Rect1TemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is narrowed to this type by a cast.
    return (Rect1TemplateBinding)bind(component, view, R.layout.rect_1_template);
  }
}
