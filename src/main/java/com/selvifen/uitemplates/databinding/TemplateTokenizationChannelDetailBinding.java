/*
 * Gives typed, final references to the views of the template_tokenization_channel_detail layout,
 * so callers do not have to look them up one by one. The inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up each required child by id in a fixed order.
 * It either builds the binding or throws a NullPointerException that names the first id it could
 * not find. The root view itself fills both rootView and clChannelDetail, so those two fields
 * always refer to the same ConstraintLayout.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class TemplateTokenizationChannelDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChannelDetail;

  @NonNull
  public final ConstraintLayout clChannelLogo;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBgImage;

  @NonNull
  public final AppCompatImageView ivChannelLogo;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final ShimmerFrameLayout sflBg;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvBalanceHeader;

  @NonNull
  public final CustomTextView tvChannelID;

  @NonNull
  public final CustomTextView tvChannelIDDot;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvRetry;

  private TemplateTokenizationChannelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChannelDetail, @NonNull ConstraintLayout clChannelLogo,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBgImage,
      @NonNull AppCompatImageView ivChannelLogo, @NonNull AppCompatImageView ivEye,
      @NonNull ShimmerFrameLayout sflBg, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvBalance, @NonNull CustomTextView tvBalanceHeader,
      @NonNull CustomTextView tvChannelID, @NonNull CustomTextView tvChannelIDDot,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvRetry) {
    this.rootView = rootView;
    this.clChannelDetail = clChannelDetail;
    this.clChannelLogo = clChannelLogo;
    this.ivBg = ivBg;
    this.ivBgImage = ivBgImage;
    this.ivChannelLogo = ivChannelLogo;
    this.ivEye = ivEye;
    this.sflBg = sflBg;
    this.shimmerView = shimmerView;
    this.tvBalance = tvBalance;
    this.tvBalanceHeader = tvBalanceHeader;
    this.tvChannelID = tvChannelID;
    this.tvChannelIDDot = tvChannelIDDot;
    this.tvName = tvName;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTokenizationChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply and the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTokenizationChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's own root rather than
    // the parent. Attaching is done by hand below. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.template_tokenization_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTokenizationChannelDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can report it. Success returns from inside the block.
    missingId: {
      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with a ClassCastException before any id is checked.
      ConstraintLayout clChannelDetail = (ConstraintLayout) rootView;

      id = R.id.clChannelLogo;
      // findChildViewById searches the root's children, not the root itself.
      ConstraintLayout clChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (clChannelLogo == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgImage;
      AppCompatImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ivChannelLogo;
      AppCompatImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.ivEye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.sflBg;
      ShimmerFrameLayout sflBg = ViewBindings.findChildViewById(rootView, id);
      if (sflBg == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceHeader;
      CustomTextView tvBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceHeader == null) {
        break missingId;
      }

      id = R.id.tvChannelID;
      CustomTextView tvChannelID = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelID == null) {
        break missingId;
      }

      id = R.id.tvChannelIDDot;
      CustomTextView tvChannelIDDot = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelIDDot == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      CustomTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups have returned non-null views.
      return new TemplateTokenizationChannelDetailBinding((ConstraintLayout) rootView,
          clChannelDetail, clChannelLogo, ivBg, ivBgImage, ivChannelLogo, ivEye, sflBg, shimmerView,
          tvBalance, tvBalanceHeader, tvChannelID, tvChannelIDDot, tvName, tvRetry);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // ivEye is absent, the lookups stop there and the message names ivEye, while the ids after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
