/*
 * Binds welcome_reward_claim_dialog, a RelativeLayout root that contains claim and later buttons,
 * a close image, a Lottie animation view, a NestedScrollView, a shimmer container, a bottom
 * LinearLayout, and title and subtitle texts. Inflation through either overload ends in bind. bind
 * finds all nine children by ID in a fixed order and returns an instance only when each one is
 * present. The first absence stops the search and raises an exception naming that ID.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class WelcomeRewardClaimDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnClaim;

  @NonNull
  public final CustomButton btnLater;

  @NonNull
  public final LinearLayout customBottom;

  @NonNull
  public final AppCompatImageView imClose;

  /**
   * Typed as LottieAnimationView, so the view with this ID must be one, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final LottieAnimationView ivInfo;

  /**
   * A child found by ID, not the root. The root of this layout is a RelativeLayout.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvSubTitle;

  @NonNull
  public final CustomTextView tvTitle;

  private WelcomeRewardClaimDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnClaim, @NonNull CustomButton btnLater,
      @NonNull LinearLayout customBottom, @NonNull AppCompatImageView imClose,
      @NonNull LottieAnimationView ivInfo, @NonNull NestedScrollView nested,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvSubTitle,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.btnLater = btnLater;
    this.customBottom = customBottom;
    this.imClose = imClose;
    this.ivInfo = ivInfo;
    this.nested = nested;
    this.sflIcon = sflIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeRewardClaimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeRewardClaimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets the RelativeLayout root. Passing parent still
    // lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.welcome_reward_claim_dialog, parent, false);
    // Needs a non-null parent when true, because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeRewardClaimDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return below, and id keeps the failed ID for the message.
    missingId: {
      id = R.id.btnClaim;
      CustomButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.btnLater;
      CustomButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.customBottom;
      LinearLayout customBottom = ViewBindings.findChildViewById(rootView, id);
      if (customBottom == null) {
        break missingId;
      }

      id = R.id.imClose;
      AppCompatImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      LottieAnimationView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      CustomTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new WelcomeRewardClaimDialogBinding((RelativeLayout) rootView, btnClaim, btnLater,
          customBottom, imClose, ivInfo, nested, sflIcon, tvSubTitle, tvTitle);
    }
    // Resolves the failed ID to its resource name. For example, a layout lacking only imClose
    // produces a message naming imClose's ID, after btnClaim, btnLater and customBottom were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
