/*
 * Holds typed references to every view of the item_mypackages_account_new layout: the card root,
 * image and text views, a custom toast view, a FUPSeekBar, three containers, and four nested
 * bindings of one quota template. You get an instance from an inflate overload, which creates the
 * views from that layout resource, or from bind, which wraps views already inflated from it. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those in turn hand the layout id to the base ViewDataBinding. Each
 * field is final and is assigned once in the constructor, so the binding never points at different
 * views later.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.FUPSeekBar;

public abstract class ItemMypackagesAccountNewBinding extends ViewDataBinding {
  /**
   * These four fields are whole bindings rather than views, so the views of each included template
   * are reached through the binding's own fields.
   */
  @NonNull
  public final TemplateBenefittypeQuotasAccountBinding cvBenefitTypeCall;

  @NonNull
  public final TemplateBenefittypeQuotasAccountBinding cvBenefitTypeCredit;

  @NonNull
  public final TemplateBenefittypeQuotasAccountBinding cvBenefitTypeData;

  @NonNull
  public final TemplateBenefittypeQuotasAccountBinding cvBenefitTypeSMS;

  @NonNull
  public final CustomToastView errorViewQuota;

  @NonNull
  public final AppCompatImageView fupInfo;

  @NonNull
  public final FUPSeekBar fupSeekBar;

  @NonNull
  public final MaterialCardView itemLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDots;

  @NonNull
  public final LinearLayout layoutBenefitTypes;

  @NonNull
  public final ConstraintLayout layoutFUPBar;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final CustomTextView tvExpiresOn;

  @NonNull
  public final CustomTextView tvPackName;

  @NonNull
  public final CustomTextView tvUnlimitedMax;

  @NonNull
  public final CustomTextView tvUnlimitedMin;

  @NonNull
  public final CustomTextView tvUnlimitedTitle;

  public ItemMypackagesAccountNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateBenefittypeQuotasAccountBinding cvBenefitTypeCall,
      TemplateBenefittypeQuotasAccountBinding cvBenefitTypeCredit,
      TemplateBenefittypeQuotasAccountBinding cvBenefitTypeData,
      TemplateBenefittypeQuotasAccountBinding cvBenefitTypeSMS,
      CustomToastView errorViewQuota, AppCompatImageView fupInfo, FUPSeekBar fupSeekBar,
      MaterialCardView itemLayout, AppCompatImageView ivArrow, AppCompatImageView ivDots,
      LinearLayout layoutBenefitTypes, ConstraintLayout layoutFUPBar, ConstraintLayout layoutHeader,
      CustomTextView tvExpiresOn, CustomTextView tvPackName, CustomTextView tvUnlimitedMax,
      CustomTextView tvUnlimitedMin, CustomTextView tvUnlimitedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBenefitTypeCall = cvBenefitTypeCall;
    this.cvBenefitTypeCredit = cvBenefitTypeCredit;
    this.cvBenefitTypeData = cvBenefitTypeData;
    this.cvBenefitTypeSMS = cvBenefitTypeSMS;
    this.errorViewQuota = errorViewQuota;
    this.fupInfo = fupInfo;
    this.fupSeekBar = fupSeekBar;
    this.itemLayout = itemLayout;
    this.ivArrow = ivArrow;
    this.ivDots = ivDots;
    this.layoutBenefitTypes = layoutBenefitTypes;
    this.layoutFUPBar = layoutFUPBar;
    this.layoutHeader = layoutHeader;
    this.tvExpiresOn = tvExpiresOn;
    this.tvPackName = tvPackName;
    this.tvUnlimitedMax = tvUnlimitedMax;
    this.tvUnlimitedMin = tvUnlimitedMin;
    this.tvUnlimitedTitle = tvUnlimitedTitle;
  }

  @NonNull
  public static ItemMypackagesAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set globally, which is
    // null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMypackagesAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypackagesAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. attachToRoot decides whether the inflated card is added to
    // root, and a non-null root also supplies layout params for it.
    return ViewDataBinding.<ItemMypackagesAccountNewBinding>inflateInternal(inflater, R.layout.item_mypackages_account_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMypackagesAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached card with no parent layout params, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ItemMypackagesAccountNewBinding>inflateInternal(inflater, R.layout.item_mypackages_account_new, null, false, component);
  }

  public static ItemMypackagesAccountNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMypackagesAccountNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is why the result is cast to this type.
    return (ItemMypackagesAccountNewBinding)bind(component, view, R.layout.item_mypackages_account_new);
  }
}
