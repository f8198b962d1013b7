/*
 * Exposes the card, banner image, shimmer container and text view of the
 * inflate_ucan_activate_banner layout as final fields. It provides static factories to inflate
 * that layout or bind an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the component-taking overloads marked deprecated. Those
 * call ViewDataBinding's inflateInternal or bind with R.layout.inflate_ucan_activate_banner and
 * cast the result back to this type. The runtime supplies the concrete subclass, which fills the
 * fields via the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class InflateUcanActivateBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvUcan;

  @NonNull
  public final AppCompatImageView ivucanBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBtn;

  /**
   * Takes the mapped views in a fixed parameter order; the subclass's casts must follow this order
   * exactly, or a view will be assigned to the wrong field.
   */
  public InflateUcanActivateBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvUcan, AppCompatImageView ivucanBanner,
      ShimmerFrameLayout shimmerView, CustomTextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUcan = cvUcan;
    this.ivucanBanner = ivucanBanner;
    this.shimmerView = shimmerView;
    this.tvBtn = tvBtn;
  }

  /**
   * Binds a view that is already inflated, typically a RecyclerView item root, through the default
   * component.
   */
  public static InflateUcanActivateBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InflateUcanActivateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater semantics: true with a non-null root adds the banner to
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflateUcanActivateBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InflateUcanActivateBannerBinding)bind(component, view, R.layout.inflate_ucan_activate_banner);
  }

  @Deprecated
  @NonNull
  public static InflateUcanActivateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component lets callers supply their own DataBindingComponent instead of the
    // global default.
    return (InflateUcanActivateBannerBinding)inflateInternal(inflater, R.layout.inflate_ucan_activate_banner, root, attachToRoot, component);
  }

  @NonNull
  public static InflateUcanActivateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InflateUcanActivateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return (InflateUcanActivateBannerBinding)inflateInternal(inflater, R.layout.inflate_ucan_activate_banner, null, false, component);
  }
}
