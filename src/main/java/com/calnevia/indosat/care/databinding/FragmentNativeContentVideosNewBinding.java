/*
 * Exposes the views of the fragment_native_content_videos_new layout as typed final fields and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The inflate overloads funnel into the four-argument form, which hands the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads funnel into the two-argument form. The
 * concrete subclass sets every field once in its constructor, so callers read the views directly
 * instead of looking them up by id.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentNativeContentVideosNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout templateAlert;

  @NonNull
  public final View templateFail;

  @NonNull
  public final CustomTextView tvError;

  /**
   * Stores each view the subclass has already resolved from the inflated hierarchy;
   * _localFieldCount goes to ViewDataBinding, and the subclass passes 0.
   */
  public FragmentNativeContentVideosNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivMessageStatus, LinearLayout llContainer,
      NestedScrollView nestedScrollView, ShimmerFrameLayout shimmerLayout,
      ConstraintLayout templateAlert, View templateFail, CustomTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMessageStatus = ivMessageStatus;
    this.llContainer = llContainer;
    this.nestedScrollView = nestedScrollView;
    this.shimmerLayout = shimmerLayout;
    this.templateAlert = templateAlert;
    this.templateFail = templateFail;
    this.tvError = tvError;
  }

  @NonNull
  public static FragmentNativeContentVideosNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component; the delegate inflates with no parent and without
    // attaching, so the root view gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNativeContentVideosNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNativeContentVideosNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is the only thing that ties this factory to
    // fragment_native_content_videos_new; the other overloads reach this call or its twin below.
    return ViewDataBinding.<FragmentNativeContentVideosNewBinding>inflateInternal(inflater, R.layout.fragment_native_content_videos_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNativeContentVideosNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNativeContentVideosNewBinding>inflateInternal(inflater, R.layout.fragment_native_content_videos_new, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy from this layout without inflating it again.
   */
  public static FragmentNativeContentVideosNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNativeContentVideosNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this binding for the
    // layout id given.
    return (FragmentNativeContentVideosNewBinding)bind(component, view, R.layout.fragment_native_content_videos_new);
  }
}
