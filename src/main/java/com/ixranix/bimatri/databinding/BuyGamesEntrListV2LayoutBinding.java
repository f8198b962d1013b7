/*
 * Gives typed access to a list-item layout whose MaterialCardView root holds header and inner
 * ConstraintLayouts, two images, a nested MaterialCardView, a shimmer frame and four text views.
 * inflate creates the tree from the buy_games_entr_list_v2_layout resource and passes it to bind,
 * which resolves all eleven children by id before constructing the binding. Any absent child makes
 * bind throw, so every field of a returned binding is non-null.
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

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * The constructor is private; bind is the only factory and sets all twelve final fields in a
 * single call.
 */
public final class BuyGamesEntrListV2LayoutBinding implements ViewBinding {
  /**
   * This is the received root cast to MaterialCardView. It is a different view from
   * mcvEntertainment, which is a MaterialCardView found by id among the root's descendants.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final AppCompatImageView imGift;

  @NonNull
  public final AppCompatImageView ivEntertainment;

  @NonNull
  public final MaterialCardView mcvEntertainment;

  /**
   * Declared as the shimmer library's ShimmerFrameLayout; the binding only holds the reference and
   * starts or stops nothing itself.
   */
  @NonNull
  public final ShimmerFrameLayout sfl1;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPackageData;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvTitle;

  private BuyGamesEntrListV2LayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView imGift,
      @NonNull AppCompatImageView ivEntertainment, @NonNull MaterialCardView mcvEntertainment,
      @NonNull ShimmerFrameLayout sfl1, @NonNull CustomTextView tvPackRibbon,
      @NonNull CustomTextView tvPackageData, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.constraint = constraint;
    this.constraintLayout2 = constraintLayout2;
    this.imGift = imGift;
    this.ivEntertainment = ivEntertainment;
    this.mcvEntertainment = mcvEntertainment;
    this.sfl1 = sfl1;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPackageData = tvPackageData;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static BuyGamesEntrListV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here, so parent only informs layout parameters. addView runs only
   * when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static BuyGamesEntrListV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_games_entr_list_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, clHeader first and tvTitle last. Each typed assignment casts the
   * found view, so a view of the wrong class under one of these ids throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static BuyGamesEntrListV2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imGift;
      AppCompatImageView imGift = ViewBindings.findChildViewById(rootView, id);
      if (imGift == null) {
        break missingId;
      }

      id = R.id.ivEntertainment;
      AppCompatImageView ivEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (ivEntertainment == null) {
        break missingId;
      }

      id = R.id.mcvEntertainment;
      MaterialCardView mcvEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (mcvEntertainment == null) {
        break missingId;
      }

      id = R.id.sfl1;
      ShimmerFrameLayout sfl1 = ViewBindings.findChildViewById(rootView, id);
      if (sfl1 == null) {
        break missingId;
      }

      id = R.id.tvPackRibbon;
      CustomTextView tvPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbon == null) {
        break missingId;
      }

      id = R.id.tvPackageData;
      CustomTextView tvPackageData = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageData == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a MaterialCardView; it is reached only when all
      // eleven lookups have succeeded.
      return new BuyGamesEntrListV2LayoutBinding((MaterialCardView) rootView, clHeader, constraint,
          constraintLayout2, imGift, ivEntertainment, mcvEntertainment, sfl1, tvPackRibbon,
          tvPackageData, tvPrice, tvTitle);
    }
    // For example, if only sfl1 is absent, the first six checks pass, the break leaves id at
    // R.id.sfl1, and the message ends with that resource's name, of the form package:id/sfl1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
