/*
 * Binds the views of the kios_join_card_template layout to typed final fields, so callers reach
 * each child without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every required child by id and builds the instance through the private
 * constructor. Lookup stops at the first absent child and throws a NullPointerException naming
 * that id, so every instance holds all twenty-six child views plus the root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Holds one reference per required child of the layout, each final and set once in the
 * constructor; getRoot returns the ConstraintLayout that contains them.
 */
public final class KiosJoinCardTemplateBinding implements ViewBinding {
  /**
   * The layout's top view, stored as the bind argument cast to ConstraintLayout; getRoot hands
   * this same object back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnHistory;

  @NonNull
  public final CustomButton btnRegisterNow;

  @NonNull
  public final CustomButton btnReload;

  @NonNull
  public final CustomMaterialButton btnTopUp;

  /**
   * Both nested ConstraintLayouts are found among the root's descendants, so they are separate
   * objects from rootView, and bind requires both to be present at once.
   */
  @NonNull
  public final ConstraintLayout clNonRegistered;

  @NonNull
  public final ConstraintLayout clRegistered;

  /**
   * Guideline is a ConstraintLayout helper that is never drawn and only gives other children a
   * line to constrain against; bind still fails if either guideline id is absent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivImageLeft;

  @NonNull
  public final LinearLayout llMainError;

  /**
   * MaterialCardView comes from the Material Components library; like every field here, both cards
   * must exist in the layout or bind throws.
   */
  @NonNull
  public final MaterialCardView mcvNonRegistered;

  @NonNull
  public final MaterialCardView mcvRegistered;

  /**
   * ShimmerFrameLayout, from the Facebook shimmer library, draws an animated shimmer over its
   * children; this field and the six sfl fields after it are all such wrappers.
   */
  @NonNull
  public final ShimmerFrameLayout sflHistory;

  @NonNull
  public final ShimmerFrameLayout sflLeftIcon;

  @NonNull
  public final ShimmerFrameLayout sflLeftPrice;

  @NonNull
  public final ShimmerFrameLayout sflLeftTitle;

  @NonNull
  public final ShimmerFrameLayout sflRightPrice;

  @NonNull
  public final ShimmerFrameLayout sflRightTitle;

  @NonNull
  public final ShimmerFrameLayout sflTopup;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvNRMsg;

  @NonNull
  public final CustomTextView tvNRTitle;

  @NonNull
  public final CustomTextView tvPriceLeft;

  @NonNull
  public final CustomTextView tvPriceRight;

  @NonNull
  public final CustomTextView tvTitleLeft;

  @NonNull
  public final CustomTextView tvTitleRight;

