/*
 * Holds a benefit-type quota block, exposing two constraint barriers, two cards, a progress bar, a
 * quota list and four text views as final references. Construction stores the views exactly as
 * given. The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.template_benefittype_quotas_account, using DataBindingUtil's
 * default component when the caller leaves one out.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateBenefittypeQuotasAccountBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier0;

  @NonNull
  public final MaterialCardView cvBenefitType;

  @NonNull
  public final MaterialCardView cvTotal;

  @NonNull
  public final ProgressBar progress;

  /**
   * No adapter is attached here; whatever fills the list must set one on this field.
   */
  @NonNull
  public final RecyclerView rvQuotas;

  @NonNull
  public final CustomTextView tvBenefitTypeTitle;

  @NonNull
  public final CustomTextView tvRemaining;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvUnlimited;

  /**
   * Ten views follow in alphabetical field order; barrier and barrier0, the two cards and the four
   * text views each share a type, so a misordered call compiles but binds the wrong views.
   */
  public TemplateBenefittypeQuotasAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrier0, MaterialCardView cvBenefitType,
      MaterialCardView cvTotal, ProgressBar progress, RecyclerView rvQuotas,
      CustomTextView tvBenefitTypeTitle, CustomTextView tvRemaining, CustomTextView tvTotal,
      CustomTextView tvUnlimited) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrier0 = barrier0;
    this.cvBenefitType = cvBenefitType;
    this.cvTotal = cvTotal;
    this.progress = progress;
    this.rvQuotas = rvQuotas;
    this.tvBenefitTypeTitle = tvBenefitTypeTitle;
    this.tvRemaining = tvRemaining;
    this.tvTotal = tvTotal;
    this.tvUnlimited = tvUnlimited;
  }

  @NonNull
  public static TemplateBenefittypeQuotasAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplateBenefittypeQuotasAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TemplateBenefittypeQuotasAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateBenefittypeQuotasAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true adds the quota block to root; false leaves it detached while still using root for
    // layout parameters.
    return ViewDataBinding.<TemplateBenefittypeQuotasAccountBinding>inflateInternal(inflater, R.layout.template_benefittype_quotas_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemplateBenefittypeQuotasAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and its layout_ attributes are not
    // resolved against a parent.
    return ViewDataBinding.<TemplateBenefittypeQuotasAccountBinding>inflateInternal(inflater, R.layout.template_benefittype_quotas_account, null, false, component);
  }

  @Deprecated
  public static TemplateBenefittypeQuotasAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout.
    return (TemplateBenefittypeQuotasAccountBinding)bind(component, view, R.layout.template_benefittype_quotas_account);
  }
}
