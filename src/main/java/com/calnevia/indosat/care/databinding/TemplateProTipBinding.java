/*
 * Wraps the template_pro_tip layout in a typed object that holds its one CustomTextView as a final
 * field. Creation goes through the static methods. Each inflate overload ends in inflateInternal
 * with that layout id, either under a given parent or with a null parent and no attach, and bind
 * wraps a view that was already inflated. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(), so callers need not use the deprecated forms.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateProTipBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvProtip;

  /**
   * The subclass passes in the view it already found in the inflated tree; this constructor only
   * stores it.
   */
  public TemplateProTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvProtip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProtip = tvProtip;
  }

  @NonNull
  public static TemplateProTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateProTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<TemplateProTipBinding>inflateInternal(inflater, R.layout.template_pro_tip, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateProTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateProTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's parent-dependent layout attributes have nothing to resolve
    // against.
    return ViewDataBinding.<TemplateProTipBinding>inflateInternal(inflater, R.layout.template_pro_tip, null, false, component);
  }

  public static TemplateProTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateProTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from template_pro_tip; the layout id tells the
    // library which binding to look up.
    return (TemplateProTipBinding)bind(component, view, R.layout.template_pro_tip);
  }
}
