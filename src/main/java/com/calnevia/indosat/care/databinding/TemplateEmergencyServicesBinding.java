/*
 * Gives typed, final access to the seventeen views of the template_emergency_services layout, with
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * factory ends in ViewDataBinding.bind or inflateInternal with the same layout id. The object
 * built there fills the fields through the constructor, and the casts expect it to be of this
 * type. The overloads without a component read DataBindingUtil's default component and forward to
 * the deprecated overloads that take one explicitly.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateEmergencyServicesBinding extends ViewDataBinding {
  /**
   * Fields are declared in name order, not in the slot order of the id table in
   * TemplateEmergencyServicesBindingImpl, and each is assigned once in the constructor.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout cvEmergencyJoin;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivECIcon;

  @NonNull
  public final ImageView ivEmergencyJoin;

  @NonNull
  public final ConstraintLayout layoutEC;

  @NonNull
  public final ConstraintLayout layoutECData;

  @NonNull
  public final ProgressBar pbECKuota;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvECAmountToPay;

  @NonNull
  public final CustomTextView tvECBalance;

  @NonNull
  public final CustomTextView tvECBalanceTitle;

  @NonNull
  public final CustomTextView tvECBillTitle;

  @NonNull
  public final CustomTextView tvECValidity;

  @NonNull
  public final CustomTextView tvPayNow;

  @NonNull
  public final CustomTextView tvec;

  /**
   * The view parameters follow the same name order as the fields and are stored without checks. A
   * caller that swaps two arguments of the same type, such as the two ConstraintLayouts, binds the
   * wrong view to each field.
   */
  public TemplateEmergencyServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, FrameLayout cvEmergencyJoin, CardView cvTitle,
      View divider, ImageView ivECIcon, ImageView ivEmergencyJoin, ConstraintLayout layoutEC,
      ConstraintLayout layoutECData, ProgressBar pbECKuota, ShimmerFrameLayout shimmerView,
      CustomTextView tvECAmountToPay, CustomTextView tvECBalance, CustomTextView tvECBalanceTitle,
      CustomTextView tvECBillTitle, CustomTextView tvECValidity, CustomTextView tvPayNow,
      CustomTextView tvec) {
    // The superclass call must come first; it records the component, the root view and how many
    // observable local fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cvEmergencyJoin = cvEmergencyJoin;
    this.cvTitle = cvTitle;
    this.divider = divider;
    this.ivECIcon = ivECIcon;
    this.ivEmergencyJoin = ivEmergencyJoin;
    this.layoutEC = layoutEC;
    this.layoutECData = layoutECData;
    this.pbECKuota = pbECKuota;
    this.shimmerView = shimmerView;
    this.tvECAmountToPay = tvECAmountToPay;
    this.tvECBalance = tvECBalance;
    this.tvECBalanceTitle = tvECBalanceTitle;
    this.tvECBillTitle = tvECBillTitle;
    this.tvECValidity = tvECValidity;
    this.tvPayNow = tvPayNow;
    this.tvec = tvec;
  }

  /**
   * Uses whatever component DataBindingUtil currently holds as default, which is null when none
   * has been set.
   */
  public static TemplateEmergencyServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root gives none.
   */
  @NonNull
  public static TemplateEmergencyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateEmergencyServicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding registered for this layout id is of this type.
    return (TemplateEmergencyServicesBinding)bind(component, view, R.layout.template_emergency_services);
  }

  @Deprecated
  @NonNull
  public static TemplateEmergencyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TemplateEmergencyServicesBinding)ViewDataBinding.<TemplateEmergencyServicesBinding>inflateInternal(inflater, R.layout.template_emergency_services, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateEmergencyServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateEmergencyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, like the three-argument form with a null root and
    // attachToRoot false.
    return (TemplateEmergencyServicesBinding)ViewDataBinding.<TemplateEmergencyServicesBinding>inflateInternal(inflater, R.layout.template_emergency_services, null, false, component);
  }
}
