/*
 * Holds an empty-state account view made of an icon, a message, two action texts and a reload
 * frame. The static inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.template_account_nocontents_view, and use DataBindingUtil's
 * default component when none is given.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateAccountNocontentsViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final FrameLayout layoutReload;

  @NonNull
  public final CustomTextView tvContentCheckSubscription;

  @NonNull
  public final CustomTextView tvContentSubscribeNow;

  @NonNull
  public final CustomTextView tvMsg;

  /**
   * Parameters come in alphabetical field order; three of them share the CustomTextView type, so a
   * subclass passing them in the wrong order would still compile and bind the wrong views.
   */
  public TemplateAccountNocontentsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyIcon, FrameLayout layoutReload,
      CustomTextView tvContentCheckSubscription, CustomTextView tvContentSubscribeNow,
      CustomTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyIcon = ivEmptyIcon;
    this.layoutReload = layoutReload;
    this.tvContentCheckSubscription = tvContentCheckSubscription;
    this.tvContentSubscribeNow = tvContentSubscribeNow;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static TemplateAccountNocontentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateAccountNocontentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateAccountNocontentsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateAccountNocontentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true adds the inflated view to root; false leaves it detached and only uses root for layout
    // parameters.
    return ViewDataBinding.<TemplateAccountNocontentsViewBinding>inflateInternal(inflater, R.layout.template_account_nocontents_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemplateAccountNocontentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is neither attached nor given layout parameters from
    // a parent.
    return ViewDataBinding.<TemplateAccountNocontentsViewBinding>inflateInternal(inflater, R.layout.template_account_nocontents_view, null, false, component);
  }

  @Deprecated
  public static TemplateAccountNocontentsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this same layout id.
    return (TemplateAccountNocontentsViewBinding)bind(component, view, R.layout.template_account_nocontents_view);
  }
}
