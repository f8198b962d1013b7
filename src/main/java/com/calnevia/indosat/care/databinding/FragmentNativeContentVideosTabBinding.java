/*
 * Gives typed access to the views of the fragment_native_content_videos_tab layout, which holds a
 * tab strip, a ViewPager2, a shimmer placeholder, a category banner and an alert with an error
 * text and close icon. Static factories inflate the layout or bind a view already inflated from
 * it. The inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads reach ViewDataBinding.bind. The ten fields are final and are filled once by the
 * subclass constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentNativeContentVideosTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerCategories;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout templateAlert;

  @NonNull
  public final View templateFail;

  @NonNull
  public final CustomTextView tvError;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores each resolved view; the subclass passes 0 for _localFieldCount.
   */
  public FragmentNativeContentVideosTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bannerCategories, Barrier barrier, ImageView ivClose,
      ImageView ivMessageStatus, ShimmerFrameLayout shimmerView, TabLayout tabLayout,
      ConstraintLayout templateAlert, View templateFail, CustomTextView tvError,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCategories = bannerCategories;
    this.barrier = barrier;
    this.ivClose = ivClose;
    this.ivMessageStatus = ivMessageStatus;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.templateAlert = templateAlert;
    this.templateFail = templateFail;
    this.tvError = tvError;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentNativeContentVideosTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Takes the default binding component and inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNativeContentVideosTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only shapes the layout params; the caller adds the returned
    // root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNativeContentVideosTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflation for this layout ends here or in the overload below, which differ only in
    // passing a parent.
    return ViewDataBinding.<FragmentNativeContentVideosTabBinding>inflateInternal(inflater, R.layout.fragment_native_content_videos_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNativeContentVideosTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view has no parent.
    return ViewDataBinding.<FragmentNativeContentVideosTabBinding>inflateInternal(inflater, R.layout.fragment_native_content_videos_tab, null, false, component);
  }

  public static FragmentNativeContentVideosTabBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNativeContentVideosTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class result is cast to this binding type for this layout id.
    return (FragmentNativeContentVideosTabBinding)bind(component, view, R.layout.fragment_native_content_videos_tab);
  }
}
