/*
 * Provides the ways to get a binding for template_minidashboard_profile and holds final references
 * to its ten views with IDs. The inflate overloads create the layout, and the bind overloads wrap
 * an existing root. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil's default component, which calls inflateInternal or bind with this layout's
 * id. The concrete class finds the views and passes them to the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Binding for template_minidashboard_profile that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class TemplateMinidashboardProfileBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor. Each type must match what the layout declares
   * under that ID, or the cast in the concrete class fails.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivProfilepic;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CustomTextView tvMobile;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  @NonNull
  public final CustomTextView tvUserType;

  /**
   * The parameter order matches bindings[1] to bindings[10] in the concrete class, which follows
   * that class's ID map. Reordering one side without the other hands views to the wrong fields or
   * fails a cast.
   */
  public TemplateMinidashboardProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivArrow, AppCompatImageView ivChat,
      AppCompatImageView ivFavorite, ImageView ivNotification, ImageView ivProfilepic,
      ImageView ivSearch, CustomTextView tvMobile, CustomTextView tvName,
      CustomTextView tvNamePlaceHolder, CustomTextView tvUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivChat = ivChat;
    this.ivFavorite = ivFavorite;
    this.ivNotification = ivNotification;
    this.ivProfilepic = ivProfilepic;
    this.ivSearch = ivSearch;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
    this.tvUserType = tvUserType;
  }

  @NonNull
  public static TemplateMinidashboardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateMinidashboardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root. With false, root is only used to build
    // layout params.
    return ViewDataBinding.<TemplateMinidashboardProfileBinding>inflateInternal(inflater, R.layout.template_minidashboard_profile, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateMinidashboardProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateMinidashboardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and its layout_ attributes are not
    // applied.
    return ViewDataBinding.<TemplateMinidashboardProfileBinding>inflateInternal(inflater, R.layout.template_minidashboard_profile, null, false, component);
  }

  public static TemplateMinidashboardProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateMinidashboardProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (TemplateMinidashboardProfileBinding)bind(component, view, R.layout.template_minidashboard_profile);
  }
}
