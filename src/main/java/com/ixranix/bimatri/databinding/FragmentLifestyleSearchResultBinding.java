/*
 * Binds the search result layout to typed final fields: a ConstraintLayout root holding a tab
 * layout, view pager, list, result count text and shimmer placeholder. inflate builds the view
 * tree and hands it to bind. bind resolves the six children by id in a fixed order and stops at
 * the first one missing, throwing a NullPointerException that carries that id's resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentLifestyleSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvViewPager;

  @NonNull
  public final CustomRecyclerView rvList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final CustomTextView tvSearchResultCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so instances come only from bind, after every child has been found.
   */
  private FragmentLifestyleSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvViewPager, @NonNull CustomRecyclerView rvList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTabLayout tabLayout,
      @NonNull CustomTextView tvSearchResultCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.nsvViewPager = nsvViewPager;
    this.rvList = rvList;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.tvSearchResultCount = tvSearchResultCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifestyleSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifestyleSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lifestyle_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifestyleSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a null result breaks out with id still set to the id searched
    // for, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.nsvViewPager;
      NestedScrollView nsvViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nsvViewPager == null) {
        break missingId;
      }

      id = R.id.rvList;
      CustomRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchResultCount;
      CustomTextView tvSearchResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only once every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentLifestyleSearchResultBinding((ConstraintLayout) rootView, nsvViewPager,
          rvList, shimmerView, tabLayout, tvSearchResultCount, viewPager);
    }
    // For example, if the layout lacks tabLayout, the nsvViewPager, rvList and shimmerView checks
    // pass and id is left at R.id.tabLayout. getResourceName then turns that id into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
