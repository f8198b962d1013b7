/*
 * Exposes seventeen children of the template_packs_grid_card layout: five ConstraintLayouts, one
 * LinearLayout, one plain View and ten CustomTextViews. It is built the same way whether the
 * caller inflates or binds. The inflate overloads create the root, optionally add it to a parent,
 * and pass it on, while bind looks up all seventeen IDs in a fixed order and calls the private
 * constructor only when none is missing. If any lookup fails, the walk stops there and a
 * NullPointerException reports that ID's resource name. The instance keeps no state beyond these
 * final references and never searches the tree again after construction.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

/**
 * Holds typed references to the views of the template_packs_grid_card layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class TemplatePacksGridCardBinding implements ViewBinding {
  /**
   * The inflated root, distinct from llPrice although both are LinearLayouts; getRoot returns it
   * already typed, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * One of five ConstraintLayout children; each must carry its exact ID, or bind throws.
   */
  @NonNull
  public final ConstraintLayout gridItem;

  /**
   * The only child field typed LinearLayout; the lookup casts to that type, so a view with this ID
   * of another class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llPrice;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View packageDivider;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPackageOne;

  @NonNull
  public final CustomTextView tvPackageTwo;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvShortBenefit;

  @NonNull
  public final CustomTextView tvSubscriptionPkg;

  @NonNull
  public final CustomTextView tvVoucher;

  /**
   * Takes the root plus seventeen views in exactly the order bind finds them; being private, it
   * can be reached only through bind, which has already ruled out nulls.
   */
  private TemplatePacksGridCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout gridItem, @NonNull LinearLayout llPrice,
      @NonNull View packageDivider, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPackageOne,
      @NonNull CustomTextView tvPackageTwo, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvShortBenefit, @NonNull CustomTextView tvSubscriptionPkg,
      @NonNull CustomTextView tvVoucher) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clTop = clTop;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.gridItem = gridItem;
    this.llPrice = llPrice;
    this.packageDivider = packageDivider;
    this.tvDesc = tvDesc;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPackageOne = tvPackageOne;
    this.tvPackageTwo = tvPackageTwo;
    this.tvPrice = tvPrice;
    this.tvShortBenefit = tvShortBenefit;
    this.tvSubscriptionPkg = tvSubscriptionPkg;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePacksGridCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false: no parent-based
    // layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePacksGridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, if present, only gives the root layout
    // parameters of its type, and addView below is the single attach point, so a true flag never
    // adds the view twice.
    View root = inflater.inflate(R.layout.template_packs_grid_card, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePacksGridCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      // Every lookup from here on follows one pattern: the ID is stored in id, the view is
      // searched beneath rootView, and a null result breaks out to the throw with id naming that
      // lookup.
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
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

      id = R.id.gridItem;
      ConstraintLayout gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.llPrice;
      // The search result is cast to LinearLayout at this assignment; a matching ID on another
      // view class throws ClassCastException instead of reaching the break.
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.packageDivider;
      // With View as the target type, this lookup can fail only when the ID is absent.
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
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

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShortBenefit;
      CustomTextView tvShortBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvShortBenefit == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPkg;
      CustomTextView tvSubscriptionPkg = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPkg == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      CustomTextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the root itself must also be a
      // LinearLayout for this cast to succeed.
      return new TemplatePacksGridCardBinding((LinearLayout) rootView, clHeader, clTop, constraintLayout2, constraintLayout3, gridItem, llPrice, packageDivider, tvDesc, tvDiscardPrice, tvDiscount, tvPackRibbon, tvPackageOne, tvPackageTwo, tvPrice, tvShortBenefit, tvSubscriptionPkg, tvVoucher);
    }
    // Example: if the first eleven views up to tvPackRibbon are found but tvPackageOne is not, id
    // holds R.id.tvPackageOne and the five later IDs are never searched, so the exception names
    // only tvPackageOne even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
