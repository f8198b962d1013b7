/*
 * Holds typed references to the views of the inflate_ce_quota_item layout and provides static
 * entry points that either inflate that layout or attach to an already inflated copy. The short
 * overloads fetch DataBindingUtil's default component and forward to the overloads marked
 * deprecated that take an explicit component. Those pass the layout resource to ViewDataBinding's
 * inflateInternal or bind, and the runtime returns the concrete subclass, which fills the final
 * fields through the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class InflateCeQuotaItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clQuoteOfTheDay;

  @NonNull
  public final CardView cvBannerTitle;

  @NonNull
  public final CardView cvQuota;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerCeBanner;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks; the quota item subclass passes 0, since its layout observes nothing.
   */
  public InflateCeQuotaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clQuoteOfTheDay, CardView cvBannerTitle, CardView cvQuota,
      AppCompatImageView ivBanner, ShimmerFrameLayout shimmerCeBanner, CustomTextView tvDescription,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQuoteOfTheDay = clQuoteOfTheDay;
    this.cvBannerTitle = cvBannerTitle;
    this.cvQuota = cvQuota;
    this.ivBanner = ivBanner;
    this.shimmerCeBanner = shimmerCeBanner;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component, so a component installed with DataBindingUtil.setDefaultComponent
   * is applied here as well.
   */
  public static InflateCeQuotaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InflateCeQuotaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateCeQuotaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding keyed by the layout
    // resource.
    return (InflateCeQuotaItemBinding)bind(component, view, R.layout.inflate_ce_quota_item);
  }

  @Deprecated
  @NonNull
  public static InflateCeQuotaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InflateCeQuotaItemBinding)inflateInternal(inflater, R.layout.inflate_ce_quota_item, root, attachToRoot, component);
  }

  @NonNull
  public static InflateCeQuotaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflateCeQuotaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag inflate the tree detached, so the caller must add
    // binding.getRoot() to a parent itself.
    return (InflateCeQuotaItemBinding)inflateInternal(inflater, R.layout.inflate_ce_quota_item, null, false, component);
  }
}
