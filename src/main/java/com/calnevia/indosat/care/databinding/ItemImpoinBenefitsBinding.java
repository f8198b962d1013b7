/*
 * Declares the binding for the benefits item layout. It exposes a title and a message text view,
 * plus static factories that inflate or wrap that layout. Every inflate overload ends in
 * inflateInternal with R.layout.item_impoin_benefits, and every bind overload ends in the base
 * bind with that id. Overloads without a component fill it from
 * DataBindingUtil.getDefaultComponent(). The subclass passes the two views found in the tree to
 * the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class ItemImpoinBenefitsBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass casts.
   */
  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Takes tvMessage before tvTitle. Subclasses must pass views in this order, even though their
   * slots may be numbered the other way.
   */
  public ItemImpoinBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvMessage, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemImpoinBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the registered default component, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImpoinBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImpoinBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImpoinBenefitsBinding>inflateInternal(inflater, R.layout.item_impoin_benefits, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemImpoinBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params.
    return ViewDataBinding.<ItemImpoinBenefitsBinding>inflateInternal(inflater, R.layout.item_impoin_benefits, null, false, component);
  }

  public static ItemImpoinBenefitsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_impoin_benefits.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImpoinBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImpoinBenefitsBinding)bind(component, view, R.layout.item_impoin_benefits);
  }
}
