/*
 * Gives typed access to three views of the fragment_nativecontent_videos layout: a LinearLayout
 * container, a ShimmerFrameLayout and a template-fail view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(), so the object returned is the concrete subclass that the
 * component resolves for this layout.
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

public abstract class FragmentNativecontentVideosBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View templateFail;

  /**
   * The three views are final and set only here. _localFieldCount tells ViewDataBinding how many
   * observable local fields the subclass tracks, and the implementation shown passes 0.
   */
  public FragmentNativecontentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, ShimmerFrameLayout shimmerLayout, View templateFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.shimmerLayout = shimmerLayout;
    this.templateFail = templateFail;
  }

  @NonNull
  public static FragmentNativecontentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNativecontentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument overload, which inflates with a null parent and
    // attachToRoot false, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNativecontentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<FragmentNativecontentVideosBinding>inflateInternal(inflater, R.layout.fragment_nativecontent_videos, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNativecontentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNativecontentVideosBinding>inflateInternal(inflater, R.layout.fragment_nativecontent_videos, null, false, component);
  }

  public static FragmentNativecontentVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNativecontentVideosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_nativecontent_videos, because that
    // layout id selects the binding class.
    return (FragmentNativecontentVideosBinding)bind(component, view, R.layout.fragment_nativecontent_videos);
  }
}
