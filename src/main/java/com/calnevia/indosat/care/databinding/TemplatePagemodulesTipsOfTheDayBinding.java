/*
 * Declares the typed view fields for the template_pagemodules_tips_of_the_day layout and the
 * static factories that produce its binding. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.template_pagemodules_tips_of_the_day. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that accept one. TemplatePagemodulesTipsOfTheDayBindingImpl fills the
 * fields through the constructor after finding the views by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomScrollbars;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplatePagemodulesTipsOfTheDayBinding extends ViewDataBinding {
  @NonNull
  public final CustomScrollbars customScrollbar;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final LinearLayout llFailedToLoad;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final CustomTextView tvFailedMsg;

  @NonNull
  public final CustomTextView tvReload;

  /**
   * Assigns the six references unchanged, with no null check; the caller must pass them in this
   * parameter order, which the subclass cast list mirrors.
   */
  public TemplatePagemodulesTipsOfTheDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomScrollbars customScrollbar, ImageView ivDivider,
      LinearLayout llFailedToLoad, RecyclerView rvTemplate, CustomTextView tvFailedMsg,
      CustomTextView tvReload) {
    // _localFieldCount is the number of observable fields the subclass tracks; 0 is passed by
    // TemplatePagemodulesTipsOfTheDayBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.customScrollbar = customScrollbar;
    this.ivDivider = ivDivider;
    this.llFailedToLoad = llFailedToLoad;
    this.rvTemplate = rvTemplate;
    this.tvFailedMsg = tvFailedMsg;
    this.tvReload = tvReload;
  }

  @NonNull
  public static TemplatePagemodulesTipsOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatePagemodulesTipsOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root layout parameters
    // are not resolved against any parent.
    return ViewDataBinding.<TemplatePagemodulesTipsOfTheDayBinding>inflateInternal(inflater, R.layout.template_pagemodules_tips_of_the_day, null, false, component);
  }

  @NonNull
  public static TemplatePagemodulesTipsOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatePagemodulesTipsOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout parameters; the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<TemplatePagemodulesTipsOfTheDayBinding>inflateInternal(inflater, R.layout.template_pagemodules_tips_of_the_day, root, attachToRoot, component);
  }

  public static TemplatePagemodulesTipsOfTheDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatePagemodulesTipsOfTheDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view came from
    // template_pagemodules_tips_of_the_day.
    return (TemplatePagemodulesTipsOfTheDayBinding)bind(component, view, R.layout.template_pagemodules_tips_of_the_day);
  }
}
