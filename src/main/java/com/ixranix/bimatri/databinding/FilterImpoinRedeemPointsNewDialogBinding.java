/*
 * Gives typed access to the fifteen views of the filter_impoin_redeem_points_new_dialog layout,
 * plus static factories that create the binding. Every inflate and bind overload ends in a
 * ViewDataBinding helper keyed on that layout id, which builds the concrete binding; that binding
 * finds each view and passes it to the constructor here, which only stores the references. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the ones
 * that take one, so each pair shares one body. The view fields are final and set once per
 * instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public abstract class FilterImpoinRedeemPointsNewDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final CustomButton btnReset;

  @NonNull
  public final CustomButton btnShowProducts;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBottomButtons;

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
  public final LinearLayout llTopView;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final CustomEditText searchFilter;

  @NonNull
  public final CustomTextView tvFilter;

  /**
   * Views arrive in the order of the field declarations, not their order in the layout, so a
   * subclass must pass them in exactly this sequence; _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  public FilterImpoinRedeemPointsNewDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btnApply, CustomButton btnReset,
      CustomButton btnShowProducts, ConstraintLayout clBottom, ConstraintLayout clBottomButtons,
      LinearLayout clFilter, FrameLayout cvBtn, FrameLayout cvFilterBtn,
      AppCompatImageView ivClose, LinearLayout llSelected, LinearLayout llTopView,
      RelativeLayout rlFilter, RecyclerView rvFilterList, CustomEditText searchFilter,
      CustomTextView tvFilter) {
    // The base class keeps the root view and component; the fields below only cache child views
    // found under that root.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.btnShowProducts = btnShowProducts;
    this.clBottom = clBottom;
    this.clBottomButtons = clBottomButtons;
    this.clFilter = clFilter;
    this.cvBtn = cvBtn;
    this.cvFilterBtn = cvFilterBtn;
    this.ivClose = ivClose;
    this.llSelected = llSelected;
    this.llTopView = llTopView;
    this.rlFilter = rlFilter;
    this.rvFilterList = rvFilterList;
    this.searchFilter = searchFilter;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static FilterImpoinRedeemPointsNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which stays null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterImpoinRedeemPointsNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding for the layout's root view; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FilterImpoinRedeemPointsNewDialogBinding>inflateInternal(inflater, R.layout.filter_impoin_redeem_points_new_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FilterImpoinRedeemPointsNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterImpoinRedeemPointsNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root detached, with no layout parameters from a
    // container until it is added somewhere.
    return ViewDataBinding.<FilterImpoinRedeemPointsNewDialogBinding>inflateInternal(inflater, R.layout.filter_impoin_redeem_points_new_dialog, null, false, component);
  }

  public static FilterImpoinRedeemPointsNewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterImpoinRedeemPointsNewDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds because the lookup is keyed
    // by this layout's id.
    return (FilterImpoinRedeemPointsNewDialogBinding)bind(component, view, R.layout.filter_impoin_redeem_points_new_dialog);
  }
}
