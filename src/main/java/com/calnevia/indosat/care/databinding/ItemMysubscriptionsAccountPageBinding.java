/*
 * Holds typed references to the views of the item_mysubscriptions_account_page layout: the card
 * root, a barrier, an image view and four text views. You get an instance from an inflate
 * overload, which creates the views from that layout resource, or from bind, which wraps views
 * already inflated from it. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated ones, which pass this layout's id to the base
 * ViewDataBinding. Each field is final and is assigned once in the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class ItemMysubscriptionsAccountPageBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView itemLayout;

  @NonNull
  public final AppCompatImageView ivDots;

  @NonNull
  public final CustomTextView tvExpiresOn;

  @NonNull
  public final CustomTextView tvPackName;

  @NonNull
  public final CustomTextView tvRenew;

  @NonNull
  public final CustomTextView tvValidity;

  /**
   * The subclass passes 0 for _localFieldCount, because nothing in this layout is observed.
   */
  public ItemMysubscriptionsAccountPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, MaterialCardView itemLayout,
      AppCompatImageView ivDots, CustomTextView tvExpiresOn, CustomTextView tvPackName,
      CustomTextView tvRenew, CustomTextView tvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.itemLayout = itemLayout;
    this.ivDots = ivDots;
    this.tvExpiresOn = tvExpiresOn;
    this.tvPackName = tvPackName;
    this.tvRenew = tvRenew;
    this.tvValidity = tvValidity;
  }

  @NonNull
  public static ItemMysubscriptionsAccountPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was set globally, and it is null if nothing was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMysubscriptionsAccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMysubscriptionsAccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. attachToRoot decides whether the card joins root, and a
    // non-null root also supplies layout params.
    return ViewDataBinding.<ItemMysubscriptionsAccountPageBinding>inflateInternal(inflater, R.layout.item_mysubscriptions_account_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMysubscriptionsAccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the card detached, with no layout params from a parent.
    return ViewDataBinding.<ItemMysubscriptionsAccountPageBinding>inflateInternal(inflater, R.layout.item_mysubscriptions_account_page, null, false, component);
  }

  public static ItemMysubscriptionsAccountPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMysubscriptionsAccountPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is why the result is cast.
    return (ItemMysubscriptionsAccountPageBinding)bind(component, view, R.layout.item_mysubscriptions_account_page);
  }
}
