/*
 * Gives typed access to three views of the fragment_nativecontent_ecommerce layout: a LinearLayout
 * container, a shimmer placeholder and a failure view. Static factories either inflate the layout
 * through ViewDataBinding.inflateInternal or bind a view already inflated from it through
 * ViewDataBinding.bind. Each overload supplies the default binding component when the caller gives
 * none.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;

public abstract class FragmentNativecontentEcommerceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final View templateFail;

  /**
   * The subclass resolves the three views and hands them over with a local field count of 0.
   */
  public FragmentNativecontentEcommerceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContainer, ShimmerFrameLayout shimmerView,
      View templateFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.shimmerView = shimmerView;
    this.templateFail = templateFail;
  }

  @NonNull
  public static FragmentNativecontentEcommerceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNativecontentEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNativecontentEcommerceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate paths end here or below, tied to this layout by its id.
    return ViewDataBinding.<FragmentNativecontentEcommerceBinding>inflateInternal(inflater, R.layout.fragment_nativecontent_ecommerce, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNativecontentEcommerceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNativecontentEcommerceBinding>inflateInternal(inflater, R.layout.fragment_nativecontent_ecommerce, null, false, component);
  }

  public static FragmentNativecontentEcommerceBinding bind(@NonNull View view) {
    // Binds an existing hierarchy from this layout instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNativecontentEcommerceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result to this binding type.
    return (FragmentNativecontentEcommerceBinding)bind(component, view, R.layout.fragment_nativecontent_ecommerce);
  }
}
