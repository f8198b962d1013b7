/*
 * Abstract data binding for row_outlet, exposing ten views with IDs plus one bindable variable of
 * type Outlet. The inflate overloads and bind resolve a component, from DataBindingUtil when none
 * is passed, and hand the layout ID to ViewDataBinding, which returns the concrete subclass cast
 * to this type. The Outlet value is read through getMOutlet; setting it goes through the abstract
 * setMOutlet, which the subclass implements.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;
import com.selvifen.modules.outletlocation.model.Outlet;

/**
 * Binding for row_outlet that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class RowOutletBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only once, in the constructor, from the arguments the
   * subclass passes.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llIconDis;

  @NonNull
  public final RelativeLayout llRowItem;

  @NonNull
  public final LinearLayout llRowOutlet;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvDistance;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvOthersText;

  @Bindable
  protected Outlet mMOutlet;

  /**
   * Stores the ten views in the order given and passes the local field count to ViewDataBinding
   * unchanged.
   */
  public RowOutletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, View lineDivider, LinearLayout llDetails, LinearLayout llIconDis,
      RelativeLayout llRowItem, LinearLayout llRowOutlet, CustomTextView tvAddress,
      CustomTextView tvDistance, CustomTextView tvName, CustomTextView tvOthersText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.lineDivider = lineDivider;
    this.llDetails = llDetails;
    this.llIconDis = llIconDis;
    this.llRowItem = llRowItem;
    this.llRowOutlet = llRowOutlet;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOthersText = tvOthersText;
  }

  /**
   * Left to the subclass, which decides how the new Outlet is stored and which views are
   * refreshed.
   */
  public abstract void setMOutlet(@Nullable Outlet mOutlet);

  @Nullable
  public Outlet getMOutlet() {
    // Returns the current value without rebinding, possibly null.
    return mMOutlet;
  }

  @NonNull
  public static RowOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_outlet against root and returns its binding as
    // RowOutletBinding.
    return ViewDataBinding.<RowOutletBinding>inflateInternal(inflater, R.layout.row_outlet, root, attachToRoot, component);
  }

  @NonNull
  public static RowOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with false, so the inflated row has no parent.
    return ViewDataBinding.<RowOutletBinding>inflateInternal(inflater, R.layout.row_outlet, null, false, component);
  }

  public static RowOutletBinding bind(@NonNull View view) {
    // Delegates with the default component; view must be a row_outlet root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOutletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (RowOutletBinding)bind(component, view, R.layout.row_outlet);
  }
}
