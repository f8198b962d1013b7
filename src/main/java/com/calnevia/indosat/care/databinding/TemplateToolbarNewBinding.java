/*
 * Wraps the template_toolbar_new layout in a typed object that holds two ImageViews, a
 * CustomTextView title and the root LinearLayout as final fields. The subclass constructor sets
 * each field once. Creation runs through the static methods. The inflate variants end in
 * inflateInternal with R.layout.template_toolbar_new, either under a given parent or with none,
 * and bind wraps a view already inflated from that layout. The forms without a component argument
 * fill in DataBindingUtil.getDefaultComponent(), so the deprecated overloads need not be called
 * directly.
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

public abstract class TemplateToolbarNewBinding extends ViewDataBinding {
  /**
   * The binding attaches no listener and sets nothing on this view or ivHelp; whoever holds the
   * binding does that.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  /**
   * In the subclass this comes from slot 0, the root, so it is the same view that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llAppBar;

  @NonNull
  public final CustomTextView tvToolbarTitleNew;

  /**
   * The parameters follow the field names in alphabetical order. The subclass mirrors this order
   * by reading slots 1, 3, 0 and 2.
   */
  public TemplateToolbarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivHelp, LinearLayout llAppBar,
      CustomTextView tvToolbarTitleNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.llAppBar = llAppBar;
    this.tvToolbarTitleNew = tvToolbarTitleNew;
  }

  @NonNull
  public static TemplateToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only borrows its layout params.
    return ViewDataBinding.<TemplateToolbarNewBinding>inflateInternal(inflater, R.layout.template_toolbar_new, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<TemplateToolbarNewBinding>inflateInternal(inflater, R.layout.template_toolbar_new, null, false, component);
  }

  public static TemplateToolbarNewBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateToolbarNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from template_toolbar_new.
    return (TemplateToolbarNewBinding)bind(component, view, R.layout.template_toolbar_new);
  }
}
