/*
 * Holds the no-packs account view and exposes an icon, two message texts and a purchase text as
 * final fields. Static inflate overloads create the layout and bind overloads wrap an existing
 * view; the shorter forms supply DataBindingUtil's default component and defer to the deprecated
 * forms, which call ViewDataBinding.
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

public abstract class TemplateAccountNopacksViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final CustomTextView tvMsg1;

  @NonNull
  public final CustomTextView tvPurchasePackage;

  /**
   * tvMsg and tvMsg1 share a type, so swapping them in a subclass call would compile and bind the
   * wrong text view.
   */
  public TemplateAccountNopacksViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyIcon, CustomTextView tvMsg, CustomTextView tvMsg1,
      CustomTextView tvPurchasePackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvMsg = tvMsg;
    this.tvMsg1 = tvMsg1;
    this.tvPurchasePackage = tvPurchasePackage;
  }

  @NonNull
  public static TemplateAccountNopacksViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateAccountNopacksViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateAccountNopacksViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateAccountNopacksViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: true attaches, and false only uses
    // root for layout parameters.
    return ViewDataBinding.<TemplateAccountNopacksViewBinding>inflateInternal(inflater, R.layout.template_account_nopacks_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemplateAccountNopacksViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and its layout parameters are
    // not resolved.
    return ViewDataBinding.<TemplateAccountNopacksViewBinding>inflateInternal(inflater, R.layout.template_account_nopacks_view, null, false, component);
  }

  @Deprecated
  public static TemplateAccountNopacksViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if view is the root of template_account_nopacks_view.
    return (TemplateAccountNopacksViewBinding)bind(component, view, R.layout.template_account_nopacks_view);
  }
}
