/*
 * Binds the views of the template_welcome_reward_non_joined layout to typed final fields so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up fifteen child views by ID, stops at the first one that
 * is absent and throws. Otherwise it passes them all to the private constructor, so a binding only
 * exists when every field is non-null. getRoot returns the same ConstraintLayout that bind
 * received.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class TemplateWelcomeRewardNonJoinedBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, cast to ConstraintLayout by bind; getRoot returns this
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final Barrier iconbarrier;

  @NonNull
  public final AppCompatImageView ivClaim;

  @NonNull
  public final AppCompatImageView ivEndIcon;

  @NonNull
  public final AppCompatImageView ivStartIcon;

  @NonNull
  public final LinearLayout llTextDetail;

  @NonNull
  public final ShimmerFrameLayout sfStartIcon;

  @NonNull
  public final ShimmerFrameLayout sfivClaimIcon;

  @NonNull
  public final ShimmerFrameLayout sfivEndIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTabToLearn;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so bind is the only place a binding is made, and bind calls it only after every
   * lookup has succeeded; it stores the references and does no checks of its own.
   */
  private TemplateWelcomeRewardNonJoinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CustomButton btnPositive,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout clLayout,
      @NonNull Barrier iconbarrier, @NonNull AppCompatImageView ivClaim,
      @NonNull AppCompatImageView ivEndIcon, @NonNull AppCompatImageView ivStartIcon,
      @NonNull LinearLayout llTextDetail, @NonNull ShimmerFrameLayout sfStartIcon,
      @NonNull ShimmerFrameLayout sfivClaimIcon, @NonNull ShimmerFrameLayout sfivEndIcon,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTabToLearn,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnPositive = btnPositive;
    this.cardView = cardView;
    this.clLayout = clLayout;
    this.iconbarrier = iconbarrier;
    this.ivClaim = ivClaim;
    this.ivEndIcon = ivEndIcon;
    this.ivStartIcon = ivStartIcon;
    this.llTextDetail = llTextDetail;
    this.sfStartIcon = sfStartIcon;
    this.sfivClaimIcon = sfivClaimIcon;
    this.sfivEndIcon = sfivEndIcon;
    this.tvDesc = tvDesc;
    this.tvTabToLearn = tvTabToLearn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself if it should be shown.
   */
  @NonNull
  public static TemplateWelcomeRewardNonJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateWelcomeRewardNonJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and returning the parent instead,
    // so root is always the layout's own top view, which bind needs. A parent, when given, still
    // lets the inflater build fitting layout params for root.
    View root = inflater.inflate(R.layout.template_welcome_reward_non_joined, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateWelcomeRewardNonJoinedBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all fifteen views were found.
    missingId: {
      // Lookups run in a fixed order, so if both ivClaim and tvTitle are missing, the message
      // names ivClaim because its check comes first.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iconbarrier;
      Barrier iconbarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconbarrier == null) {
        break missingId;
      }

      id = R.id.ivClaim;
      AppCompatImageView ivClaim = ViewBindings.findChildViewById(rootView, id);
      if (ivClaim == null) {
        break missingId;
      }

      id = R.id.ivEndIcon;
      AppCompatImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      AppCompatImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.llTextDetail;
      LinearLayout llTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTextDetail == null) {
        break missingId;
      }

      id = R.id.sfStartIcon;
      ShimmerFrameLayout sfStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfStartIcon == null) {
        break missingId;
      }

      id = R.id.sfivClaimIcon;
      ShimmerFrameLayout sfivClaimIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfivClaimIcon == null) {
        break missingId;
      }

      id = R.id.sfivEndIcon;
      ShimmerFrameLayout sfivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfivEndIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTabToLearn;
      CustomTextView tvTabToLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvTabToLearn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when every child was found.
      return new TemplateWelcomeRewardNonJoinedBinding((ConstraintLayout) rootView, barrier,
          btnPositive, cardView, clLayout, iconbarrier, ivClaim, ivEndIcon, ivStartIcon,
          llTextDetail, sfStartIcon, sfivClaimIcon, sfivEndIcon, tvDesc, tvTabToLearn, tvTitle);
    }
    // Turns the numeric ID into its full resource name for the message. For example, R.id.tvTitle
    // becomes "com.ixranix.bimatri:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a layout that lacks a required ID, so a caller sees which view broke
    // the binding rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
