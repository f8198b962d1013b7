/*
 * Holds typed references to the seventeen views of the emergency_notification_dialog layout, plus
 * static factories that create or attach a binding for it. Every factory ends in ViewDataBinding,
 * which either inflates the layout through inflateInternal or maps an inflated view through bind,
 * and the result is cast to this type. A concrete subclass then fills the final view fields once,
 * through the constructor. The overloads without a component argument only forward to the
 * deprecated ones, passing DataBindingUtil's default component. No state is kept beyond the view
 * references.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract because executeBindings and the other ViewDataBinding hooks come from a subclass, which
 * must hand every view to the constructor below.
 */
public abstract class EmergencyNotificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnReload;

  @NonNull
  public final LinearLayout btnUmb;

  @NonNull
  public final LinearLayout btnWhatsapp;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final Space empty;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTempLogo;

  @NonNull
  public final AppCompatImageView ivUMB;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llWhatsappUmb;

  @NonNull
  public final ShimmerFrameLayout shimmerViewLogo;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvDescription2;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUMB;

  @NonNull
  public final CustomTextView tvWhatsapp;

  /**
   * Parameters follow alphabetical field order, not position in the layout, so a subclass must
   * pass each view in exactly this slot. _localFieldCount sizes the observer tracking in
   * ViewDataBinding; the subclass for this layout passes 0.
   */
  public EmergencyNotificationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnReload, LinearLayout btnUmb,
      LinearLayout btnWhatsapp, ConstraintLayout clNotification, CardView cvBtn, Space empty,
      ImageView ivIcon, AppCompatImageView ivTempLogo, AppCompatImageView ivUMB,
      AppCompatImageView ivWhatsapp, LinearLayout llWhatsappUmb, ShimmerFrameLayout shimmerViewLogo,
      CustomTextView tvDescription, CustomTextView tvDescription2, CustomTextView tvTitle,
      CustomTextView tvUMB, CustomTextView tvWhatsapp) {
    // Java requires the super call first; it stores the component and root before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.btnUmb = btnUmb;
    this.btnWhatsapp = btnWhatsapp;
    this.clNotification = clNotification;
    this.cvBtn = cvBtn;
    this.empty = empty;
    this.ivIcon = ivIcon;
    this.ivTempLogo = ivTempLogo;
    this.ivUMB = ivUMB;
    this.ivWhatsapp = ivWhatsapp;
    this.llWhatsappUmb = llWhatsappUmb;
    this.shimmerViewLogo = shimmerViewLogo;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvTitle = tvTitle;
    this.tvUMB = tvUMB;
    this.tvWhatsapp = tvWhatsapp;
  }

  /**
   * Binds a view already inflated from this layout, using the default component; a view from
   * another layout breaks the cast in the deprecated overload.
   */
  public static EmergencyNotificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmergencyNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmergencyNotificationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is keyed by this layout id, and its result is cast down, so the id has
    // to resolve to a subclass of this type.
    return (EmergencyNotificationDialogBinding)bind(component, view, R.layout.emergency_notification_dialog);
  }

  @Deprecated
  @NonNull
  public static EmergencyNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding created for it.
    return (EmergencyNotificationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.emergency_notification_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EmergencyNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmergencyNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view unattached, so LayoutInflater applies none of the
    // root's layout_ attributes.
    return (EmergencyNotificationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.emergency_notification_dialog, null, false, component);
  }
}
