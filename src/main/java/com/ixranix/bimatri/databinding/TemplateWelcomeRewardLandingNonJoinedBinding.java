/*
 * Gives typed field access to the nine child views of the
 * template_welcome_reward_landing_non_joined layout and to its ConstraintLayout root. inflate
 * builds the tree, attaches it to a parent only on request, and passes the root to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * All fields are public and final, so a binding keeps the same view references for its whole life.
 */
public final class TemplateWelcomeRewardLandingNonJoinedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatImageView ivMainImage;

  @NonNull
  public final AppCompatImageView ivTopIcon;

  /**
   * Typed as ConstraintLayout; bind looks it up as that type, so the view under this id must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlIconContainer;

  @NonNull
  public final ShimmerFrameLayout sfTopIcon;

  @NonNull
  public final ShimmerFrameLayout sfivMain;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so only bind creates instances, and it does so only after all nine lookups returned
   * non-null views.
   */
  private TemplateWelcomeRewardLandingNonJoinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnPositive, @NonNull ConstraintLayout clLayout,
      @NonNull AppCompatImageView ivMainImage, @NonNull AppCompatImageView ivTopIcon,
      @NonNull ConstraintLayout rlIconContainer, @NonNull ShimmerFrameLayout sfTopIcon,
      @NonNull ShimmerFrameLayout sfivMain, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clLayout = clLayout;
    this.ivMainImage = ivMainImage;
    this.ivTopIcon = ivTopIcon;
    this.rlIconContainer = rlIconContainer;
    this.sfTopIcon = sfTopIcon;
    this.sfivMain = sfivMain;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, which leaves the root detached and
   * without container LayoutParams.
   */
  @NonNull
  public static TemplateWelcomeRewardLandingNonJoinedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateWelcomeRewardLandingNonJoinedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams because attachToRoot is false; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.template_welcome_reward_landing_non_joined, parent, false);
    // Requesting an attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is a ConstraintLayout and contains the nine ids below; the lookups run
   * in the order shown, and the first miss ends the search.
   */
  @NonNull
  public static TemplateWelcomeRewardLandingNonJoinedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivMainImage;
      AppCompatImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      AppCompatImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.rlIconContainer;
      ConstraintLayout rlIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlIconContainer == null) {
        break missingId;
      }

      id = R.id.sfTopIcon;
      ShimmerFrameLayout sfTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfTopIcon == null) {
        break missingId;
      }

      id = R.id.sfivMain;
      ShimmerFrameLayout sfivMain = ViewBindings.findChildViewById(rootView, id);
      if (sfivMain == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new TemplateWelcomeRewardLandingNonJoinedBinding((ConstraintLayout) rootView,
          btnPositive, clLayout, ivMainImage, ivTopIcon, rlIconContainer, sfTopIcon, sfivMain,
          tvDesc, tvTitle);
    }
    // id names the first view that was not found, in the order checked above. Example: "Missing
    // required view with ID: com.ixranix.bimatri:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so inflate and bind never return a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
