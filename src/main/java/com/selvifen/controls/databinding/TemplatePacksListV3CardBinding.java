/*
 * Binds the views of the template_packs_list_v3_card layout, whose root is a MaterialCardView, to
 * typed final fields. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated root to bind. Every path ends in bind, which looks up each required
 * child by id and creates the binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing id. A binding holds the views it was built
 * from and does no work of its own after construction.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;
import com.google.android.material.card.MaterialCardView;

public final class TemplatePacksListV3CardBinding implements ViewBinding {
  /**
   * The card at the layout root, which getRoot returns. It is the same object as mainConstraint.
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
  public final ConstraintLayout constraintLayout3;

  /**
   * Holds a LinearLayout, even though the id and the field name match the ConstraintLayout
   * siblings. Changing the view type in the layout requires changing this field and its lookup in
   * bind to match.
   */
  @NonNull
  public final LinearLayout constraintLayout4;

  @NonNull
  public final View emptySpaceBelowProfit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final ConstraintLayout llPackRibbon;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and rootView always
   * refer to one card.
   */
  @NonNull
  public final MaterialCardView mainConstraint;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final View packageTopEmptySpace;

  @NonNull
  public final View ribbonEmptySpace;

  @NonNull
  public final CustomTextView tvDiscountPrice;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPackage;

  @NonNull
  public final CustomTextView tvPackageData;

  @NonNull
  public final CustomTextView tvPackageOne;

  @NonNull
  public final CustomTextView tvPackageTwo;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvPriceTitle;

  @NonNull
  public final CustomTextView tvSellingPrice;

  private TemplatePacksListV3CardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout constraintLayout4, @NonNull View emptySpaceBelowProfit,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivGift,
      @NonNull ConstraintLayout llPackRibbon, @NonNull MaterialCardView mainConstraint,
      @NonNull View packageDivider, @NonNull View packageTopEmptySpace,
      @NonNull View ribbonEmptySpace, @NonNull CustomTextView tvDiscountPrice,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPackage,
      @NonNull CustomTextView tvPackageData, @NonNull CustomTextView tvPackageOne,
      @NonNull CustomTextView tvPackageTwo, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvPriceTitle, @NonNull CustomTextView tvSellingPrice) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.constraint = constraint;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.emptySpaceBelowProfit = emptySpaceBelowProfit;
    this.guideline = guideline;
    this.ivGift = ivGift;
    this.llPackRibbon = llPackRibbon;
    this.mainConstraint = mainConstraint;
    this.packageDivider = packageDivider;
    this.packageTopEmptySpace = packageTopEmptySpace;
    this.ribbonEmptySpace = ribbonEmptySpace;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPackage = tvPackage;
    this.tvPackageData = tvPackageData;
    this.tvPackageOne = tvPackageOne;
    this.tvPackageTwo = tvPackageTwo;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSellingPrice = tvSellingPrice;
  }

  /**
   * Returns the same card as mainConstraint. The static type is narrowed from View to
   * MaterialCardView, so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must size and add it itself.
   */
  @NonNull
  public static TemplatePacksListV3CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TemplatePacksListV3CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is still used to build
    // the root's layout params, and attaching is done explicitly with addView on the next lines.
    View root = inflater.inflate(R.layout.template_packs_list_v3_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePacksListV3CardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at any break it holds exactly the id that failed.
      // Checks run in this fixed order, so if several views are absent only the first one in this
      // sequence is reported.
      id = R.id.clHeader;
      // Finds a descendant of rootView with this id. The result is assigned to the declared view
      // type, so a view of a different class under this id fails with a ClassCastException rather
      // than returning null.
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

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.emptySpaceBelowProfit;
      View emptySpaceBelowProfit = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceBelowProfit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llPackRibbon;
      ConstraintLayout llPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (llPackRibbon == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so no null check is needed here. A root that is
      // not a MaterialCardView fails with a ClassCastException instead of the missing-id
      // exception.
      MaterialCardView mainConstraint = (MaterialCardView) rootView;

      id = R.id.packageDivider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
        break missingId;
      }

      id = R.id.packageTopEmptySpace;
      View packageTopEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (packageTopEmptySpace == null) {
        break missingId;
      }

      id = R.id.ribbonEmptySpace;
      View ribbonEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (ribbonEmptySpace == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      CustomTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvPackRibbon;
      CustomTextView tvPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbon == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      CustomTextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPackageData;
      CustomTextView tvPackageData = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageData == null) {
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

      id = R.id.tvPriceTitle;
      CustomTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      CustomTextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. rootView is passed both as the root
      // and, through mainConstraint, as a separate field.
      return new TemplatePacksListV3CardBinding((MaterialCardView) rootView, clHeader, constraint,
          constraintLayout2, constraintLayout3, constraintLayout4, emptySpaceBelowProfit, guideline,
          ivGift, llPackRibbon, mainConstraint, packageDivider, packageTopEmptySpace,
          ribbonEmptySpace, tvDiscountPrice, tvPackRibbon, tvPackage, tvPackageData, tvPackageOne,
          tvPackageTwo, tvPrice, tvPriceTitle, tvSellingPrice);
    }
    // Turns the integer id into its full resource name so the exception text names the view rather
    // than a number. It is reached only through a break out of the labelled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
