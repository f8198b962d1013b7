/*
 * Declares the base binding for a dialog layout with one image view for closing, one for an icon,
 * one info text view and seven custom text views, plus one bindable PkDialogData variable. The
 * static bind and inflate overloads use popup_view_puk_pin_layout and DataBindingUtil's default
 * component when none is passed. A subclass supplies the views through the constructor and must
 * implement setDialogData. getDialogData returns whatever was last stored in mDialogData.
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
import com.calnevia.indosat.care.controls.InfoTextView;
import com.calnevia.indosat.care.model.PkDialogData;

public abstract class PopupViewPukPinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btSolid;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvCopy;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final InfoTextView tvInfo;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvOutline;

  @NonNull
  public final CustomTextView tvPinPuk;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  public PkDialogData mDialogData;

  /**
   * Forwards _localFieldCount to ViewDataBinding and stores each of the ten view arguments in its
   * same-named field.
   */
  public PopupViewPukPinLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btSolid, ImageView ivClose, ImageView ivIcon,
      CustomTextView tvCopy, CustomTextView tvHeader, InfoTextView tvInfo, CustomTextView tvMessage,
      CustomTextView tvOutline, CustomTextView tvPinPuk, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSolid = btSolid;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCopy = tvCopy;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvOutline = tvOutline;
    this.tvPinPuk = tvPinPuk;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component, null unless one has been registered.
   */
  public static PopupViewPukPinLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupViewPukPinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupViewPukPinLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the existing view's binding against popup_view_puk_pin_layout and casts it to this
    // class.
    return (PopupViewPukPinLayoutBinding)bind(component, view, R.layout.popup_view_puk_pin_layout);
  }

  @Deprecated
  @NonNull
  public static PopupViewPukPinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding together, so the view fields are ready on
    // return.
    return (PopupViewPukPinLayoutBinding)inflateInternal(inflater, R.layout.popup_view_puk_pin_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupViewPukPinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupViewPukPinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached view tree that the caller must attach.
    return (PopupViewPukPinLayoutBinding)inflateInternal(inflater, R.layout.popup_view_puk_pin_layout, null, false, component);
  }

  /**
   * Abstract here; the implementing binding decides how the value is stored and when views
   * refresh.
   */
  public abstract void setDialogData(@Nullable PkDialogData dialogData);

  @Nullable
  public PkDialogData getDialogData() {
    return mDialogData;
  }
}
