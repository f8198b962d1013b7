/*
 * Connects the views of the fragment_account layout to typed fields, including two nested bindings
 * for the dashBoardView and sliderView entries. Control goes from either inflate method into bind,
 * or straight into bind with a root inflated elsewhere. bind checks fifteen ids in a fixed order
 * and returns on full success. On the first absent id it leaves the labelled block and throws an
 * exception naming that id. Besides the final references it stores, the object keeps no state.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomAccountProfile;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomNestedScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Built only by bind through the private constructor, so every field, including both nested
 * bindings, is non-null in any instance.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnConnectIM3;

  @NonNull
  public final CustomAccountProfile capAccountPage;

  /**
   * Holds a nested binding object, not a view; its own fields reach the views inside the
   * dashBoardView subtree.
   */
  @NonNull
  public final LayoutToolbarMyaccountBinding dashBoardView;

  @NonNull
  public final LottieAnimationView ivAntiProtection;

  @NonNull
  public final LottieAnimationView ivMainAccount;

  @NonNull
  public final LinearLayout llAccountContainer;

  @NonNull
  public final LinearLayoutCompat llAccountParent;

  @NonNull
  public final LinearLayout llProtection;

  @NonNull
  public final RecyclerView rvAlerts;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout sflProtection;

  /**
   * Same binding class as dashBoardView, wrapping the separate subtree found under the sliderView
   * id.
   */
  @NonNull
  public final LayoutToolbarMyaccountBinding sliderView;

  @NonNull
  public final LinearLayout slidingView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so any view class with this id is accepted by bind.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Stores references only; the nested bindings arrive already built by bind.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnConnectIM3,
      @NonNull CustomAccountProfile capAccountPage,
      @NonNull LayoutToolbarMyaccountBinding dashBoardView,
      @NonNull LottieAnimationView ivAntiProtection, @NonNull LottieAnimationView ivMainAccount,
      @NonNull LinearLayout llAccountContainer, @NonNull LinearLayoutCompat llAccountParent,
      @NonNull LinearLayout llProtection, @NonNull RecyclerView rvAlerts,
      @NonNull CustomNestedScrollView scrollView, @NonNull ShimmerFrameLayout sflProtection,
      @NonNull LayoutToolbarMyaccountBinding sliderView, @NonNull LinearLayout slidingView,
      @NonNull ViewPager2 viewPager, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnConnectIM3 = btnConnectIM3;
    this.capAccountPage = capAccountPage;
    this.dashBoardView = dashBoardView;
    this.ivAntiProtection = ivAntiProtection;
    this.ivMainAccount = ivMainAccount;
    this.llAccountContainer = llAccountContainer;
    this.llAccountParent = llAccountParent;
    this.llProtection = llProtection;
    this.rvAlerts = rvAlerts;
    this.scrollView = scrollView;
    this.sflProtection = sflProtection;
    this.sliderView = sliderView;
    this.slidingView = slidingView;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, and the caller must place
    // getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent, when given, only supplies layout params and the
    // returned view is the layout root. addView then attaches it if asked.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each absent view breaks out of this block to the throw; a full set of views returns from
    // inside it.
    missingId: {
      id = R.id.btnConnectIM3;
      CustomMaterialButton btnConnectIM3 = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectIM3 == null) {
        break missingId;
      }

      id = R.id.capAccountPage;
      CustomAccountProfile capAccountPage = ViewBindings.findChildViewById(rootView, id);
      if (capAccountPage == null) {
        break missingId;
      }

      // Located as a plain View first, so a missing include is reported with this id rather than
      // from inside the nested bind.
      id = R.id.dashBoardView;
      View dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }
      // Wraps the found subtree with that class's own bind, which runs before the lookups after
      // it. Its result, not the view, is what the constructor receives.
      LayoutToolbarMyaccountBinding binding_dashBoardView = LayoutToolbarMyaccountBinding.bind(dashBoardView);

      id = R.id.ivAntiProtection;
      LottieAnimationView ivAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiProtection == null) {
        break missingId;
      }

      id = R.id.ivMainAccount;
      LottieAnimationView ivMainAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAccount == null) {
        break missingId;
      }

      id = R.id.llAccountContainer;
      LinearLayout llAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccountContainer == null) {
        break missingId;
      }

      id = R.id.llAccountParent;
      LinearLayoutCompat llAccountParent = ViewBindings.findChildViewById(rootView, id);
      if (llAccountParent == null) {
        break missingId;
      }

      id = R.id.llProtection;
      LinearLayout llProtection = ViewBindings.findChildViewById(rootView, id);
      if (llProtection == null) {
        break missingId;
      }

      id = R.id.rvAlerts;
      RecyclerView rvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rvAlerts == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sflProtection;
      ShimmerFrameLayout sflProtection = ViewBindings.findChildViewById(rootView, id);
      if (sflProtection == null) {
        break missingId;
      }

      // Checked the same way as dashBoardView: presence under this id first, then a nested bind of
      // the same binding class.
      id = R.id.sliderView;
      View sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }
      LayoutToolbarMyaccountBinding binding_sliderView = LayoutToolbarMyaccountBinding.bind(sliderView);

      id = R.id.slidingView;
      LinearLayout slidingView = ViewBindings.findChildViewById(rootView, id);
      if (slidingView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout, even when
      // all fifteen lookups succeeded.
      return new FragmentAccountBinding((ConstraintLayout) rootView, btnConnectIM3, capAccountPage,
          binding_dashBoardView, ivAntiProtection, ivMainAccount, llAccountContainer,
          llAccountParent, llProtection, rvAlerts, scrollView, sflProtection, binding_sliderView,
          slidingView, viewPager, viewStatus);
    }
    // getResourceName gives "package:type/entry", for example "com.ixranix.bimatri:id/viewPager",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking both rvAlerts and viewStatus fails at rvAlerts, the ninth
    // check, and the message ends in ":id/rvAlerts".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
