/*
 * Binds the views of the template_packs_grid_v4_card layout to typed final fields, so callers can
 * reach them without doing their own lookups. Callers use one of the inflate overloads, or call
 * bind on a view that is already inflated. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. bind resolves each child by resource id and stops at the
 * first one it cannot find, so a binding only exists when every field is non-null. The root also
 * fills clMain, so those two fields refer to the same card.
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
 * Holds no state apart from the resolved views, and each field is assigned once at construction.
 */
public final class TemplatePacksGridV4CardBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy: the view passed to bind and the one getRoot returns.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of searching for a
   * child, so changes made through either field reach one card.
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
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private TemplatePacksGridV4CardBinding(@NonNull MaterialCardView rootView,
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

  /**
   * Narrows the return type to MaterialCardView, so callers can use card-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params generated from a parent.
   */
  @NonNull
  public static TemplatePacksGridV4CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static TemplatePacksGridV4CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the inflater
    // never attaches here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.template_packs_grid_v4_card, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the view is
      // already inside parent.
      parent.addView(root);
    }
    // bind both checks the views and builds the binding; its NullPointerException reaches the
    // caller unchanged.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and returns a binding, or throws
   * NullPointerException naming the first id it did not find. rootView must be a MaterialCardView,
   * or the casts throw ClassCastException.
   */
  @NonNull
  public static TemplatePacksGridV4CardBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so the error path after the block knows which one failed.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so leaving the
    // block always means a view is missing.
    missingId: {
      id = R.id.clHeader;
      // findChildViewById returns whatever type the variable declares; a view of another class
      // under this id would fail with ClassCastException, not with the missing-view error.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it can never trigger the
      // missing-view path.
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

      // Reached only when all twenty-one lookups succeeded; rootView is cast again here and is the
      // same object as clMain.
      return new TemplatePacksGridV4CardBinding((MaterialCardView) rootView, clHeader, clMain,
          constraintLayout2, constraintLayout3, constraintLayout4, gridItem, ivGift, ivTick, ll,
          llPackRibbon, packageDivider, tvDiscardPrice, tvDiscount, tvPackRibbon, tvPackRibbonTwo,
          tvPackageOne, tvPackageTwo, tvPackageType, tvPrice, tvReplaceContract, tvShortBenefit,
          tvVoucher);
    }
    // Converts the numeric id to its full resource name in package:type/entry form. For example,
    // if both tvPrice and tvVoucher were absent, only tvPrice would be named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
