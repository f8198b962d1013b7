/*
 * Declares typed view fields for the custom bottom sheet dialog layout together with one bindable
 * DialogData variable, plus static factories that inflate or bind that layout. The inflate
 * overloads all end in inflateInternal with R.layout.custom_bottom_sheet_dialog, supplying
 * DataBindingUtil.getDefaultComponent() when no component is passed. bind wraps an already
 * inflated view of that layout. Views arrive once through the constructor. mDialogData is read
 * through getDialogData and written through setDialogData, which a subclass must implement.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.InfoTextView;
import com.calnevia.indosat.care.model.DialogData;

public abstract class CustomBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btSolid;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final MaterialCardView cvRow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout llPaymentGrade;

  @NonNull
  public final CustomTextView tvCurrentPackPackName;

  @NonNull
  public final CustomTextView tvCurrentPackValidity;

  @NonNull
  public final CustomTextView tvDialogTitle;

  @NonNull
  public final CustomTextView tvErrorMsg;

  @NonNull
  public final InfoTextView tvInfo;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvNewPackName;

  @NonNull
  public final CustomTextView tvNewValidity;

  @NonNull
  public final CustomTextView tvOutline;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  public DialogData mDialogData;

  /**
   * Receives the views already cast by the subclass, in field order. Ten parameters share the
   * CustomTextView type and two share ImageView, so a swap compiles but points fields at the wrong
   * views. tvInfo is an InfoTextView rather than a CustomTextView.
   */
  public CustomBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btSolid, ConstraintLayout cvContent,
      MaterialCardView cvRow, ImageView ivClose, ImageView ivIcon, RelativeLayout layoutHeader,
      LinearLayout llPaymentGrade, CustomTextView tvCurrentPackPackName,
      CustomTextView tvCurrentPackValidity, CustomTextView tvDialogTitle,
      CustomTextView tvErrorMsg, InfoTextView tvInfo, CustomTextView tvMessage,
      CustomTextView tvNewPackName, CustomTextView tvNewValidity, CustomTextView tvOutline,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSolid = btSolid;
    this.cvContent = cvContent;
    this.cvRow = cvRow;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.layoutHeader = layoutHeader;
    this.llPaymentGrade = llPaymentGrade;
    this.tvCurrentPackPackName = tvCurrentPackPackName;
    this.tvCurrentPackValidity = tvCurrentPackValidity;
    this.tvDialogTitle = tvDialogTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvNewPackName = tvNewPackName;
    this.tvNewValidity = tvNewValidity;
    this.tvOutline = tvOutline;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the value, which may be null, is stored.
   */
  public abstract void setDialogData(@Nullable DialogData dialogData);

  @Nullable
  public DialogData getDialogData() {
    // Returns the field directly, which is null until something assigns it.
    return mDialogData;
  }

  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the two-argument overload with the default component, inflating without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root. With false, root only provides layout
    // params.
    return ViewDataBinding.<CustomBottomSheetDialogBinding>inflateInternal(inflater, R.layout.custom_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root gets no container layout params.
    return ViewDataBinding.<CustomBottomSheetDialogBinding>inflateInternal(inflater, R.layout.custom_bottom_sheet_dialog, null, false, component);
  }

  public static CustomBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from custom_bottom_sheet_dialog.
    return (CustomBottomSheetDialogBinding)bind(component, view, R.layout.custom_bottom_sheet_dialog);
  }
}
