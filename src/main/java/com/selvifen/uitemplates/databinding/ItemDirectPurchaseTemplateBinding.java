/*
 * Declares the abstract data-binding type for a layout with five ID'd views: a ConstraintLayout,
 * two image views and two text views. The static factories either inflate the layout with
 * ViewDataBinding.inflateInternal or bind an existing root with ViewDataBinding.bind. The
 * overloads that lack a component argument substitute DataBindingUtil.getDefaultComponent and
 * delegate. A subclass supplies the found views through the public constructor.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Binding for item_direct_purchase_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class ItemDirectPurchaseTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final AppCompatImageView ivDirectPurchase;

  @NonNull
  public final AppCompatImageView ivPurchaseIcon;

  @NonNull
  public final CustomTextView tvPurchaseAmount;

  @NonNull
  public final CustomTextView tvPurchaseTitle;

  /**
   * Passes the component, the root and the number of observed local fields up to ViewDataBinding,
   * then keeps the five views in final fields.
   */
  public ItemDirectPurchaseTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout5,
      AppCompatImageView ivDirectPurchase, AppCompatImageView ivPurchaseIcon,
      CustomTextView tvPurchaseAmount, CustomTextView tvPurchaseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.ivDirectPurchase = ivDirectPurchase;
    this.ivPurchaseIcon = ivPurchaseIcon;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.tvPurchaseTitle = tvPurchaseTitle;
  }

  @NonNull
  public static ItemDirectPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDirectPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is inflated into root, and the resulting binding is returned. The view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDirectPurchaseTemplateBinding>inflateInternal(inflater, R.layout.item_direct_purchase_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to the overload that inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDirectPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the root is created unattached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemDirectPurchaseTemplateBinding>inflateInternal(inflater, R.layout.item_direct_purchase_template, null, false, component);
  }

  public static ItemDirectPurchaseTemplateBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDirectPurchaseTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ItemDirectPurchaseTemplateBinding)bind(component, view, R.layout.item_direct_purchase_template);
  }
}
