/*
 * Gives typed references to the seven views of the fragment_inbox layout, including a tab strip, a
 * pager, a shimmer placeholder, a barrier and a CustomButton, plus static factories that inflate
 * that layout or bind an existing view of it. Every factory passes R.layout.fragment_inbox to the
 * ViewDataBinding helpers, which create the concrete binding that supplies the views to the
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.calnevia.indosat.care.controls.CustomButton;

public abstract class FragmentInboxBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that positions against other views; it is exposed like
   * any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomButton btDeleteSelected;

  @NonNull
  public final ConstraintLayout inboxCategories;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only stores the seven references; the concrete binding chooses which mapped slot feeds each
   * parameter.
   */
  public FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CustomButton btDeleteSelected, ConstraintLayout inboxCategories,
      ImageView ivDots, ShimmerFrameLayout shimmerView, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btDeleteSelected = btDeleteSelected;
    this.inboxCategories = inboxCategories;
    this.ivDots = ivDots;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public static FragmentInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for R.layout.fragment_inbox is a
    // FragmentInboxBinding.
    return (FragmentInboxBinding)bind(component, view, R.layout.fragment_inbox);
  }

  @Deprecated
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentInboxBinding)inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and must be added by the caller.
    return (FragmentInboxBinding)inflateInternal(inflater, R.layout.fragment_inbox, null, false, component);
  }
}
