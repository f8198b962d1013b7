/*
 * Declares the typed view holder for popup_app_update_dialog, with seven final view references and
 * one bindable InAppUpdateDialogData variable that drives their contents. Callers pass data
 * through setDialogData, which the concrete subclass implements to store mDialogData and schedule
 * a rebind. getDialogData only reads the field back, so it returns the last value set even before
 * the views are refreshed. The bind and inflate overloads that have no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that call the ViewDataBinding
 * helpers with this layout id.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.InAppUpdateDialogData;

public abstract class PopupAppUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btSolid;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvCurrentVersion;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvOutline;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUpdateVersion;

  /**
   * The subclass writes this field only in setDialogData, and assigning it directly marks nothing
   * dirty and requests no rebind.
   */
  @Bindable
  public InAppUpdateDialogData mDialogData;

  public PopupAppUpdateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btSolid, ImageView ivIcon, CustomTextView tvCurrentVersion,
      CustomTextView tvMessage, CustomTextView tvOutline, CustomTextView tvTitle,
      CustomTextView tvUpdateVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSolid = btSolid;
    this.ivIcon = ivIcon;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvMessage = tvMessage;
    this.tvOutline = tvOutline;
    this.tvTitle = tvTitle;
    this.tvUpdateVersion = tvUpdateVersion;
  }

  /**
   * A null argument is allowed, and the subclass then binds empty strings for most of the texts.
   */
  public abstract void setDialogData(@Nullable InAppUpdateDialogData dialogData);

  @Nullable
  public InAppUpdateDialogData getDialogData() {
    return mDialogData;
  }

  public static PopupAppUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAppUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from popup_app_update_dialog, because bind returns
    // the binding registered for that layout id.
    return (PopupAppUpdateDialogBinding)bind(component, view, R.layout.popup_app_update_dialog);
  }

  @NonNull
  public static PopupAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, and LayoutInflater honours
    // attachToRoot only when root is non-null.
    return (PopupAppUpdateDialogBinding)inflateInternal(inflater, R.layout.popup_app_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PopupAppUpdateDialogBinding)inflateInternal(inflater, R.layout.popup_app_update_dialog, null, false, component);
  }
}
