/*
 * Exposes the thirteen views of the filter_impoin_redeem_points_dialog layout as final fields and
 * supplies static inflate and bind entry points for that layout. The entry points split into
 * public overloads that use DataBindingUtil's default component and deprecated overloads that take
 * one explicitly. Both kinds reach ViewDataBinding, which builds the concrete binding and returns
 * it cast to this type. The fields are assigned once in the constructor, which a subclass calls
 * with views it has already looked up.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract so that a subclass supplies the ViewDataBinding hooks and the view lookup; callers work
 * with this type.
 */
public abstract class FilterImpoinRedeemPointsDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnShowProducts;

  @NonNull
  public final FrameLayout cvBtn;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlSelectedItem;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final CustomEditText searchFilter;

  @NonNull
  public final CustomTextView tvFilter;

  @NonNull
  public final CustomTextView tvNfsy;

  @NonNull
  public final CustomTextView tvReset;

  /**
   * Argument order is alphabetical by field name, not layout order, so a subclass must supply each
   * view in this exact position or the casts upstream misassign them.
   */
  public FilterImpoinRedeemPointsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btnShowProducts, FrameLayout cvBtn, AppCompatImageView ivClose,
      LinearLayout llSelected, NestedScrollView nestedScrollView, RelativeLayout rlFilter,
      RelativeLayout rlSelectedItem, RecyclerView rvFilterList, RecyclerView rvSelectedItemList,
      CustomEditText searchFilter, CustomTextView tvFilter, CustomTextView tvNfsy,
      CustomTextView tvReset) {
    // Must precede the field assignments, as Java requires; it registers _localFieldCount
    // observable slots with ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowProducts = btnShowProducts;
    this.cvBtn = cvBtn;
    this.ivClose = ivClose;
    this.llSelected = llSelected;
    this.nestedScrollView = nestedScrollView;
    this.rlFilter = rlFilter;
    this.rlSelectedItem = rlSelectedItem;
    this.rvFilterList = rvFilterList;
    this.rvSelectedItemList = rvSelectedItemList;
    this.searchFilter = searchFilter;
    this.tvFilter = tvFilter;
    this.tvNfsy = tvNfsy;
    this.tvReset = tvReset;
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  public static FilterImpoinRedeemPointsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterImpoinRedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, which keeps attaching
    // behaviour in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterImpoinRedeemPointsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id steers ViewDataBinding.bind to the binding class for this layout, whose result
    // is then cast down.
    return (FilterImpoinRedeemPointsDialogBinding)bind(component, view, R.layout.filter_impoin_redeem_points_dialog);
  }

  @Deprecated
  @NonNull
  public static FilterImpoinRedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (FilterImpoinRedeemPointsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_impoin_redeem_points_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FilterImpoinRedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterImpoinRedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields an unattached tree whose root layout_ attributes
    // LayoutInflater does not apply.
    return (FilterImpoinRedeemPointsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_impoin_redeem_points_dialog, null, false, component);
  }
}
