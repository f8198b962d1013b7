/*
 * Gives typed references to the views of the denom_packs_card layout, whose root is a
 * MaterialCardView. Both inflate overloads end in bind, which finds each required descendant by
 * ID. If one is absent, bind throws a NullPointerException naming the first missing ID; otherwise
 * it hands them to the private constructor. mcvMain is not looked up but taken from the root
 * itself, so it and rootView always refer to the same card.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class DenomPacksCardBinding implements ViewBinding {
  /**
   * The card at the top of the layout, returned by getRoot; it is the same object as mcvMain.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clBottomBonus;

  @NonNull
  public final ConstraintLayout clDenom;

  @NonNull
  public final ConstraintLayout clDenomTop;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clValidityImpoint;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imIcon;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Same instance as rootView, so changes made through either field act on the one card.
   */
  @NonNull
  public final MaterialCardView mcvMain;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvImpoin;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvProductName;

  @NonNull
  public final CustomTextView tvValidity;

  @NonNull
  public final CustomTextView tvVoucher;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private DenomPacksCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clBonus, @NonNull ConstraintLayout clBottomBonus,
      @NonNull ConstraintLayout clDenom, @NonNull ConstraintLayout clDenomTop,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clValidityImpoint, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView imIcon, @NonNull LinearLayout llPrice,
      @NonNull MaterialCardView mcvMain, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvImpoin, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvProductName, @NonNull CustomTextView tvValidity,
      @NonNull CustomTextView tvVoucher) {
    this.rootView = rootView;
    this.clBonus = clBonus;
    this.clBottomBonus = clBottomBonus;
    this.clDenom = clDenom;
    this.clDenomTop = clDenomTop;
    this.clPrice = clPrice;
    this.clTop = clTop;
    this.clValidityImpoint = clValidityImpoint;
    this.constraintLayout = constraintLayout;
    this.imIcon = imIcon;
    this.llPrice = llPrice;
    this.mcvMain = mcvMain;
    this.tvDesc = tvDesc;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvImpoin = tvImpoin;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvValidity = tvValidity;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout params are not resolved and nothing is attached.
   */
  @NonNull
  public static DenomPacksCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static DenomPacksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent, while
    // parent still provides layout params; attaching then happens explicitly.
    View root = inflater.inflate(R.layout.denom_packs_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DenomPacksCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labelled block leaves the
    // failing ID there for the error below; only the first missing view is reported.
    missingId: {
      id = R.id.clBonus;
      ConstraintLayout clBonus = ViewBindings.findChildViewById(rootView, id);
      if (clBonus == null) {
        break missingId;
      }

      id = R.id.clBottomBonus;
      ConstraintLayout clBottomBonus = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBonus == null) {
        break missingId;
      }

      id = R.id.clDenom;
      ConstraintLayout clDenom = ViewBindings.findChildViewById(rootView, id);
      if (clDenom == null) {
        break missingId;
      }

      id = R.id.clDenomTop;
      ConstraintLayout clDenomTop = ViewBindings.findChildViewById(rootView, id);
      if (clDenomTop == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clValidityImpoint;
      ConstraintLayout clValidityImpoint = ViewBindings.findChildViewById(rootView, id);
      if (clValidityImpoint == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imIcon;
      AppCompatImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // The main card is the root, and findChildViewById searches only below the root, so a cast
      // is used instead of a lookup. A root that is not a MaterialCardView throws
      // ClassCastException here, before the remaining IDs are checked.
      MaterialCardView mcvMain = (MaterialCardView) rootView;

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tvImpoin;
      CustomTextView tvImpoin = ViewBindings.findChildViewById(rootView, id);
      if (tvImpoin == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      CustomTextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and mcvMain receive the same object.
      return new DenomPacksCardBinding((MaterialCardView) rootView, clBonus, clBottomBonus, clDenom,
          clDenomTop, clPrice, clTop, clValidityImpoint, constraintLayout, imIcon, llPrice, mcvMain,
          tvDesc, tvDiscardPrice, tvDiscount, tvImpoin, tvPrice, tvProductName, tvValidity,
          tvVoucher);
    }
    // getResourceName gives the readable package:type/entry form, so a missing tvVoucher, for
    // example, yields a message ending in id/tvVoucher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
