/*
 * Abstract data-binding class for filter_search_content_dialog, exposing nine views as public
 * final fields. The constructor receives the views already found and forwards the binding
 * component, root and local field count to ViewDataBinding. The static inflate and bind methods
 * resolve the layout ID and component, then rely on ViewDataBinding to produce the binding object.
 * The forms that take no component use DataBindingUtil's default.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;

/**
 * Binding for filter_search_content_dialog that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class FilterSearchContentDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final CustomButton btnReset;

  @NonNull
  public final CustomButton btnShowProducts;

  /**
   * Typed ConstraintLayout here, whereas the redeem-points filter binding declares its clFilter as
   * LinearLayout, so code shared between the two cannot treat this field as one type.
   */
  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final FrameLayout cvFilterBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final CustomEditText searchFilter;

  /**
   * FilterSearchContentDialogBindingImpl calls this with views cast from its bindings array, in
   * this parameter order.
   */
  public FilterSearchContentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton btnApply, CustomButton btnReset,
      CustomButton btnShowProducts, ConstraintLayout clFilter, FrameLayout cvFilterBtn,
      ImageView ivClose, LinearLayout llEditText, RecyclerView rvFilterList,
      CustomEditText searchFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.btnShowProducts = btnShowProducts;
    this.clFilter = clFilter;
    this.cvFilterBtn = cvFilterBtn;
    this.ivClose = ivClose;
    this.llEditText = llEditText;
    this.rvFilterList = rvFilterList;
    this.searchFilter = searchFilter;
  }

  @NonNull
  public static FilterSearchContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component; every
    // non-deprecated inflate takes this route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSearchContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here decides which binding class is created.
    return ViewDataBinding.<FilterSearchContentDialogBinding>inflateInternal(inflater, R.layout.filter_search_content_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSearchContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSearchContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and attachToRoot false to the four-argument form.
    return ViewDataBinding.<FilterSearchContentDialogBinding>inflateInternal(inflater, R.layout.filter_search_content_dialog, null, false, component);
  }

  public static FilterSearchContentDialogBinding bind(@NonNull View view) {
    // Returns the binding for an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSearchContentDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (FilterSearchContentDialogBinding)bind(component, view, R.layout.filter_search_content_dialog);
  }
}
