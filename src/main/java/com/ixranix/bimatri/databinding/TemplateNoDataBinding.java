/*
 * Defines the typed binding for the template_no_data layout. It holds final references to the
 * empty-state image, the enclosing LinearLayout and three CustomTextViews. Its static factories
 * build a binding either from an existing view (bind) or by inflating the layout (inflate). The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those hand the layout id to ViewDataBinding's shared bind or inflateInternal and cast
 * the result back to this type.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public abstract class TemplateNoDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final CustomTextView tvEmptyDesc;

  @NonNull
  public final CustomTextView tvEmptyTitle;

  @NonNull
  public final CustomTextView tvOutline;

  /**
   * Receives views that a subclass has already located; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  public TemplateNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmptyIcon, LinearLayout layoutEmpty, CustomTextView tvEmptyDesc,
      CustomTextView tvEmptyTitle, CustomTextView tvOutline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyIcon = ivEmptyIcon;
    this.layoutEmpty = layoutEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvOutline = tvOutline;
  }

  public static TemplateNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, so the cast relies on view
    // having come from template_no_data.
    return (TemplateNoDataBinding)bind(component, view, R.layout.template_no_data);
  }

  @NonNull
  public static TemplateNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TemplateNoDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.template_no_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemplateNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the root/attach form with no parent and no attachment, so the returned root has
    // no parent layout.
    return (TemplateNoDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.template_no_data, null, false, component);
  }
}
