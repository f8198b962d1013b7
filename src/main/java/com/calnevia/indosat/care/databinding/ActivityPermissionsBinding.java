/*
 * Holds typed references for the permissions layout: an icon, a permission title and description,
 * a solid button, and the nested binding of the language-change template. inflate creates
 * R.layout.activity_permissions through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from it. Overloads without a component use the default from DataBindingUtil.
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

public abstract class ActivityPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btSolid;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A nested binding for the included template rather than a view.
   */
  @NonNull
  public final TemplateLanguageChangeBinding templateLanguageChange;

  @NonNull
  public final CustomTextView tvPermissionDesc;

  @NonNull
  public final CustomTextView tvPermissionTitle;

  /**
   * The references are stored as passed, and _localFieldCount goes to ViewDataBinding to size its
   * table of observed fields.
   */
  public ActivityPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btSolid, ImageView ivIcon, TemplateLanguageChangeBinding templateLanguageChange,
      CustomTextView tvPermissionDesc, CustomTextView tvPermissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSolid = btSolid;
    this.ivIcon = ivIcon;
    this.templateLanguageChange = templateLanguageChange;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root is not added to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies the layout parameters for
    // the inflated tree.
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, null, false, component);
  }

  public static ActivityPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (ActivityPermissionsBinding)bind(component, view, R.layout.activity_permissions);
  }
}
