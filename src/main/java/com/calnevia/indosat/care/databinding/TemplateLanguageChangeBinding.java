/*
 * Holds the three views of the template_language_change layout, a LinearLayout and two
 * CustomTextViews, as final fields that a subclass supplies through the constructor. The static
 * inflate overloads create a new tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view through the library's bind. The overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateLanguageChangeBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the subclass's binding array, the slot for the view whose tag the
   * subclass clears.
   */
  @NonNull
  public final LinearLayout rgLanguageChange;

  @NonNull
  public final CustomTextView tvLanguageEN;

  @NonNull
  public final CustomTextView tvLanguageID;

  /**
   * The two CustomTextView parameters sit side by side, so passing them in swapped order would
   * compile and silently exchange the two fields.
   */
  public TemplateLanguageChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rgLanguageChange, CustomTextView tvLanguageEN,
      CustomTextView tvLanguageID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgLanguageChange = rgLanguageChange;
    this.tvLanguageEN = tvLanguageEN;
    this.tvLanguageID = tvLanguageID;
  }

  @NonNull
  public static TemplateLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater's rules: root provides layout params, and attachToRoot true also adds
    // the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateLanguageChangeBinding>inflateInternal(inflater, R.layout.template_language_change, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view, since no root is given and attachToRoot is false; the caller must
    // add it to a parent.
    return ViewDataBinding.<TemplateLanguageChangeBinding>inflateInternal(inflater, R.layout.template_language_change, null, false, component);
  }

  public static TemplateLanguageChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateLanguageChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for view is not this type.
    return (TemplateLanguageChangeBinding)bind(component, view, R.layout.template_language_change);
  }
}
