/*
 * Typed handle for the fragment_category_packages_lsit layout, exposing a RecyclerView for the
 * package list, a ShimmerFrameLayout and a FrameLayout. The constructor stores the three views.
 * The static bind and inflate overloads pass R.layout.fragment_category_packages_lsit to
 * ViewDataBinding, substitute DataBindingUtil.getDefaultComponent() where no component is given,
 * and cast the result to this class.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;

public abstract class FragmentCategoryPackagesLsitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPackageList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final FrameLayout shimmerViewLayout;

  /**
   * Each field is assigned once here; FragmentCategoryPackagesLsitBindingImpl passes bindings[2],
   * [1] and [3] in that order.
   */
  public FragmentCategoryPackagesLsitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPackageList, ShimmerFrameLayout shimmerView,
      FrameLayout shimmerViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPackageList = rvPackageList;
    this.shimmerView = shimmerView;
    this.shimmerViewLayout = shimmerViewLayout;
  }

  public static FragmentCategoryPackagesLsitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryPackagesLsitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (FragmentCategoryPackagesLsitBinding)bind(component, view, R.layout.fragment_category_packages_lsit);
  }

  @NonNull
  public static FragmentCategoryPackagesLsitBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload below, so the layout inflates with a null parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryPackagesLsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryPackagesLsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false, root is used only for layout params.
    return (FragmentCategoryPackagesLsitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_packages_lsit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryPackagesLsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCategoryPackagesLsitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_packages_lsit, null, false, component);
  }
}
