/*
 * Binds the views of the template_packs_grid_v2_card layout to typed final fields, so callers can
 * reach each child without their own findViewById calls. Either inflate overload builds the view
 * tree and hands it to bind. Callers may also call bind directly on a tree they inflated
 * themselves. bind finds every required child by resource ID and passes them all to the private
 * constructor. A binding is returned only when every child is found, so no field is ever null, and
 * rootView and clMain are the same card.
 */
package com.selvifen.controls.databinding;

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
import com.selvifen.controls.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The fields are final and set once, so they keep pointing at the views found at bind time even if
 * the tree is later changed.
 */
public final class TemplatePacksGridV2CardBinding implements ViewBinding {
  /**
   * bind casts the supplied view to MaterialCardView after the clHeader lookup, so a root of
   * another type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Same object as rootView, because bind takes it from the root rather than searching for a
   * child; a change made through either field affects the one card.
   */
  @NonNull
  public final MaterialCardView clMain;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ConstraintLayout llPackRibbon;

  @NonNull
  public final View packageDivider;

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
  public final CustomTextView tvPackageType;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvReplaceContract;

  @NonNull
  public final CustomTextView tvShortBenefit;

  @NonNull
  public final CustomTextView tvVoucher;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share the CustomTextView type, so swapping two of them in the call would still
   * compile and silently mix up fields.
   */
  private TemplatePacksGridV2CardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull MaterialCardView clMain,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout gridItem,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivTick,
      @NonNull ConstraintLayout ll, @NonNull ConstraintLayout llPackRibbon,
      @NonNull View packageDivider, @NonNull CustomTextView tvDiscardPrice,
      @NonNull CustomTextView tvDiscount, @NonNull CustomTextView tvPackRibbon,
      @NonNull CustomTextView tvPackRibbonTwo, @NonNull CustomTextView tvPackageOne,
      @NonNull CustomTextView tvPackageTwo, @NonNull CustomTextView tvPackageType,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvReplaceContract,
      @NonNull CustomTextView tvShortBenefit, @NonNull CustomTextView tvVoucher) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.gridItem = gridItem;
    this.ivGift = ivGift;
    this.ivTick = ivTick;
    this.ll = ll;
    this.llPackRibbon = llPackRibbon;
    this.packageDivider = packageDivider;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPackRibbonTwo = tvPackRibbonTwo;
    this.tvPackageOne = tvPackageOne;
    this.tvPackageTwo = tvPackageTwo;
    this.tvPackageType = tvPackageType;
    this.tvPrice = tvPrice;
    this.tvReplaceContract = tvReplaceContract;
    this.tvShortBenefit = tvShortBenefit;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the whole card, the same object held in rootView and clMain.
    return rootView;
  }

  @NonNull
  public static TemplatePacksGridV2CardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes and attaches nothing,
    // so the caller must add the card to a container with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePacksGridV2CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout_
    // attributes. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.template_packs_grid_v2_card, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The card is attached before bind runs, so a missing child throws after the view is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static TemplatePacksGridV2CardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below while id still
    // holds the ID being searched for. On success, the return inside the block skips that code.
    missingId: {
      // Assigning id before each lookup is what lets the message name the right view; if
      // tvDiscount is absent, id is R.id.tvDiscount when the break fires.
      id = R.id.clHeader;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and returns null when no view has that ID.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // No lookup is needed here because this child is the root itself.
      MaterialCardView clMain = (MaterialCardView) rootView;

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

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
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

      id = R.id.packageDivider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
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

      id = R.id.tvPackageType;
      CustomTextView tvPackageType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReplaceContract;
      CustomTextView tvReplaceContract = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceContract == null) {
        break missingId;
      }

      id = R.id.tvShortBenefit;
      CustomTextView tvShortBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvShortBenefit == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      CustomTextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      // Reached only after all twenty-one child lookups succeed. The root is passed twice, once as
      // rootView and once as clMain.
      return new TemplatePacksGridV2CardBinding((MaterialCardView) rootView, clHeader, clMain,
          constraintLayout2, constraintLayout3, constraintLayout4, gridItem, ivGift, ivTick, ll,
          llPackRibbon, packageDivider, tvDiscardPrice, tvDiscount, tvPackRibbon, tvPackRibbonTwo,
          tvPackageOne, tvPackageTwo, tvPackageType, tvPrice, tvReplaceContract, tvShortBenefit,
          tvVoucher);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; it throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
