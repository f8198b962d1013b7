/*
 * Binds the platinum_referral_banner_template layout to two typed children: a ShapeableImageView
 * for the banner image and a ShimmerFrameLayout. inflate builds the view tree and delegates to
 * bind. bind finds both children by id under the ConstraintLayout root and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class PlatinumReferralBannerTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPlatinumReferralBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  private PlatinumReferralBannerTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPlatinumReferralBanner,
      @NonNull ShimmerFrameLayout shimmerViewIcon) {
    this.rootView = rootView;
    this.ivPlatinumReferralBanner = ivPlatinumReferralBanner;
    this.shimmerViewIcon = shimmerViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatinumReferralBannerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatinumReferralBannerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added to parent by hand, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.platinum_referral_banner_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatinumReferralBannerTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The banner image is checked before shimmerViewIcon, so when both are missing the error names
    // the image's id.
    missingId: {
      id = R.id.iv_platinum_referral_banner;
      ShapeableImageView ivPlatinumReferralBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinumReferralBanner == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      // Both children are non-null at this point; the cast ties the root type to ConstraintLayout
      // and throws ClassCastException for any other root.
      return new PlatinumReferralBannerTemplateBinding((ConstraintLayout) rootView,
          ivPlatinumReferralBanner, shimmerViewIcon);
    }
    // Turns the id saved before the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
