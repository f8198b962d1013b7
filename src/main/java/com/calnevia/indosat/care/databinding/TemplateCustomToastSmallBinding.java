/*
 * Declares the view references of the template_custom_toast_small layout, whose root is a
 * LinearLayout exposed as layoutToast, along with static factories that return a binding for it.
 * Factories without a component argument forward DataBindingUtil.getDefaultComponent() to
 * deprecated overloads. Those overloads pass R.layout.template_custom_toast_small to
 * ViewDataBinding's bind or inflateInternal and cast the result. The constructor sets each final
 * field once, so a subclass must provide every view up front.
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

public abstract class TemplateCustomToastSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivtoastIcon;

  /**
   * LinearLayout root, filled by a subclass from its root slot.
   */
  @NonNull
  public final LinearLayout layoutToast;

  @NonNull
  public final CustomTextView tvAction;

  @NonNull
  public final CustomTextView tvError;

  /**
   * Views arrive already resolved from a subclass; _localFieldCount is passed through to
   * ViewDataBinding.
   */
  public TemplateCustomToastSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivtoastIcon, LinearLayout layoutToast,
      CustomTextView tvAction, CustomTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivtoastIcon = ivtoastIcon;
    this.layoutToast = layoutToast;
    this.tvAction = tvAction;
    this.tvError = tvError;
  }

  /**
   * Binds an inflated view of this layout with the default component.
   */
  public static TemplateCustomToastSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view joins root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static TemplateCustomToastSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateCustomToastSmallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library binds the view against this layout id, and the cast narrows the result to this
    // type.
    return (TemplateCustomToastSmallBinding)bind(component, view, R.layout.template_custom_toast_small);
  }

  @Deprecated
  @NonNull
  public static TemplateCustomToastSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the binding in a single call.
    return (TemplateCustomToastSmallBinding)inflateInternal(inflater, R.layout.template_custom_toast_small, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateCustomToastSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateCustomToastSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, and its layout params are
    // not resolved against a parent.
    return (TemplateCustomToastSmallBinding)inflateInternal(inflater, R.layout.template_custom_toast_small, null, false, component);
  }
}
