/*
 * Gives typed references to the views of the denom__new_packs_card layout so callers can fill a
 * card without repeating ID lookups. Both inflate overloads end in bind, which finds each required
 * descendant by ID under the root. If one is absent, bind throws a NullPointerException naming the
 * first missing ID; otherwise it passes them all to the private constructor. The root must be a
 * ConstraintLayout, because bind casts it. The references are final once built, while the views
 * themselves stay part of whatever hierarchy the root is in.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomImageControl;
import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class DenomNewPacksCardBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind gets it by casting the view
   * it receives, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clBonusView;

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

  /**
   * Declared as LinearLayout despite its cl prefix, so the view with this ID in the layout must be
   * a LinearLayout or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clValidityImpoint;

  @NonNull
  public final ConstraintLayout clvalidity;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imIcon;

  @NonNull
  public final CustomImageControl ivBonus;

  @NonNull
  public final AppCompatImageView ivBonusTick;

  @NonNull
  public final AppCompatImageView ivTick;

  /**
   * Typed as ConstraintLayout although its prefix differs, and the same rule applies: the view
   * behind this ID must match the declared type.
   */
  @NonNull
  public final ConstraintLayout llBonusDesc;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final MaterialCardView mcvBonus;

  @NonNull
  public final MaterialCardView mcvMain;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final CustomTextView tvBonusDesc;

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

  private DenomNewPacksCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clBonus, @NonNull ConstraintLayout clBonusView,
      @NonNull ConstraintLayout clBottomBonus, @NonNull ConstraintLayout clDenom,
      @NonNull ConstraintLayout clDenomTop, @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout clValidityImpoint,
      @NonNull ConstraintLayout clvalidity, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView imIcon, @NonNull CustomImageControl ivBonus,
      @NonNull AppCompatImageView ivBonusTick, @NonNull AppCompatImageView ivTick,
      @NonNull ConstraintLayout llBonusDesc, @NonNull LinearLayout llPrice,
      @NonNull MaterialCardView mcvBonus, @NonNull MaterialCardView mcvMain,
      @NonNull View packageDivider, @NonNull CustomTextView tvBonusDesc,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvDiscardPrice,
      @NonNull CustomTextView tvDiscount, @NonNull CustomTextView tvImpoin,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvProductName,
      @NonNull CustomTextView tvValidity, @NonNull CustomTextView tvVoucher) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clBonus = clBonus;
    this.clBonusView = clBonusView;
    this.clBottomBonus = clBottomBonus;
    this.clDenom = clDenom;
    this.clDenomTop = clDenomTop;
    this.clPrice = clPrice;
    this.clTop = clTop;
    this.clValidityImpoint = clValidityImpoint;
    this.clvalidity = clvalidity;
    this.constraintLayout = constraintLayout;
    this.imIcon = imIcon;
    this.ivBonus = ivBonus;
    this.ivBonusTick = ivBonusTick;
    this.ivTick = ivTick;
    this.llBonusDesc = llBonusDesc;
    this.llPrice = llPrice;
    this.mcvBonus = mcvBonus;
    this.mcvMain = mcvMain;
    this.packageDivider = packageDivider;
    this.tvBonusDesc = tvBonusDesc;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build the root's layout params from, so
   * the width and height set on the root in XML are dropped until the view is added somewhere.
   */
  @NonNull
  public static DenomNewPacksCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DenomNewPacksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, while
    // a non-null parent still supplies matching layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.denom__new_packs_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere, provided it is a ConstraintLayout whose descendants
   * carry every ID looked up below.
   */
  @NonNull
  public static DenomNewPacksCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // labelled block, id still holds the ID that failed; lookups run in a fixed order and only the
    // first missing one is reported.
    missingId: {
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null if the root is not a ViewGroup, in which case bind fails here on the
      // first ID.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clBonus;
      ConstraintLayout clBonus = ViewBindings.findChildViewById(rootView, id);
      if (clBonus == null) {
        break missingId;
      }

      id = R.id.clBonusView;
      ConstraintLayout clBonusView = ViewBindings.findChildViewById(rootView, id);
      if (clBonusView == null) {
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
      LinearLayout clValidityImpoint = ViewBindings.findChildViewById(rootView, id);
      if (clValidityImpoint == null) {
        break missingId;
      }

      id = R.id.clvalidity;
      ConstraintLayout clvalidity = ViewBindings.findChildViewById(rootView, id);
      if (clvalidity == null) {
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

      id = R.id.ivBonus;
      CustomImageControl ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.ivBonusTick;
      AppCompatImageView ivBonusTick = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusTick == null) {
        break missingId;
      }

      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.llBonusDesc;
      ConstraintLayout llBonusDesc = ViewBindings.findChildViewById(rootView, id);
      if (llBonusDesc == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.mcvBonus;
      MaterialCardView mcvBonus = ViewBindings.findChildViewById(rootView, id);
      if (mcvBonus == null) {
        break missingId;
      }

      id = R.id.mcvMain;
      MaterialCardView mcvMain = ViewBindings.findChildViewById(rootView, id);
      if (mcvMain == null) {
        break missingId;
      }

      id = R.id.packageDivider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
        break missingId;
      }

      id = R.id.tvBonusDesc;
      CustomTextView tvBonusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusDesc == null) {
        break missingId;
      }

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

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DenomNewPacksCardBinding((ConstraintLayout) rootView, barrier, clBonus,
          clBonusView, clBottomBonus, clDenom, clDenomTop, clPrice, clTop, clValidityImpoint,
          clvalidity, constraintLayout, imIcon, ivBonus, ivBonusTick, ivTick, llBonusDesc, llPrice,
          mcvBonus, mcvMain, packageDivider, tvBonusDesc, tvDesc, tvDiscardPrice, tvDiscount,
          tvImpoin, tvPrice, tvProductName, tvValidity, tvVoucher);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing tvPrice,
    // for example, gives a message ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
