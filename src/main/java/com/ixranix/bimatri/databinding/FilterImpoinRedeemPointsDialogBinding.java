/*
 * Declares the data-binding holder for filter_impoin_redeem_points_dialog: thirteen public view
 * fields plus static factories. Every factory hands the layout ID and a binding component to
 * ViewDataBinding, which inflates or binds the view tree and returns the binding for that layout.
 * The forms without a component argument pass DataBindingUtil.getDefaultComponent(), which is null
 * unless one was set through DataBindingUtil.setDefaultComponent.
 */
package com.ixranix.bimatri.databinding;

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

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;

/**
 * Binding for filter_impoin_redeem_points_dialog that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class FilterImpoinRedeemPointsDialogBinding extends ViewDataBinding {
  /**
   * The fields are public and final, so callers reach views directly but cannot point a field at
   * another instance.
   */
  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final CustomButton btnReset;

  @NonNull
  public final CustomButton btnShowProducts;

  @NonNull
  public final LinearLayout clFilter;

  @NonNull
  public final FrameLayout cvBtn;

  @NonNull
  public final FrameLayout cvFilterBtn;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final CustomEditText searchFilter;

  @NonNull
  public final CustomTextView tvFilter;

  public FilterImpoinRedeemPointsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btnApply, CustomButton btnReset,
      CustomButton btnShowProducts, LinearLayout clFilter, FrameLayout cvBtn,
      FrameLayout cvFilterBtn, AppCompatImageView ivClose, LinearLayout llSelected,
      NestedScrollView nestedScrollView, RelativeLayout rlFilter, RecyclerView rvFilterList,
      CustomEditText searchFilter, CustomTextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.btnShowProducts = btnShowProducts;
    this.clFilter = clFilter;
    this.cvBtn = cvBtn;
    this.cvFilterBtn = cvFilterBtn;
    this.ivClose = ivClose;
    this.llSelected = llSelected;
    this.nestedScrollView = nestedScrollView;
    this.rlFilter = rlFilter;
    this.rvFilterList = rvFilterList;
    this.searchFilter = searchFilter;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static FilterImpoinRedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a component set later through
    // setDefaultComponent affects only bindings created afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterImpoinRedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. inflateInternal does the inflating,
    // honours root and attachToRoot, and builds the binding for this layout ID.
    return ViewDataBinding.<FilterImpoinRedeemPointsDialogBinding>inflateInternal(inflater, R.layout.filter_impoin_redeem_points_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FilterImpoinRedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterImpoinRedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back without layout params from a container.
    return ViewDataBinding.<FilterImpoinRedeemPointsDialogBinding>inflateInternal(inflater, R.layout.filter_impoin_redeem_points_dialog, null, false, component);
  }

  public static FilterImpoinRedeemPointsDialogBinding bind(@NonNull View view) {
    // Meant for a tree already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterImpoinRedeemPointsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (FilterImpoinRedeemPointsDialogBinding)bind(component, view, R.layout.filter_impoin_redeem_points_dialog);
  }
}
