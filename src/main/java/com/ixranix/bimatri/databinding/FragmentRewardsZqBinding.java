/*
 * Wraps a rewards layout variant rooted in a CoordinatorLayout, with typed references to its
 * scrolling, tab and pager views. inflate inflates the layout and hands the root to bind. bind
 * resolves each child by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing id. Nothing here is a
 * nested binding, and the root is held in a single field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentRewardsZqBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final HorizontalScrollView hslScroll;

  @NonNull
  public final View layer;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final CustomTabLayout tlRewards;

  @NonNull
  public final ViewPager2 vpReward;

  private FragmentRewardsZqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HorizontalScrollView hslScroll, @NonNull View layer,
      @NonNull CustomNestedScrollView nestedScrollView, @NonNull CustomTabLayout tlRewards,
      @NonNull ViewPager2 vpReward) {
    this.rootView = rootView;
    this.hslScroll = hslScroll;
    this.layer = layer;
    this.nestedScrollView = nestedScrollView;
    this.tlRewards = tlRewards;
    this.vpReward = vpReward;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsZqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsZqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. When attachToParent is true, the root is
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards_zq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsZqBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's id in id for the
    // message below.
    missingId: {
      id = R.id.hslScroll;
      HorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      CustomNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tlRewards;
      CustomTabLayout tlRewards = ViewBindings.findChildViewById(rootView, id);
      if (tlRewards == null) {
        break missingId;
      }

      id = R.id.vpReward;
      ViewPager2 vpReward = ViewBindings.findChildViewById(rootView, id);
      if (vpReward == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a CoordinatorLayout throws
      // ClassCastException after all five children were found.
      return new FragmentRewardsZqBinding((CoordinatorLayout) rootView, hslScroll, layer,
          nestedScrollView, tlRewards, vpReward);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout's id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
