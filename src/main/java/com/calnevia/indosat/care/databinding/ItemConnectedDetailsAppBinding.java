/*
 * Declares the binding for the connected-details item layout. It holds a root ConstraintLayout and
 * two text views, plus static factories that inflate or wrap that layout. Every inflate path
 * reaches inflateInternal with R.layout.item_connected_details_app, and every bind path reaches
 * the base bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the three views to the constructor,
 * which assigns them once to final fields.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class ItemConnectedDetailsAppBinding extends ViewDataBinding {
  /**
   * The root view of this layout; the subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout constDetails;

  @NonNull
  public final CustomTextView tvConnectedHead;

  @NonNull
  public final CustomTextView tvUrl;

  /**
   * Parameter order is fixed: constDetails, tvConnectedHead, then tvUrl. Subclasses pass views
   * positionally, so reordering them would put views in the wrong fields.
   */
  public ItemConnectedDetailsAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constDetails, CustomTextView tvConnectedHead,
      CustomTextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constDetails = constDetails;
    this.tvConnectedHead = tvConnectedHead;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static ItemConnectedDetailsAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component stays null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConnectedDetailsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout params while leaving the view detached, as list
    // adapters need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConnectedDetailsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConnectedDetailsAppBinding>inflateInternal(inflater, R.layout.item_connected_details_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemConnectedDetailsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no layout params from a container.
    return ViewDataBinding.<ItemConnectedDetailsAppBinding>inflateInternal(inflater, R.layout.item_connected_details_app, null, false, component);
  }

  public static ItemConnectedDetailsAppBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_connected_details_app rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConnectedDetailsAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConnectedDetailsAppBinding)bind(component, view, R.layout.item_connected_details_app);
  }
}
