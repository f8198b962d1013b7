/*
 * Holds typed references to the views of the template_denom_grid_card layout, which is a
 * ConstraintLayout tree of nested layouts, two image views, a divider View, a MaterialCardView and
 * eleven CustomTextViews. Both inflate overloads inflate the layout and pass the tree to bind.
 * bind looks up 22 descendant views one by one in a fixed order and then constructs the binding in
 * a single call. A binding therefore exists only when every one of those views was found, and
 * callers can use each field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;
import com.google.android.material.card.MaterialCardView;

public final class TemplateDenomGridCardBinding implements ViewBinding {
  /**
   * This is the same object as clMain, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final MaterialCardView clHeader;

  /**
   * This field is not looked up by id; bind fills it by casting the root, so clMain and rootView
   * are one view.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The field is typed as LinearLayout, so the view with this id in the layout must be a
   * LinearLayout, or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final AppCompatImageView imIcon;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * The field is held as a plain View, so only View methods are available without a cast.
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
  public final CustomTextView tvPulsa;

  @NonNull
  public final CustomTextView tvShortBenefit;

  @NonNull
  public final CustomTextView tvSubscriptionPkg;

  @NonNull
  public final CustomTextView tvVoucher;

  /**
   * Parameters arrive in the same order that bind resolves the views, with rootView first. The
   * argument list and the call in bind must stay in step, because many parameters share the type
   * CustomTextView and a swap would compile yet bind the wrong view.
   */
  private TemplateDenomGridCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull MaterialCardView clHeader,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout gridItem, @NonNull AppCompatImageView imIcon,
      @NonNull LinearLayout llPrice, @NonNull View packageDivider, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPackageOne,
      @NonNull CustomTextView tvPackageTwo, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvPulsa, @NonNull CustomTextView tvShortBenefit,
      @NonNull CustomTextView tvSubscriptionPkg, @NonNull CustomTextView tvVoucher) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.clPrice = clPrice;
    this.clTop = clTop;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.gridItem = gridItem;
    this.imIcon = imIcon;
    this.llPrice = llPrice;
    this.packageDivider = packageDivider;
    this.tvDesc = tvDesc;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPackageOne = tvPackageOne;
    this.tvPackageTwo = tvPackageTwo;
    this.tvPrice = tvPrice;
    this.tvPulsa = tvPulsa;
    this.tvShortBenefit = tvShortBenefit;
    this.tvSubscriptionPkg = tvSubscriptionPkg;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDenomGridCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached tree whose root gets no layout params from a parent; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDenomGridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach to parent: parent only shapes the root's layout params, and the
    // addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.template_denom_grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDenomGridCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the code after the block runs
    // only for a failed lookup and sees that lookup's id.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById searches the root's descendants rather than the root itself, which is
      // why clMain is taken from the root by cast instead of by id.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.clHeader;
      MaterialCardView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout, and the views
      // already found for appCompatImageView and clHeader are discarded.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // gridItem is a descendant found by id and is distinct from the root even though both are
      // ConstraintLayouts; only clMain aliases the root.
      id = R.id.gridItem;
      ConstraintLayout gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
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

      id = R.id.packageDivider;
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

      id = R.id.tvPulsa;
      CustomTextView tvPulsa = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsa == null) {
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

      // Reaching this line means all 22 lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new TemplateDenomGridCardBinding((ConstraintLayout) rootView, appCompatImageView,
          clHeader, clMain, clPrice, clTop, constraintLayout, constraintLayout2, constraintLayout3,
          gridItem, imIcon, llPrice, packageDivider, tvDesc, tvDiscardPrice, tvDiscount, tvPackRibbon,
          tvPackageOne, tvPackageTwo, tvPrice, tvPulsa, tvShortBenefit, tvSubscriptionPkg,
          tvVoucher);
    }
    // Only the first missing view is reported: if both tvPrice and tvVoucher are absent, the block
    // stops at tvPrice, so finding every absent view may take several runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
