/*
 * Holds final references to the eleven views of layout_usage_details_tab. These are two Guidelines
 * plus a LinearLayout, an ImageView and a CustomTextView each for quota, phone and SMS. Static
 * inflate and bind factories produce the binding. Overloads without a component pass
 * DataBindingUtil's default component on, and all of them end in ViewDataBinding with
 * R.layout.layout_usage_details_tab. The fields are assigned once, in the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class LayoutUsageDetailsTabBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQuota;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llQuota;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final CustomTextView tvPhone;

  @NonNull
  public final CustomTextView tvQuota;

  @NonNull
  public final CustomTextView tvSms;

  /**
   * The subclass supplies the eleven views already cast, and each parameter is stored in the field
   * of the same name. Because several parameters share a type, swapping two of them would swap
   * views without any cast failure.
   */
  public LayoutUsageDetailsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline4, Guideline guideline5, ImageView ivPhone, ImageView ivQuota,
      ImageView ivSms, LinearLayout llPhone, LinearLayout llQuota, LinearLayout llSms,
      CustomTextView tvPhone, CustomTextView tvQuota, CustomTextView tvSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivPhone = ivPhone;
    this.ivQuota = ivQuota;
    this.ivSms = ivSms;
    this.llPhone = llPhone;
    this.llQuota = llQuota;
    this.llSms = llSms;
    this.tvPhone = tvPhone;
    this.tvQuota = tvQuota;
    this.tvSms = tvSms;
  }

  @NonNull
  public static LayoutUsageDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUsageDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when a parent exists. With attachToRoot false, the parent still supplies
    // layout params, but the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUsageDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, adding the views
    // to root when attachToRoot is true.
    return ViewDataBinding.<LayoutUsageDetailsTabBinding>inflateInternal(inflater, R.layout.layout_usage_details_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutUsageDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUsageDetailsTabBinding>inflateInternal(inflater, R.layout.layout_usage_details_tab, null, false, component);
  }

  public static LayoutUsageDetailsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUsageDetailsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind is cast to this type. The view should be the root of this
    // layout.
    return (LayoutUsageDetailsTabBinding)bind(component, view, R.layout.layout_usage_details_tab);
  }
}
