/*
 * Binds the fragment_special_quota_success layout's reward animation, its shimmer and a timer
 * text. inflate creates the tree detached, adds it to the parent when asked, and passes it to
 * bind. bind rejects a null root and then builds the binding from three lookups by ID. The root is
 * cast to LinearLayout, so the layout's top view has to be one.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Binding for the fragment_special_quota_success layout: the reward's animation, its loading
 * shimmer and the redirect timer.
 */
public final class FragmentSpecialQuotaSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivRewardsAnimation;

  @NonNull
  public final ShimmerFrameLayout sfRewardsAnimation;

  @NonNull
  public final CustomTextView tvTimer;

  /**
   * Private, so bind is the only way to build one.
   */
  private FragmentSpecialQuotaSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivRewardsAnimation, @NonNull ShimmerFrameLayout sfRewardsAnimation,
      @NonNull CustomTextView tvTimer) {
    this.rootView = rootView;
    this.ivRewardsAnimation = ivRewardsAnimation;
    this.sfRewardsAnimation = sfRewardsAnimation;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialQuotaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialQuotaSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_special_quota_success, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialQuotaSuccessBinding bind(@NonNull View rootView) {
    // Fails before any lookup, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Arguments are evaluated left to right, so the cast runs before the three lookups and a root
    // of another type fails there.
    return new FragmentSpecialQuotaSuccessBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.ivRewardsAnimation),
        ViewBindings.findChildViewById(rootView, R.id.sfRewardsAnimation),
        ViewBindings.findChildViewById(rootView, R.id.tvTimer));
  }
}
