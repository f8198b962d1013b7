/*
 * Collects the twelve views of control_account_profile into one immutable holder: three container
 * layouts, a button, text views and image views. A caller either inflates the layout, and both
 * inflate overloads go through bind, or passes an existing root to bind directly. bind resolves
 * each ID in declaration order and stops at the first miss, reporting that ID's resource name in a
 * NullPointerException. On success the private constructor stores every view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the control_account_profile layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ControlAccountProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSwitch;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final CustomTextView tvMobile;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPrimary;

  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final AppCompatImageView tvTypeImage;

  /**
   * Only bind calls this constructor, and it copies the references without checking them.
   */
  private ControlAccountProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnSwitch, @NonNull ConstraintLayout clType,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivMenu,
      @NonNull ConstraintLayout layoutProfile, @NonNull RelativeLayout rlProfile,
      @NonNull ShimmerFrameLayout sfPlatinumImg, @NonNull CustomTextView tvMobile,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvPrimary,
      @NonNull CustomTextView tvType, @NonNull AppCompatImageView tvTypeImage) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.clType = clType;
    this.ivCamera = ivCamera;
    this.ivMenu = ivMenu;
    this.layoutProfile = layoutProfile;
    this.rlProfile = rlProfile;
    this.sfPlatinumImg = sfPlatinumImg;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPrimary = tvPrimary;
    this.tvType = tvType;
    this.tvTypeImage = tvTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because attaching inside
    // inflate would return the parent. The separate addView keeps the inflated root as what bind
    // receives.
    View root = inflater.inflate(R.layout.control_account_profile, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so attaching never changes which views
    // are found.
    return bind(root);
  }

  @NonNull
  public static ControlAccountProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btnSwitch;
      // A null here, or at any later lookup, skips all remaining lookups. If btnSwitch and ivMenu
      // were both absent, only btnSwitch would be named.
      CustomButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.clType;
      // If a view has this ID but another type, this assignment throws ClassCastException rather
      // than raising the missing-view error.
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.sfPlatinumImg;
      ShimmerFrameLayout sfPlatinumImg = ViewBindings.findChildViewById(rootView, id);
      if (sfPlatinumImg == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      CustomTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrimary;
      CustomTextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeImage;
      AppCompatImageView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      // clType and layoutProfile are both ConstraintLayout, and four arguments are CustomTextView.
      // A reordering here would still compile while wiring fields to the wrong views.
      return new ControlAccountProfileBinding((LinearLayout) rootView, btnSwitch, clType, ivCamera, ivMenu, layoutProfile, rlProfile, sfPlatinumImg, tvMobile, tvName, tvPrimary, tvType, tvTypeImage);
    }
    // Resolves the ID left by the last lookup into a readable resource name; a missing tvPrimary,
    // for example, gives a name ending in id/tvPrimary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
