/*
 * Exposes the views of the popup_language_change_dialog layout as final, non-null fields, which a
 * subclass fills once through the constructor. It also provides static inflate and bind entry
 * points. The inflate overloads that take no component supply DataBindingUtil's default component
 * and forward to deprecated overloads. Those call ViewDataBinding.inflateInternal with this
 * layout's id. bind goes through the library's bind and casts the result.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CircleImageView;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract; the subclass finds the views and runs the binding pass, and this class only stores the
 * references.
 */
public abstract class PopupLanguageChangeDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnSave;

  @NonNull
  public final ConstraintLayout clEnglish;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clIndonasia;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Both tick fields are the app's CircleImageView, not a plain ImageView, and the subclass must
   * pass views of that class.
   */
  @NonNull
  public final CircleImageView ivTickEn;

  @NonNull
  public final CircleImageView ivTickIn;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvLanguageEN;

  @NonNull
  public final CustomTextView tvLanguageID;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Takes fourteen view arguments, stored in alphabetical field order. Same-typed neighbours, such
   * as the four ConstraintLayouts, would still compile if swapped, so the caller's order decides
   * which view each field holds.
   */
  public PopupLanguageChangeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnSave, ConstraintLayout clEnglish,
      ConstraintLayout clHeader, ConstraintLayout clIndonasia, ConstraintLayout constraint,
      View divider, ImageView ivClose, ImageView ivHeader, CircleImageView ivTickEn,
      CircleImageView ivTickIn, CustomTextView tvHeader, CustomTextView tvLanguageEN,
      CustomTextView tvLanguageID, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clEnglish = clEnglish;
    this.clHeader = clHeader;
    this.clIndonasia = clIndonasia;
    this.constraint = constraint;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.ivTickEn = ivTickEn;
    this.ivTickIn = ivTickIn;
    this.tvHeader = tvHeader;
    this.tvLanguageEN = tvLanguageEN;
    this.tvLanguageID = tvLanguageID;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupLanguageChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only gets its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLanguageChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLanguageChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLanguageChangeDialogBinding>inflateInternal(inflater, R.layout.popup_language_change_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupLanguageChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller places the root.
    return ViewDataBinding.<PopupLanguageChangeDialogBinding>inflateInternal(inflater, R.layout.popup_language_change_dialog, null, false, component);
  }

  public static PopupLanguageChangeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLanguageChangeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding.
    return (PopupLanguageChangeDialogBinding)bind(component, view, R.layout.popup_language_change_dialog);
  }
}
