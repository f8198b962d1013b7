/*
 * Wraps an inflated rewards layout whose root is a SwipeRefreshLayout, and holds typed references
 * to its child views so callers need no id lookups of their own. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves each child by id, wraps two included views
 * through LayoutToolbarBinding.bind, and calls the private constructor only after all lookups
 * succeed. If any child is missing, bind throws before a binding exists. The references are final,
 * so a re-inflated layout needs a new binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentRewardsBinding implements ViewBinding {
  /**
   * This is the same object as swipeRefreshLayout, because bind passes its root view for both.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * This holds the result of LayoutToolbarBinding.bind on the view with this id, not the raw view.
   * sliderView is built the same way.
   */
  @NonNull
  public final LayoutToolbarBinding dashBoardView;

  @NonNull
  public final HorizontalScrollView hslScroll;

  @NonNull
  public final LottieAnimationView ivMainRewards;

  @NonNull
  public final View layer;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final LinearLayout llSingleContainer;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final LayoutToolbarBinding sliderView;

  @NonNull
  public final LinearLayout slidingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTabLayout tlRewards;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final ViewPager2 vpReward;

  private FragmentRewardsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutToolbarBinding dashBoardView, @NonNull HorizontalScrollView hslScroll,
      @NonNull LottieAnimationView ivMainRewards, @NonNull View layer,
      @NonNull LinearLayout llRewards, @NonNull LinearLayout llSingleContainer,
      @NonNull CustomNestedScrollView nestedScrollView, @NonNull LayoutToolbarBinding sliderView,
      @NonNull LinearLayout slidingView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTabLayout tlRewards, @NonNull View viewStatus, @NonNull ViewPager2 vpReward) {
    this.rootView = rootView;
    this.dashBoardView = dashBoardView;
    this.hslScroll = hslScroll;
    this.ivMainRewards = ivMainRewards;
    this.layer = layer;
    this.llRewards = llRewards;
    this.llSingleContainer = llSingleContainer;
    this.nestedScrollView = nestedScrollView;
    this.sliderView = sliderView;
    this.slidingView = slidingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlRewards = tlRewards;
    this.viewStatus = viewStatus;
    this.vpReward = vpReward;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach, so the root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false so that inflate returns the layout root and not the
    // parent. The parent only supplies layout params, and any attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id kept for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code after it. The return
    // inside is reached only when every id was found.
    missingId: {
      id = R.id.dashBoardView;
      View dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }
      // The found view goes to LayoutToolbarBinding.bind at once, so whatever that call does
      // happens before the remaining lookups.
      LayoutToolbarBinding binding_dashBoardView = LayoutToolbarBinding.bind(dashBoardView);

      id = R.id.hslScroll;
      // The local's type comes from the generic return of findChildViewById. A view of another
      // class with this id fails with ClassCastException here rather than breaking out.
      HorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.ivMainRewards;
      LottieAnimationView ivMainRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRewards == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.llRewards;
      LinearLayout llRewards = ViewBindings.findChildViewById(rootView, id);
      if (llRewards == null) {
        break missingId;
      }

      id = R.id.llSingleContainer;
      LinearLayout llSingleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSingleContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      CustomNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sliderView;
      View sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_sliderView = LayoutToolbarBinding.bind(sliderView);

      id = R.id.slidingView;
      LinearLayout slidingView = ViewBindings.findChildViewById(rootView, id);
      if (slidingView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. A root of another class throws
      // ClassCastException here instead of the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tlRewards;
      CustomTabLayout tlRewards = ViewBindings.findChildViewById(rootView, id);
      if (tlRewards == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.vpReward;
      ViewPager2 vpReward = ViewBindings.findChildViewById(rootView, id);
      if (vpReward == null) {
        break missingId;
      }

      return new FragmentRewardsBinding((SwipeRefreshLayout) rootView, binding_dashBoardView,
          hslScroll, ivMainRewards, layer, llRewards, llSingleContainer, nestedScrollView,
          binding_sliderView, slidingView, swipeRefreshLayout, tlRewards, viewStatus, vpReward);
    }
    // This runs only after a break, so id names the first missing view in lookup order. For
    // example, if both hslScroll and vpReward are absent, the message names hslScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
