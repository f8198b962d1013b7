/*
 * Exposes the views of the fragment_nativecontent_ecommerce_partner layout: a scrolling container,
 * a shimmer placeholder, a failure view and a progress card with a SeekBar and text. Static
 * factories inflate the layout through ViewDataBinding.inflateInternal or bind a view already
 * inflated from it through ViewDataBinding.bind. The eight fields are final and are filled once by
 * the subclass, which also tracks the binding of an included banner layout.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentNativecontentEcommercePartnerBinding extends ViewDataBinding {
  /**
   * Despite its name, this field is a LinearLayout; the subclass uses it as the parent that hosts
   * the included custombanar_new layout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final View templateFail;

  @NonNull
  public final CustomTextView tvProgressText;

  /**
   * The subclass resolves all eight views and passes a local field count of 0.
   */
  public FragmentNativecontentEcommercePartnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout constraintLayout, CardView cvProgress,
      LinearLayout llContainer, NestedScrollView nestedScrollView, SeekBar seekBar,
      ShimmerFrameLayout shimmerView, View templateFail, CustomTextView tvProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.cvProgress = cvProgress;
    this.llContainer = llContainer;
    this.nestedScrollView = nestedScrollView;
    this.seekBar = seekBar;
    this.shimmerView = shimmerView;
    this.templateFail = templateFail;
    this.tvProgressText = tvProgressText;
  }

  @NonNull
  public static FragmentNativecontentEcommercePartnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNativecontentEcommercePartnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout params and the caller attaches the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNativecontentEcommercePartnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path for this layout ends here or in the parentless overload below.
    return ViewDataBinding.<FragmentNativecontentEcommercePartnerBinding>inflateInternal(inflater, R.layout.fragment_nativecontent_ecommerce_partner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNativecontentEcommercePartnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNativecontentEcommercePartnerBinding>inflateInternal(inflater, R.layout.fragment_nativecontent_ecommerce_partner, null, false, component);
  }

  public static FragmentNativecontentEcommercePartnerBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNativecontentEcommercePartnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result for this layout id to this binding type.
    return (FragmentNativecontentEcommercePartnerBinding)bind(component, view, R.layout.fragment_nativecontent_ecommerce_partner);
  }
}
