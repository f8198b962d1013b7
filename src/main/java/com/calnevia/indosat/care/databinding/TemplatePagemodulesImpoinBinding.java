/*
 * Declares the typed view fields for the template_pagemodules_impoin layout and the static
 * factories that produce its binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.template_pagemodules_impoin. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() into the deprecated overloads
 * that take one. The view references arrive through the constructor, which
 * TemplatePagemodulesImpoinBindingImpl calls with views it found by id.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomScrollbars;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplatePagemodulesImpoinBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomScrollbars customScrollbar;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final CustomTextView tvTempTitle;

  @NonNull
  public final CustomTextView tvViewAll;

  public TemplatePagemodulesImpoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CustomScrollbars customScrollbar, ImageView divider, RecyclerView rvTemplate,
      CustomTextView tvTempTitle, CustomTextView tvViewAll) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // TemplatePagemodulesImpoinBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.customScrollbar = customScrollbar;
    this.divider = divider;
    this.rvTemplate = rvTemplate;
    this.tvTempTitle = tvTempTitle;
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public static TemplatePagemodulesImpoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatePagemodulesImpoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, so layout
    // parameters on the layout's root element are not resolved against any parent.
    return ViewDataBinding.<TemplatePagemodulesImpoinBinding>inflateInternal(inflater, R.layout.template_pagemodules_impoin, null, false, component);
  }

  @NonNull
  public static TemplatePagemodulesImpoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatePagemodulesImpoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view; the view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<TemplatePagemodulesImpoinBinding>inflateInternal(inflater, R.layout.template_pagemodules_impoin, root, attachToRoot, component);
  }

  public static TemplatePagemodulesImpoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatePagemodulesImpoinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists; the cast assumes that view was inflated from
    // template_pagemodules_impoin.
    return (TemplatePagemodulesImpoinBinding)bind(component, view, R.layout.template_pagemodules_impoin);
  }
}
