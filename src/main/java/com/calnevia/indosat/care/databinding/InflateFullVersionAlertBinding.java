/*
 * Gives typed access to the five views of the inflate_full_version_alert layout: the root
 * ConstraintLayout, an alert image, two text views and a text view stored as btnVFV. Callers get
 * an instance either by inflating the layout or by binding an existing root view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent and then go through the
 * component-taking variants marked deprecated. Those variants call ViewDataBinding's
 * inflateInternal or bind with R.layout.inflate_full_version_alert.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class InflateFullVersionAlertBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnVFV;

  @NonNull
  public final ConstraintLayout clvfv;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final CustomTextView tvLowQuotaDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Called only by the subclass, which supplies the views in this parameter order; the references
   * are final and stay tied to that view tree.
   */
  public InflateFullVersionAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnVFV, ConstraintLayout clvfv,
      AppCompatImageView ivAlert, CustomTextView tvLowQuotaDescription, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVFV = btnVFV;
    this.clvfv = clvfv;
    this.ivAlert = ivAlert;
    this.tvLowQuotaDescription = tvLowQuotaDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * view should be the root of an inflated inflate_full_version_alert layout, because the layout
   * resource passed on in the overload below selects the binding class.
   */
  public static InflateFullVersionAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InflateFullVersionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true and root is non-null, the inflated tree
    // is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateFullVersionAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InflateFullVersionAlertBinding)bind(component, view, R.layout.inflate_full_version_alert);
  }

  @Deprecated
  @NonNull
  public static InflateFullVersionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the ViewDataBinding that inflateInternal returns to this layout's type.
    return (InflateFullVersionAlertBinding)inflateInternal(inflater, R.layout.inflate_full_version_alert, root, attachToRoot, component);
  }

  @NonNull
  public static InflateFullVersionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflateFullVersionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from a parent are applied and the view is left
    // unattached.
    return (InflateFullVersionAlertBinding)inflateInternal(inflater, R.layout.inflate_full_version_alert, null, false, component);
  }
}
