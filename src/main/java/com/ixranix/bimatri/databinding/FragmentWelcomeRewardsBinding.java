/*
 * Holds references to the views of the welcome-rewards layout and exposes the included toolbar as
 * its own nested binding rather than as a bare view. inflate builds the tree from
 * R.layout.fragment_welcome_rewards and passes the root to bind. bind looks up each required child
 * by id in a fixed order and throws naming the first id it cannot find. The root is stored twice,
 * as rootView and as clMainAnti, so both fields refer to one object.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class FragmentWelcomeRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is not found by id; bind fills it with the root view itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clMainAnti;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CustomToastView ctSuccessToast;

  @NonNull
  public final CustomToastView ctvClaimSuccessMes;

  /**
   * Typed as a binding, not a view: bind builds it by passing the included layout's root to
   * LayoutToolbarChildFragmentBinding.bind.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final LottieAnimationView ivRewardsAnimation;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llProtection;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ShimmerFrameLayout sfRewardsAnimation;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentWelcomeRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainAnti, @NonNull ConstraintLayout contentContainer,
      @NonNull CustomToastView ctSuccessToast, @NonNull CustomToastView ctvClaimSuccessMes,
      @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull LottieAnimationView ivRewardsAnimation, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llProtection, @NonNull NestedScrollView nsv,
      @NonNull ShimmerFrameLayout sfRewardsAnimation, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.clMainAnti = clMainAnti;
    this.contentContainer = contentContainer;
    this.ctSuccessToast = ctSuccessToast;
    this.ctvClaimSuccessMes = ctvClaimSuccessMes;
    this.incToolbar = incToolbar;
    this.ivRewardsAnimation = ivRewardsAnimation;
    this.llContainer = llContainer;
    this.llProtection = llProtection;
    this.nsv = nsv;
    this.sfRewardsAnimation = sfRewardsAnimation;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentWelcomeRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeRewardsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the first missing view in
    // this order.
    missingId: {
      // The root view itself is the clMainAnti layout
      ConstraintLayout clMainAnti = (ConstraintLayout) rootView;

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ctSuccessToast;
      CustomToastView ctSuccessToast = ViewBindings.findChildViewById(rootView, id);
      if (ctSuccessToast == null) {
        break missingId;
      }

      id = R.id.ctvClaimSuccessMes;
      CustomToastView ctvClaimSuccessMes = ViewBindings.findChildViewById(rootView, id);
      if (ctvClaimSuccessMes == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      // The include is fetched as a plain View because only its id is checked here; the nested
      // binding built from it below gives access to its contents.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // This call runs right after the null check and before the remaining lookups, so it is
      // reached only when the include exists.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivRewardsAnimation;
      LottieAnimationView ivRewardsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardsAnimation == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llProtection;
      LinearLayout llProtection = ViewBindings.findChildViewById(rootView, id);
      if (llProtection == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.sfRewardsAnimation;
      ShimmerFrameLayout sfRewardsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (sfRewardsAnimation == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as clMainAnti, so the two fields hold the same
      // instance.
      return new FragmentWelcomeRewardsBinding((ConstraintLayout) rootView, clMainAnti,
          contentContainer, ctSuccessToast, ctvClaimSuccessMes, binding_incToolbar,
          ivRewardsAnimation, llContainer, llProtection, nsv, sfRewardsAnimation, shimmerView);
    }
    // This line is reached only through a break. For example, if nsv were absent, id would equal
    // R.id.nsv and the message would carry that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
