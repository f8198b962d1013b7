/*
 * Declares the typed view holder for popup_coverage_4g_dialog, with eight final references
 * covering the icon, the title, the message, a feedback input made of a text input layout and its
 * edit text, a tvCharacters text, and the solid and outline action texts. It holds no data
 * variable, so callers read and write these views directly. The bind and inflate overloads that
 * have no component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that call the ViewDataBinding helpers with this layout id and cast the result.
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
import com.calnevia.indosat.care.controls.CustomTextInputEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class PopupCoverage4gDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btSolid;

  @NonNull
  public final CustomTextInputLayout ctiFeedback;

  @NonNull
  public final CustomTextInputEditText etFeedback;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvCharacters;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvOutline;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The parameters come in alphabetical field order, and the subclass passes its slots in this
   * order, so adding a view means changing both classes.
   */
  public PopupCoverage4gDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btSolid, CustomTextInputLayout ctiFeedback,
      CustomTextInputEditText etFeedback, ImageView ivIcon, CustomTextView tvCharacters,
      CustomTextView tvMessage, CustomTextView tvOutline, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSolid = btSolid;
    this.ctiFeedback = ctiFeedback;
    this.etFeedback = etFeedback;
    this.ivIcon = ivIcon;
    this.tvCharacters = tvCharacters;
    this.tvMessage = tvMessage;
    this.tvOutline = tvOutline;
    this.tvTitle = tvTitle;
  }

  public static PopupCoverage4gDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCoverage4gDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for a view already inflated from a layout, and the
    // cast assumes that layout is popup_coverage_4g_dialog.
    return (PopupCoverage4gDialogBinding)bind(component, view, R.layout.popup_coverage_4g_dialog);
  }

  @NonNull
  public static PopupCoverage4gDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCoverage4gDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCoverage4gDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopupCoverage4gDialogBinding)inflateInternal(inflater, R.layout.popup_coverage_4g_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupCoverage4gDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached, for the caller
    // to add to a window or parent.
    return (PopupCoverage4gDialogBinding)inflateInternal(inflater, R.layout.popup_coverage_4g_dialog, null, false, component);
  }
}
