/*
 * Binds the views of the template_packs_grid_v3_card layout to typed final fields. It follows the
 * same inflate-then-bind path: the inflate overloads create the tree, and bind resolves every
 * required child by ID before calling the private constructor. bind either returns a binding with
 * all twenty-two fields non-null or throws naming the first absent view. Some fields differ in
 * type from what their names suggest; constraintLayout4 is a LinearLayout here. Code written
 * against another card binding cannot assume the same field types.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
 * Each field is assigned once in the constructor and keeps the view found at bind time.
 */
public final class TemplatePacksGridV3CardBinding implements ViewBinding {
  /**
   * bind casts the supplied view to MaterialCardView once clHeader has been found; a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Holds the root card itself rather than a child, so it always equals rootView.
   */
  @NonNull
  public final MaterialCardView clMain;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Despite its name, this field is typed LinearLayout, and bind looks it up with that type, so
   * ConstraintLayout-specific calls do not apply to it.
   */
  @NonNull
  public final LinearLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final RelativeLayout rlTopDetails;

  @NonNull
  public final CustomTextView tvBalanceBonusDetail;

  @NonNull
  public final CustomTextView tvBalancePrice;

  @NonNull
  public final CustomTextView tvDiscountPrice;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPackageOne;

  @NonNull
  public final CustomTextView tvPackageTwo;

  @NonNull
  public final CustomTextView tvPackageType;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvPriceTitle;

  @NonNull
  public final CustomTextView tvSellingPrice;

  @NonNull
  public final CustomTextView tvShortBenefit;

  @NonNull
  public final CustomTextView tvVoucher;

  /**
   * Only bind calls this constructor, after null-checking each view. Arguments are matched purely
   * by position, and most share a type, so their order must follow the parameter list exactly.
   */
  private TemplatePacksGridV3CardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull MaterialCardView clMain,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout constraintLayout4, @NonNull ConstraintLayout gridItem,
      @NonNull AppCompatImageView ivGift, @NonNull View packageDivider,
      @NonNull RelativeLayout rlTopDetails, @NonNull CustomTextView tvBalanceBonusDetail,
      @NonNull CustomTextView tvBalancePrice, @NonNull CustomTextView tvDiscountPrice,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPackageOne,
      @NonNull CustomTextView tvPackageTwo, @NonNull CustomTextView tvPackageType,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvPriceTitle,
      @NonNull CustomTextView tvSellingPrice, @NonNull CustomTextView tvShortBenefit,
      @NonNull CustomTextView tvVoucher) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.gridItem = gridItem;
    this.ivGift = ivGift;
    this.packageDivider = packageDivider;
    this.rlTopDetails = rlTopDetails;
    this.tvBalanceBonusDetail = tvBalanceBonusDetail;
    this.tvBalancePrice = tvBalancePrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPackageOne = tvPackageOne;
    this.tvPackageTwo = tvPackageTwo;
    this.tvPackageType = tvPackageType;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSellingPrice = tvSellingPrice;
    this.tvShortBenefit = tvShortBenefit;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The returned card is the same object as rootView and clMain.
    return rootView;
  }

  @NonNull
  public static TemplatePacksGridV3CardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root's layout_ attributes therefore produce no layout
    // params, and the caller must attach the card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePacksGridV3CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.template_packs_grid_v3_card, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the card is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static TemplatePacksGridV3CardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block with id set to the ID that was not found; the
    // error code after the block uses it.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // clMain needs no search because it is the root; the cast sits between lookups, so a wrong
      // root type surfaces only once clHeader exists.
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

      // The lookup uses the LinearLayout type; if the view with this ID has another type, the
      // assignment fails with ClassCastException instead of a null result.
      id = R.id.constraintLayout4;
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.packageDivider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
        break missingId;
      }

      // id is updated before every search; if rlTopDetails is missing, the message reports
      // R.id.rlTopDetails.
      id = R.id.rlTopDetails;
      RelativeLayout rlTopDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlTopDetails == null) {
        break missingId;
      }

      id = R.id.tvBalanceBonusDetail;
      CustomTextView tvBalanceBonusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusDetail == null) {
        break missingId;
      }

      id = R.id.tvBalancePrice;
      CustomTextView tvBalancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePrice == null) {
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

      // Reached only when all twenty lookups have found their views. The root fills both the
      // rootView and clMain parameters.
      return new TemplatePacksGridV3CardBinding((MaterialCardView) rootView, clHeader, clMain,
          constraintLayout2, constraintLayout3, constraintLayout4, gridItem, ivGift, packageDivider,
          rlTopDetails, tvBalanceBonusDetail, tvBalancePrice, tvDiscountPrice, tvPackRibbon,
          tvPackageOne, tvPackageTwo, tvPackageType, tvPrice, tvPriceTitle, tvSellingPrice,
          tvShortBenefit, tvVoucher);
    }
    // getResourceName gives the package:type/entry name of the failing ID, and itself throws if
    // the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by its resource name as an unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
