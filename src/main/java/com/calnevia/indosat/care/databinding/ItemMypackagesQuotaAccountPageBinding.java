/*
 * Holds typed references to the views of the item_mypackages_quota_account_page layout: the card
 * root, a barrier, a progress bar and five text views. You get an instance from an inflate
 * overload, which creates the views from that layout resource, or from bind, which wraps views
 * already inflated from it. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated ones, which pass this layout's id to the base
 * ViewDataBinding. Each field is final and is set once in the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class ItemMypackagesQuotaAccountPageBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cvQuota;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomTextView tvQuotaName;

  @NonNull
  public final CustomTextView tvRemaining;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvUnlimited;

  @NonNull
  public final CustomTextView tvValidity;

  /**
   * The subclass passes 0 for _localFieldCount, because this binding observes no fields.
   */
  public ItemMypackagesQuotaAccountPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, MaterialCardView cvQuota, ProgressBar progress,
      CustomTextView tvQuotaName, CustomTextView tvRemaining, CustomTextView tvTotal,
      CustomTextView tvUnlimited, CustomTextView tvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cvQuota = cvQuota;
    this.progress = progress;
    this.tvQuotaName = tvQuotaName;
    this.tvRemaining = tvRemaining;
    this.tvTotal = tvTotal;
    this.tvUnlimited = tvUnlimited;
    this.tvValidity = tvValidity;
  }

  @NonNull
  public static ItemMypackagesQuotaAccountPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally set default component, which is null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMypackagesQuotaAccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypackagesQuotaAccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. attachToRoot decides whether the card is added to root, and a
    // non-null root also supplies its layout params.
    return ViewDataBinding.<ItemMypackagesQuotaAccountPageBinding>inflateInternal(inflater, R.layout.item_mypackages_quota_account_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMypackagesQuotaAccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached card that the caller must add to a parent itself.
    return ViewDataBinding.<ItemMypackagesQuotaAccountPageBinding>inflateInternal(inflater, R.layout.item_mypackages_quota_account_page, null, false, component);
  }

  public static ItemMypackagesQuotaAccountPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMypackagesQuotaAccountPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is why the result is cast to this type.
    return (ItemMypackagesQuotaAccountPageBinding)bind(component, view, R.layout.item_mypackages_quota_account_page);
  }
}
