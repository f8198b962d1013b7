/*
 * Holds typed references to the fragment_lms_myrewards layout's app bar, collapsing toolbar,
 * header image and title, tab strip and ViewPager2. The static inflate overloads create the view
 * tree, and the bind overloads wrap one that already exists. Both reach a ViewDataBinding helper
 * that constructs the concrete subclass, which sets these final fields once. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentLmsMyrewardsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbar;

  /**
   * The header image and title sit inside collapsingtoolbar, and tabLayout and viewpager are
   * separate fields; any linking of tabs to pages is left to the caller.
   */
  @NonNull
  public final AppCompatImageView ivHeaderImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Views arrive in this parameter order from the subclass's mapped array; keep both sides aligned
   * when the layout changes.
   */
  public FragmentLmsMyrewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingtoolbar,
      AppCompatImageView ivHeaderImage, TabLayout tabLayout, CustomTextView tvHeaderTitle,
      ViewPager2 viewpager) {
    // The subclass passes 0 here because this layout has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingtoolbar = collapsingtoolbar;
    this.ivHeaderImage = ivHeaderImage;
    this.tabLayout = tabLayout;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentLmsMyrewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLmsMyrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller attaches
    // itself.
    return ViewDataBinding.<FragmentLmsMyrewardsBinding>inflateInternal(inflater, R.layout.fragment_lms_myrewards, null, false, component);
  }

  @NonNull
  public static FragmentLmsMyrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLmsMyrewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree joins root, yet the binding still points at this layout's
    // views.
    return ViewDataBinding.<FragmentLmsMyrewardsBinding>inflateInternal(inflater, R.layout.fragment_lms_myrewards, root, attachToRoot, component);
  }

  public static FragmentLmsMyrewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLmsMyrewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base helper's general result to this type; the view is expected to be this
    // layout's root.
    return (FragmentLmsMyrewardsBinding)bind(component, view, R.layout.fragment_lms_myrewards);
  }
}
