/*
 * Exposes the sixteen views of the filter_inbox_dialog layout as final fields and provides static
 * inflate and bind factories for it. Each factory reduces to a ViewDataBinding helper keyed on
 * R.layout.filter_inbox_dialog, which creates the concrete binding; that binding locates the views
 * and hands them to the constructor, which does nothing beyond storing them. Overloads without a
 * component argument delegate with DataBindingUtil.getDefaultComponent(), so the two-step chains
 * share one body.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public abstract class FilterInboxDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnInboxApply;

  @NonNull
  public final CustomButton btnInboxReset;

  @NonNull
  public final CustomTextView customTextView22;

  @NonNull
  public final CustomTextView customTextView23;

  @NonNull
  public final CustomTextView customTextView24;

  @NonNull
  public final FrameLayout cvBtn;

  /**
   * Typed as plain View, so only View members are reachable through this field and divider21.
   */
  @NonNull
  public final View divider20;

  @NonNull
  public final View divider21;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final AppCompatImageView ivInboxClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvFilter;

  @NonNull
  public final CustomTextView tvStartDate;

  /**
   * Parameter order follows the field declarations; a subclass passing views in another order
   * could, for example, swap tvEndDate and tvStartDate without a compile error, since both are
   * CustomTextView.
   */
  public FilterInboxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnInboxApply, CustomButton btnInboxReset, CustomTextView customTextView22,
      CustomTextView customTextView23, CustomTextView customTextView24, FrameLayout cvBtn,
      View divider20, View divider21, CustomToastView errorView, AppCompatImageView ivInboxClose,
      NestedScrollView nestedScrollView, RelativeLayout rlFilter, RecyclerView rvFilterList,
      CustomTextView tvEndDate, CustomTextView tvFilter, CustomTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInboxApply = btnInboxApply;
    this.btnInboxReset = btnInboxReset;
    this.customTextView22 = customTextView22;
    this.customTextView23 = customTextView23;
    this.customTextView24 = customTextView24;
    this.cvBtn = cvBtn;
    this.divider20 = divider20;
    this.divider21 = divider21;
    this.errorView = errorView;
    this.ivInboxClose = ivInboxClose;
    this.nestedScrollView = nestedScrollView;
    this.rlFilter = rlFilter;
    this.rvFilterList = rvFilterList;
    this.tvEndDate = tvEndDate;
    this.tvFilter = tvFilter;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static FilterInboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterInboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, adds it to root only when attachToRoot is
    // true, and returns the binding for the layout's own root view.
    return ViewDataBinding.<FilterInboxDialogBinding>inflateInternal(inflater, R.layout.filter_inbox_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FilterInboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterInboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no layout parameters from a
    // container.
    return ViewDataBinding.<FilterInboxDialogBinding>inflateInternal(inflater, R.layout.filter_inbox_dialog, null, false, component);
  }

  public static FilterInboxDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterInboxDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from filter_inbox_dialog; the lookup is keyed on that layout id,
    // which is what makes the cast hold.
    return (FilterInboxDialogBinding)bind(component, view, R.layout.filter_inbox_dialog);
  }
}
