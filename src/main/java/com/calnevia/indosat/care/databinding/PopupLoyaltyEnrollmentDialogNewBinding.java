/*
 * Declares the view fields of the loyalty-enrollment popup and the static entry points that build
 * a binding for R.layout.popup_loyalty_enrollment_dialog_new. The short bind and inflate overloads
 * supply DataBindingUtil's default component and forward to the deprecated overloads that take a
 * component. Those overloads call ViewDataBinding's bind or inflateInternal and cast the result to
 * this type. The seven final fields are set once, through the constructor.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.InfoTextView;

/**
 * Every field is final and non-null, so each view reference is fixed when the constructor runs.
 */
public abstract class PopupLoyaltyEnrollmentDialogNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final InfoTextView tvInfo;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvOutline;

  @NonNull
  public final CustomTextView tvSolid;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * View parameters come in field-name order, not layout order. A subclass must pass each view in
   * the matching position: the four CustomTextView arguments share a type, so swapping any two
   * still compiles.
   */
  public PopupLoyaltyEnrollmentDialogNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ShimmerFrameLayout shimmerView, InfoTextView tvInfo,
      CustomTextView tvMessage, CustomTextView tvOutline, CustomTextView tvSolid,
      CustomTextView tvTitle) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.shimmerView = shimmerView;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvOutline = tvOutline;
    this.tvSolid = tvSolid;
    this.tvTitle = tvTitle;
  }

  public static PopupLoyaltyEnrollmentDialogNewBinding bind(@NonNull View view) {
    // The default component is whatever was set on DataBindingUtil, and may be null if none was
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLoyaltyEnrollmentDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLoyaltyEnrollmentDialogNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for this view belongs to a different
    // class.
    return (PopupLoyaltyEnrollmentDialogNewBinding)bind(component, view, R.layout.popup_loyalty_enrollment_dialog_new);
  }

  @Deprecated
  @NonNull
  public static PopupLoyaltyEnrollmentDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaches it only when attachToRoot
    // is true, and returns the binding for the new tree.
    return (PopupLoyaltyEnrollmentDialogNewBinding)inflateInternal(inflater, R.layout.popup_loyalty_enrollment_dialog_new, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLoyaltyEnrollmentDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLoyaltyEnrollmentDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
    // resolve against. The caller must therefore supply layout params when adding the view.
    return (PopupLoyaltyEnrollmentDialogNewBinding)inflateInternal(inflater, R.layout.popup_loyalty_enrollment_dialog_new, null, false, component);
  }
}
