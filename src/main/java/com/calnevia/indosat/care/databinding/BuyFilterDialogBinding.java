/*
 * Declares typed references to the fifteen views of the buy filter dialog layout, plus factories
 * that inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.buy_filter_dialog, filling in DataBindingUtil.getDefaultComponent() when no component
 * is given. bind wraps a view already inflated from that layout. The subclass casts the views and
 * hands them to the constructor, after which the fields never change.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class BuyFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnShowProducts;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View outsideTouchView;

  @NonNull
  public final RelativeLayout rlSelectNumber;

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
   * Also a plain View. The field name matches the id R.id.view used in the subclass's id map.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow field order, and the subclass must pass them in exactly this order because
   * several share a type: two RecyclerViews, two RelativeLayouts, two plain Views and three
   * CustomTextViews. A swap compiles but points fields at the wrong views.
   */
  public BuyFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnShowProducts, CardView cvBtn, AppCompatImageView ivClose,
      LinearLayout llSelected, NestedScrollView nestedScrollView, View outsideTouchView,
      RelativeLayout rlSelectNumber, RelativeLayout rlSelectedItem, RecyclerView rvFilterList,
      RecyclerView rvSelectedItemList, CustomEditText searchFilter, CustomTextView tvFilter,
      CustomTextView tvNfsy, CustomTextView tvReset, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowProducts = btnShowProducts;
    this.cvBtn = cvBtn;
    this.ivClose = ivClose;
    this.llSelected = llSelected;
    this.nestedScrollView = nestedScrollView;
    this.outsideTouchView = outsideTouchView;
    this.rlSelectNumber = rlSelectNumber;
    this.rlSelectedItem = rlSelectedItem;
    this.rvFilterList = rvFilterList;
    this.rvSelectedItemList = rvSelectedItemList;
    this.searchFilter = searchFilter;
    this.tvFilter = tvFilter;
    this.tvNfsy = tvNfsy;
    this.tvReset = tvReset;
    this.view = view;
  }

  @NonNull
  public static BuyFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BuyFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When false, root only supplies
    // layout params.
    return ViewDataBinding.<BuyFilterDialogBinding>inflateInternal(inflater, R.layout.buy_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BuyFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no layout params from a container.
    return ViewDataBinding.<BuyFilterDialogBinding>inflateInternal(inflater, R.layout.buy_filter_dialog, null, false, component);
  }

  public static BuyFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from buy_filter_dialog.
    return (BuyFilterDialogBinding)bind(component, view, R.layout.buy_filter_dialog);
  }
}
