/*
 * Binds the reward search-result layout: a shimmer-effect layout, a result-count text, a tab
 * layout, a view pager inside a nested scroll view, and a recycler list. inflate builds
 * R.layout.fragment_reward_search_result and hands the root to bind. bind finds the six children
 * in field order and builds the binding only when all are present.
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

/**
 * Every view is held in a final field, so one binding serves the whole life of its view tree.
 */
public final class FragmentRewardSearchResultBinding implements ViewBinding {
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

  private FragmentRewardSearchResultBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRewardSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached root with no parent layout params; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, which keeps the
    // returned root the layout root.
    View root = inflater.inflate(R.layout.fragment_reward_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardSearchResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The first null lookup exits the block with id set to that view, and the remaining lookups
    // are skipped.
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
      // ViewPager2 is found like any other child; no adapter or link to tabLayout is set here.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all six views exist; the cast requires the root to be a ConstraintLayout.
      return new FragmentRewardSearchResultBinding((ConstraintLayout) rootView, nsvViewPager, rvList,
          shimmerView, tabLayout, tvSearchResultCount, viewPager);
    }
    // Example: if shimmerView is missing, id is R.id.shimmerView and the message ends with its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
