/*
 * Declares the data-binding type for row_benifit_dialog_list: fields for the card, icon, shimmer
 * wrapper and two text views, plus static factories. The inflate and bind overloads go through
 * ViewDataBinding, which creates the concrete binding for the layout ID; the cast assumes that
 * layout. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public abstract class RowBenifitDialogListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView8;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The concrete subclass
   * passes 0 because this layout binds no variables.
   */
  public RowBenifitDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView8, AppCompatImageView ivIcon, ShimmerFrameLayout sflIcon,
      CustomTextView tvDesc, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView8 = cardView8;
    this.ivIcon = ivIcon;
    this.sflIcon = sflIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowBenifitDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowBenifitDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so every
    // inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBenifitDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout into root, attaching it if attachToRoot is true, and
    // returns the binding created for that layout, which is then cast to this type.
    return (RowBenifitDialogListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.row_benifit_dialog_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowBenifitDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowBenifitDialogListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.row_benifit_dialog_list, null, false, component);
  }

  public static RowBenifitDialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBenifitDialogListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding registered for R.layout.row_benifit_dialog_list and
    // builds it over view, so view must be that layout's root.
    return (RowBenifitDialogListBinding)bind(component, view, R.layout.row_benifit_dialog_list);
  }
}
