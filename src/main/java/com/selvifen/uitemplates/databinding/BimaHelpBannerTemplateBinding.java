/*
 * Binds the bima_help_banner_template layout to a ConstraintLayout root and eight typed child
 * views, among them a card, a shimmer container, an image and three text views. Both inflate
 * overloads feed the new tree into bind. bind checks each id in turn and builds the binding only
 * when all eight are found. If any is absent, bind throws a NullPointerException naming that id,
 * so callers never receive a binding with a null field.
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
import com.google.android.material.card.MaterialCardView;

public final class BimaHelpBannerTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id beneath the root, separate from rootView itself. The type of
   * the root is only cast in bind, never looked up.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final MaterialCardView mcvCard;

  @NonNull
  public final ShimmerFrameLayout sflHelp;

  @NonNull
  public final CustomTextView tvHelpTitle;

  @NonNull
  public final CustomTextView tvHelpTrack;

  @NonNull
  public final CustomTextView tvSeeAll;

  private BimaHelpBannerTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull View divider5,
      @NonNull AppCompatImageView ivHelp, @NonNull MaterialCardView mcvCard,
      @NonNull ShimmerFrameLayout sflHelp, @NonNull CustomTextView tvHelpTitle,
      @NonNull CustomTextView tvHelpTrack, @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.divider5 = divider5;
    this.ivHelp = ivHelp;
    this.mcvCard = mcvCard;
    this.sflHelp = sflHelp;
    this.tvHelpTitle = tvHelpTitle;
    this.tvHelpTrack = tvHelpTrack;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BimaHelpBannerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BimaHelpBannerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to size the root's layout params, while attaching stays off. Attachment
    // happens below only if the caller asks for it, so one root is never added twice.
    View root = inflater.inflate(R.layout.bima_help_banner_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BimaHelpBannerTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks below decides which id is reported when several views are missing.
    // Only the first absent one in this order is named.
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.mcvCard;
      MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvCard == null) {
        break missingId;
      }

      id = R.id.sflHelp;
      // The ShimmerFrameLayout is typed on assignment. A view with this id but of another class
      // raises a ClassCastException here rather than a null-based failure.
      ShimmerFrameLayout sflHelp = ViewBindings.findChildViewById(rootView, id);
      if (sflHelp == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      CustomTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvHelpTrack;
      CustomTextView tvHelpTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTrack == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root is cast, so a root of a
      // different class fails with a ClassCastException.
      return new BimaHelpBannerTemplateBinding((ConstraintLayout) rootView, constraintLayout6,
          divider5, ivHelp, mcvCard, sflHelp, tvHelpTitle, tvHelpTrack, tvSeeAll);
    }
    // id still holds the failed lookup's value. For example, if ivHelp is missing,
    // constraintLayout6 and divider5 were found and the message names ivHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
