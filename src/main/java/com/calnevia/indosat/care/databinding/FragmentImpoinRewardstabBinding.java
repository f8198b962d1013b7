/*
 * Holds the TabLayout and ViewPager2 of the fragment_impoin_rewardstab layout and offers static
 * factories that inflate that layout or bind an existing view of it. Every factory passes
 * R.layout.fragment_impoin_rewardstab to the ViewDataBinding helpers, which create the concrete
 * binding, and that binding fills these fields through the constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;

public abstract class FragmentImpoinRewardstabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabsHeader;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Both fields are final, so each binding keeps the same two views for its whole life.
   */
  public FragmentImpoinRewardstabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabsHeader, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsHeader = tabsHeader;
    this.viewpager = viewpager;
  }

  public static FragmentImpoinRewardstabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImpoinRewardstabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImpoinRewardstabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is a
    // FragmentImpoinRewardstabBinding.
    return (FragmentImpoinRewardstabBinding)bind(component, view, R.layout.fragment_impoin_rewardstab);
  }

  @Deprecated
  @NonNull
  public static FragmentImpoinRewardstabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentImpoinRewardstabBinding)inflateInternal(inflater, R.layout.fragment_impoin_rewardstab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImpoinRewardstabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImpoinRewardstabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view to a container.
    return (FragmentImpoinRewardstabBinding)inflateInternal(inflater, R.layout.fragment_impoin_rewardstab, null, false, component);
  }
}
