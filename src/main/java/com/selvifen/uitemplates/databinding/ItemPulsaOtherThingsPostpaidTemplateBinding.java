/*
 * Holds direct references to the views of the item_pulsa_other_things_postpaid_template layout: a
 * MaterialCardView root with several ConstraintLayout sections, two images, a shimmer container
 * and six text views. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which resolves every child by ID
 * once and packs the results into an instance whose fields cannot change. Callers then read the
 * public final fields instead of searching the view tree again. If any expected child is absent,
 * bind throws rather than returning a partly filled binding.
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

public final class ItemPulsaOtherThingsPostpaidTemplateBinding implements ViewBinding {
  /**
   * The view that bind received, cast to MaterialCardView; getRoot returns it, and mainConstraint
   * refers to the same object.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final AppCompatImageView ivPulsaBanner;

  @NonNull
  public final AppCompatImageView ivPulsaIcon;

  @NonNull
  public final ConstraintLayout llPackRibbon;

  /**
   * Not looked up by ID: bind stores the root itself here, so this is the same instance as
   * rootView.
   */
  @NonNull
  public final MaterialCardView mainConstraint;

  @NonNull
  public final MaterialCardView mlHeader;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPulsaDiscount;

  @NonNull
  public final CustomTextView tvPulsaOfferTitle;

  @NonNull
  public final CustomTextView tvPulsaPrice;

  @NonNull
  public final CustomTextView tvVoucher;

  /**
   * Private, so instances come only from bind, which passes only views it has found and checked
   * for null under the same root.
   */
  private ItemPulsaOtherThingsPostpaidTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clBonus, @NonNull ConstraintLayout clDetail,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout gridItem, @NonNull AppCompatImageView ivPulsaBanner,
      @NonNull AppCompatImageView ivPulsaIcon, @NonNull ConstraintLayout llPackRibbon,
      @NonNull MaterialCardView mainConstraint, @NonNull MaterialCardView mlHeader,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvDiscardPrice,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPulsaDiscount,
      @NonNull CustomTextView tvPulsaOfferTitle, @NonNull CustomTextView tvPulsaPrice,
      @NonNull CustomTextView tvVoucher) {
    this.rootView = rootView;
    this.clBonus = clBonus;
    this.clDetail = clDetail;
    this.clHeader = clHeader;
    this.constraintLayout4 = constraintLayout4;
    this.gridItem = gridItem;
    this.ivPulsaBanner = ivPulsaBanner;
    this.ivPulsaIcon = ivPulsaIcon;
    this.llPackRibbon = llPackRibbon;
    this.mainConstraint = mainConstraint;
    this.mlHeader = mlHeader;
    this.shimmerView = shimmerView;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPulsaDiscount = tvPulsaDiscount;
    this.tvPulsaOfferTitle = tvPulsaOfferTitle;
    this.tvPulsaPrice = tvPulsaPrice;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the exact view given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemPulsaOtherThingsPostpaidTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPulsaOtherThingsPostpaidTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from it, but
    // attaching is always deferred by passing false here.
    View root = inflater.inflate(R.layout.item_pulsa_other_things_postpaid_template, parent, false);
    // Attaching manually keeps the view returned by inflate as the layout's own root rather than
    // the parent, which bind needs for its MaterialCardView cast. With attachToParent true and a
    // null parent, parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulsaOtherThingsPostpaidTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. Reaching the return inside the block means all sixteen lookups
    // succeeded.
    missingId: {
      // id is set before each lookup so the error path can name it, and the order of these steps
      // decides which ID is reported. For example, if both clDetail and tvVoucher are absent, the
      // message names clDetail, because the jump happens at the first null.
      id = R.id.clBonus;
      ConstraintLayout clBonus = ViewBindings.findChildViewById(rootView, id);
      if (clBonus == null) {
        break missingId;
      }

      id = R.id.clDetail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.gridItem;
      ConstraintLayout gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.ivPulsaBanner;
      AppCompatImageView ivPulsaBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPulsaBanner == null) {
        break missingId;
      }

      id = R.id.ivPulsaIcon;
      AppCompatImageView ivPulsaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPulsaIcon == null) {
        break missingId;
      }

      id = R.id.llPackRibbon;
      ConstraintLayout llPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (llPackRibbon == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, since the child search skips the root
      // itself. A root that is not a MaterialCardView fails here with a ClassCastException, after
      // the eight lookups above have already succeeded.
      MaterialCardView mainConstraint = (MaterialCardView) rootView;

      id = R.id.mlHeader;
      MaterialCardView mlHeader = ViewBindings.findChildViewById(rootView, id);
      if (mlHeader == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvDiscardPrice;
      CustomTextView tvDiscardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardPrice == null) {
        break missingId;
      }

      id = R.id.tvPackRibbon;
      CustomTextView tvPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbon == null) {
        break missingId;
      }

      id = R.id.tvPulsaDiscount;
      CustomTextView tvPulsaDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsaDiscount == null) {
        break missingId;
      }

      id = R.id.tvPulsaOfferTitle;
      CustomTextView tvPulsaOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsaOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvPulsaPrice;
      CustomTextView tvPulsaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsaPrice == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      CustomTextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mainConstraint end up as
      // the same object.
      return new ItemPulsaOtherThingsPostpaidTemplateBinding((MaterialCardView) rootView, clBonus,
          clDetail, clHeader, constraintLayout4, gridItem, ivPulsaBanner, ivPulsaIcon, llPackRibbon,
          mainConstraint, mlHeader, shimmerView, tvDiscardPrice, tvPackRibbon, tvPulsaDiscount,
          tvPulsaOfferTitle, tvPulsaPrice, tvVoucher);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