  /**
   * Private, so instances come only from bind or the inflate methods that call it; it stores the
   * views without checking them and relies on bind to have rejected nulls.
   */
  private KiosJoinCardTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnHistory, @NonNull CustomButton btnRegisterNow,
      @NonNull CustomButton btnReload, @NonNull CustomMaterialButton btnTopUp,
      @NonNull ConstraintLayout clNonRegistered, @NonNull ConstraintLayout clRegistered,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivImageLeft, @NonNull LinearLayout llMainError,
      @NonNull MaterialCardView mcvNonRegistered, @NonNull MaterialCardView mcvRegistered,
      @NonNull ShimmerFrameLayout sflHistory, @NonNull ShimmerFrameLayout sflLeftIcon,
      @NonNull ShimmerFrameLayout sflLeftPrice, @NonNull ShimmerFrameLayout sflLeftTitle,
      @NonNull ShimmerFrameLayout sflRightPrice, @NonNull ShimmerFrameLayout sflRightTitle,
      @NonNull ShimmerFrameLayout sflTopup, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvNRMsg, @NonNull CustomTextView tvNRTitle,
      @NonNull CustomTextView tvPriceLeft, @NonNull CustomTextView tvPriceRight,
      @NonNull CustomTextView tvTitleLeft, @NonNull CustomTextView tvTitleRight) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnRegisterNow = btnRegisterNow;
    this.btnReload = btnReload;
    this.btnTopUp = btnTopUp;
    this.clNonRegistered = clNonRegistered;
    this.clRegistered = clRegistered;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivImageLeft = ivImageLeft;
    this.llMainError = llMainError;
    this.mcvNonRegistered = mcvNonRegistered;
    this.mcvRegistered = mcvRegistered;
    this.sflHistory = sflHistory;
    this.sflLeftIcon = sflLeftIcon;
    this.sflLeftPrice = sflLeftPrice;
    this.sflLeftTitle = sflLeftTitle;
    this.sflRightPrice = sflRightPrice;
    this.sflRightTitle = sflRightTitle;
    this.sflTopup = sflTopup;
    this.tvDesc = tvDesc;
    this.tvNRMsg = tvNRMsg;
    this.tvNRTitle = tvNRTitle;
    this.tvPriceLeft = tvPriceLeft;
    this.tvPriceRight = tvPriceRight;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until the caller adds
   * it somewhere.
   */
  @NonNull
  public static KiosJoinCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from it, while attaching
   * is left to the explicit addView below. With attachToParent true the parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static KiosJoinCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.kios_join_card_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order, from btnHistory to tvTitleRight, and returns a
   * binding only when all twenty-six are found. The root must also be a ConstraintLayout, since it
   * is cast once every lookup has succeeded.
   */
  @NonNull
  public static KiosJoinCardTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A labeled block stands in for one throw per view: each miss breaks out with id still naming
    // the absent view, and only the path where every lookup succeeds returns from inside.
    missingId: {
      // If this first lookup fails, the error names btnHistory and none of the later ids are
      // checked, so only one missing view is reported per call.
      id = R.id.btnHistory;
      CustomMaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnRegisterNow;
      CustomButton btnRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNow == null) {
        break missingId;
      }

      id = R.id.btnReload;
      CustomButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnTopUp;
      CustomMaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.clNonRegistered;
      ConstraintLayout clNonRegistered = ViewBindings.findChildViewById(rootView, id);
      if (clNonRegistered == null) {
        break missingId;
      }

      id = R.id.clRegistered;
      ConstraintLayout clRegistered = ViewBindings.findChildViewById(rootView, id);
      if (clRegistered == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivImageLeft;
      AppCompatImageView ivImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLeft == null) {
        break missingId;
      }

      id = R.id.llMainError;
      LinearLayout llMainError = ViewBindings.findChildViewById(rootView, id);
      if (llMainError == null) {
        break missingId;
      }

      id = R.id.mcvNonRegistered;
      MaterialCardView mcvNonRegistered = ViewBindings.findChildViewById(rootView, id);
      if (mcvNonRegistered == null) {
        break missingId;
      }

      id = R.id.mcvRegistered;
      MaterialCardView mcvRegistered = ViewBindings.findChildViewById(rootView, id);
      if (mcvRegistered == null) {
        break missingId;
      }

      id = R.id.sflHistory;
      ShimmerFrameLayout sflHistory = ViewBindings.findChildViewById(rootView, id);
      if (sflHistory == null) {
        break missingId;
      }

      id = R.id.sflLeftIcon;
      ShimmerFrameLayout sflLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflLeftIcon == null) {
        break missingId;
      }

      id = R.id.sflLeftPrice;
      ShimmerFrameLayout sflLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (sflLeftPrice == null) {
        break missingId;
      }

      id = R.id.sflLeftTitle;
      ShimmerFrameLayout sflLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (sflLeftTitle == null) {
        break missingId;
      }

      id = R.id.sflRightPrice;
      ShimmerFrameLayout sflRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (sflRightPrice == null) {
        break missingId;
      }

      id = R.id.sflRightTitle;
      ShimmerFrameLayout sflRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (sflRightTitle == null) {
        break missingId;
      }

      id = R.id.sflTopup;
      ShimmerFrameLayout sflTopup = ViewBindings.findChildViewById(rootView, id);
      if (sflTopup == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNRMsg;
      CustomTextView tvNRMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNRMsg == null) {
        break missingId;
      }

      id = R.id.tvNRTitle;
      CustomTextView tvNRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNRTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceLeft;
      CustomTextView tvPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tvPriceRight;
      CustomTextView tvPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRight == null) {
        break missingId;
      }

      id = R.id.tvTitleLeft;
      CustomTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      CustomTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new KiosJoinCardTemplateBinding((ConstraintLayout) rootView, btnHistory,
          btnRegisterNow, btnReload, btnTopUp, clNonRegistered, clRegistered, guideline1,
          guideline2, ivImageLeft, llMainError, mcvNonRegistered, mcvRegistered, sflHistory,
          sflLeftIcon, sflLeftPrice, sflLeftTitle, sflRightPrice, sflRightTitle, sflTopup, tvDesc,
          tvNRMsg, tvNRTitle, tvPriceLeft, tvPriceRight, tvTitleLeft, tvTitleRight);
    }
    // getResourceName gives the id in its full package:type/entry form, so a missing btnReload
    // would be reported as "Missing required view with ID: <package>:id/btnReload".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
