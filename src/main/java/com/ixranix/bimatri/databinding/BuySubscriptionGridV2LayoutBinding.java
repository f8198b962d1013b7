/*
 * Wraps one inflated subscription grid card so callers reach its views as final typed fields
 * instead of repeated id lookups. A caller either inflates the card layout through one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which finds
 * twenty child views by id and stops with an exception at the first one that is absent. The root
 * must be a MaterialCardView, and it fills two fields, rootView and mainConstraint, so they hold
 * the same object. Only bind calls the private constructor, so every instance has all fields set.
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

public final class BuySubscriptionGridV2LayoutBinding implements ViewBinding {
  /**
   * The inflated top-level card that getRoot returns; it is the same object as mainConstraint.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final AppCompatImageView imGift;

  @NonNull
  public final AppCompatImageView ivSubscription;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ConstraintLayout llPackRibbon;

  /**
   * Not looked up by id: bind fills it with the root view cast to MaterialCardView, so it is an
   * alias of rootView rather than a separate child.
   */
  @NonNull
  public final MaterialCardView mainConstraint;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final ShimmerFrameLayout sfl1;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPackRibbonTwo;

  @NonNull
  public final CustomTextView tvPackageOne;

  @NonNull
  public final CustomTextView tvPackageTwo;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvVoucher;

  /**
   * Private so that every instance comes from bind, which has already null-checked each argument;
   * the constructor only stores them.
   */
  private BuySubscriptionGridV2LayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout gridItem, @NonNull AppCompatImageView imGift,
      @NonNull AppCompatImageView ivSubscription, @NonNull ConstraintLayout ll,
      @NonNull ConstraintLayout llPackRibbon, @NonNull MaterialCardView mainConstraint,
      @NonNull View packageDivider, @NonNull ShimmerFrameLayout sfl1,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPackRibbonTwo,
      @NonNull CustomTextView tvPackageOne, @NonNull CustomTextView tvPackageTwo,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvVoucher) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.gridItem = gridItem;
    this.imGift = imGift;
    this.ivSubscription = ivSubscription;
    this.ll = ll;
    this.llPackRibbon = llPackRibbon;
    this.mainConstraint = mainConstraint;
    this.packageDivider = packageDivider;
    this.sfl1 = sfl1;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPackRibbonTwo = tvPackRibbonTwo;
    this.tvPackageOne = tvPackageOne;
    this.tvPackageTwo = tvPackageTwo;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVoucher = tvVoucher;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers get the card without a
   * cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has no container to derive
   * layout params for the root from, and nothing is attached.
   */
  @NonNull
  public static BuySubscriptionGridV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end in bind, so a freshly inflated card gets the same missing-view
   * check as a view passed in directly.
   */
  @NonNull
  public static BuySubscriptionGridV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, because an
    // attached inflate returns the parent instead of the card; parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.buy_subscription_grid_v2_layout, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // invoked on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is present, so no field of a returned
   * instance is null; rootView must be a MaterialCardView or the casts throw ClassCastException.
   */
  @NonNull
  public static BuySubscriptionGridV2LayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names exactly the view
    // that was not found.
    int id;
    // Labelled block used as an early exit: any failed lookup breaks out to the error path below
    // and skips the return.
    missingId: {
      // Each step sets id before searching, and the order of the steps decides which view is
      // reported, e.g. if both clHeader and tvPrice are absent the message names clHeader.
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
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

      id = R.id.imGift;
      AppCompatImageView imGift = ViewBindings.findChildViewById(rootView, id);
      if (imGift == null) {
        break missingId;
      }

      id = R.id.ivSubscription;
      AppCompatImageView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llPackRibbon;
      ConstraintLayout llPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (llPackRibbon == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so this step has no null check and
      // cannot break out of the block.
      MaterialCardView mainConstraint = (MaterialCardView) rootView;

      id = R.id.packageDivider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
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

      id = R.id.tvPackRibbonTwo;
      CustomTextView tvPackRibbonTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbonTwo == null) {
        break missingId;
      }

      id = R.id.tvPackageOne;
      CustomTextView tvPackageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOne == null) {
        break missingId;
      }

      id = R.id.tvPackageTwo;
      CustomTextView tvPackageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTwo == null) {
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

      id = R.id.tvVoucher;
      CustomTextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is passed twice, once as rootView
      // and once as mainConstraint.
      return new BuySubscriptionGridV2LayoutBinding((MaterialCardView) rootView, clHeader,
          constraintLayout2, constraintLayout3, constraintLayout4, gridItem, imGift,
          ivSubscription, ll, llPackRibbon, mainConstraint, packageDivider, sfl1, tvDiscardPrice,
          tvDiscount, tvPackRibbon, tvPackRibbonTwo, tvPackageOne, tvPackageTwo, tvPrice, tvTitle,
          tvVoucher);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partial binding; a layout lacking any required view fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
