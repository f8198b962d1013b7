/*
 * Binds a card-shaped subscription list row whose root is a MaterialCardView, giving callers the
 * root and fourteen children as final typed fields. Callers reach it through inflate or by passing
 * an existing view to bind; inflate always routes through bind, so both paths run the same checks.
 * Unlike the plain list binding, constraint here is a child found by id, not the root. A second
 * MaterialCardView, mcvEntertainment, is also looked up as a child. A missing id stops
 * construction with an exception that names that id.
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

public final class BuySubscriptionListV2LayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to this type, so a layout with any other root
   * type fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Found by id under the root, so unlike the plain list binding it is a separate view, not
   * another reference to rootView.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatImageView imGift;

  @NonNull
  public final AppCompatImageView ivEntertainment;

  /**
   * A second MaterialCardView, found by id like the other children rather than taken from the
   * root.
   */
  @NonNull
  public final MaterialCardView mcvEntertainment;

  @NonNull
  public final ShimmerFrameLayout sfl1;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPackageData;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private; bind is its only caller and passes arguments it has already null-checked.
   */
  private BuySubscriptionListV2LayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout4,
      @NonNull AppCompatImageView imGift, @NonNull AppCompatImageView ivEntertainment,
      @NonNull MaterialCardView mcvEntertainment, @NonNull ShimmerFrameLayout sfl1,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPackageData,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.constraint = constraint;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.imGift = imGift;
    this.ivEntertainment = ivEntertainment;
    this.mcvEntertainment = mcvEntertainment;
    this.sfl1 = sfl1;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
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

  @NonNull
  public static BuySubscriptionListV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySubscriptionListV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the card itself; attaching happens afterwards, only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.buy_subscription_list_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySubscriptionListV2LayoutBinding bind(@NonNull View rootView) {
    // Records the id being resolved so the error path can name whichever lookup failed.
    int id;
    // Every lookup in this block is mandatory and runs in order: the first null breaks out, e.g.
    // if sfl1 is absent the later text views are never searched and the message names sfl1.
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

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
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

      id = R.id.tvDiscardPrice;
      CustomTextView tvDiscardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      CustomTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      // Runs only if all fourteen lookups found a view; the cast here throws if rootView is not a
      // MaterialCardView.
      return new BuySubscriptionListV2LayoutBinding((MaterialCardView) rootView, clHeader,
          constraint, constraintLayout2, constraintLayout4, imGift, ivEntertainment,
          mcvEntertainment, sfl1, tvDiscardPrice, tvDiscount, tvPackRibbon, tvPackageData, tvPrice,
          tvTitle);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
