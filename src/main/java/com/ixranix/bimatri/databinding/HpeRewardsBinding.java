/*
 * Wraps the hpe_rewards layout in a view binding whose fields are a card, an image, a shimmer
 * container and two text views under a LinearLayout root. Both inflate methods feed into bind,
 * which looks up each view by ID in a fixed order. It either builds the binding or throws for the
 * first view it cannot find. Instances share no state, and each call returns a new binding over
 * the given views.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the hpe_rewards layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class HpeRewardsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the root is typed as LinearLayout and cannot be
   * reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvAllVoucher;

  @NonNull
  public final AppCompatImageView ivAllVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvVoucherClaim;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  private HpeRewardsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvAllVoucher,
      @NonNull AppCompatImageView ivAllVoucher, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvVoucherClaim, @NonNull CustomTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.cvAllVoucher = cvAllVoucher;
    this.ivAllVoucher = ivAllVoucher;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvVoucherClaim = tvVoucherClaim;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpeRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attach is false; the explicit addView below
    // does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.hpe_rewards, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when attachToParent is true a failed lookup throws with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static HpeRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.cvAllVoucher;
      MaterialCardView cvAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvAllVoucher == null) {
        break missingId;
      }

      id = R.id.ivAllVoucher;
      AppCompatImageView ivAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivAllVoucher == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvVoucherClaim;
      CustomTextView tvVoucherClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherClaim == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all five
      // children were found.
      return new HpeRewardsBinding((LinearLayout) rootView, cvAllVoucher, ivAllVoucher, shimmerViewIcon, tvVoucherClaim, tvVoucherTitle);
    }
    // getResourceName gives a "package:type/entry" string. For example, if only shimmerViewIcon is
    // absent, the first two lookups succeed, id holds R.id.shimmerViewIcon, and the message ends
    // in ":id/shimmerViewIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
