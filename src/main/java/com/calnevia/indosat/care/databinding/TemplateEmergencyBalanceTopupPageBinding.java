/*
 * Declares the view references of the template_emergency_balance_topup_page layout, which are an
 * alert image and two text views, plus static factories that yield a binding for it. The
 * no-component factories pass DataBindingUtil.getDefaultComponent() to deprecated overloads. Those
 * overloads give R.layout.template_emergency_balance_topup_page to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type. There is no field for the root view, so a
 * subclass keeps the root itself.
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

public abstract class TemplateEmergencyBalanceTopupPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final CustomTextView tvECBalance;

  @NonNull
  public final CustomTextView tvECBalanceTitle;

  /**
   * Takes the three child views resolved by a subclass; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public TemplateEmergencyBalanceTopupPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAlert, CustomTextView tvECBalance,
      CustomTextView tvECBalanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlert = ivAlert;
    this.tvECBalance = tvECBalance;
    this.tvECBalanceTitle = tvECBalanceTitle;
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static TemplateEmergencyBalanceTopupPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaching happens only with a non-null root and attachToRoot true.
   */
  @NonNull
  public static TemplateEmergencyBalanceTopupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateEmergencyBalanceTopupPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library binds view for this layout id, and the cast narrows the returned
    // ViewDataBinding.
    return (TemplateEmergencyBalanceTopupPageBinding)bind(component, view, R.layout.template_emergency_balance_topup_page);
  }

  @Deprecated
  @NonNull
  public static TemplateEmergencyBalanceTopupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding together.
    return (TemplateEmergencyBalanceTopupPageBinding)inflateInternal(inflater, R.layout.template_emergency_balance_topup_page, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateEmergencyBalanceTopupPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateEmergencyBalanceTopupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, and its layout params are not resolved against a parent.
    return (TemplateEmergencyBalanceTopupPageBinding)inflateInternal(inflater, R.layout.template_emergency_balance_topup_page, null, false, component);
  }
}
