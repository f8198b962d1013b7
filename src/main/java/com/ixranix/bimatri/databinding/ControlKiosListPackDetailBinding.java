/*
 * Holds direct references to the views of the control_kios_list_pack_detail layout, so callers
 * reach them as final fields instead of searching the view tree again. Both inflate overloads end
 * in bind. bind resolves each ID under the given root in a fixed order. It then either builds the
 * object through the private constructor or throws, naming the first ID it could not find. The
 * object keeps no other state, and getRoot returns the same root that bind received, which must be
 * a ConstraintLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * Every field is final and set only in the constructor, and only bind calls the constructor, after
 * it has checked that each argument is non-null.
 */
public final class ControlKiosListPackDetailBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout; it is not one of the IDs
   * that bind looks up.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomCorner;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * This field is declared as LinearLayout despite its name, and bind assigns the lookup result to
   * that type. The view with this ID must therefore be a LinearLayout, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout4;

  /**
   * This field, packageDivider, packageTopEmptySpace and ribbonEmptySpace are typed only as View,
   * so any view class found under their IDs satisfies them.
   */
  @NonNull
  public final View emptySpaceBelowProfit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ConstraintLayout llPackRibbon;

  @NonNull
  public final ConstraintLayout mainConstraint;

  /**
   * This field is typed CardView, so the view found under this ID must be a CardView or a subclass
   * of it.
   */
  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final View packageTopEmptySpace;

  @NonNull
  public final View ribbonEmptySpace;

  @NonNull
  public final ConstraintLayout toolbarView;

  /**
   * Each tv field is typed CustomTextView, so each lookup expects the view found under that ID to
   * be that class or a subclass.
   */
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

  /**
   * The constructor is private, so instances come only from bind, which passes the fields in the
   * same order it declares them.
   */
  private ControlKiosListPackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomCorner, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout constraintLayout4,
      @NonNull View emptySpaceBelowProfit, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivStart, @NonNull ConstraintLayout ll,
      @NonNull ConstraintLayout llPackRibbon, @NonNull ConstraintLayout mainConstraint,
      @NonNull CardView materialCardView, @NonNull View packageDivider,
      @NonNull View packageTopEmptySpace, @NonNull View ribbonEmptySpace,
      @NonNull ConstraintLayout toolbarView, @NonNull CustomTextView tvDiscountPrice,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPackage,
      @NonNull CustomTextView tvPackageData, @NonNull CustomTextView tvPackageOne,
      @NonNull CustomTextView tvPackageTwo, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvPriceTitle, @NonNull CustomTextView tvSellingPrice) {
    this.rootView = rootView;
    this.clBottomCorner = clBottomCorner;
    this.clHeader = clHeader;
    this.constraint = constraint;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.emptySpaceBelowProfit = emptySpaceBelowProfit;
    this.guideline = guideline;
    this.ivGift = ivGift;
    this.ivShare = ivShare;
    this.ivStart = ivStart;
    this.ll = ll;
    this.llPackRibbon = llPackRibbon;
    this.mainConstraint = mainConstraint;
    this.materialCardView = materialCardView;
    this.packageDivider = packageDivider;
    this.packageTopEmptySpace = packageTopEmptySpace;
    this.ribbonEmptySpace = ribbonEmptySpace;
    this.toolbarView = toolbarView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received; every other field refers to a view found beneath it.
    return rootView;
  }

  @NonNull
  public static ControlKiosListPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root element are not resolved against
    // any container, and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlKiosListPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below. The root is not attached during
    // inflation, so bind receives the layout's own root rather than the parent. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.control_kios_list_pack_detail, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlKiosListPackDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found,
    // which the error message below relies on.
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the throw. The first missing view stops the search, so later IDs are never
    // checked. For example, if ivGift is absent, id ends as R.id.ivGift and ivShare onward are not
    // looked up.
    missingId: {
      id = R.id.clBottomCorner;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // the ID. The generic result is cast to the declared type when it is assigned.
      ConstraintLayout clBottomCorner = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCorner == null) {
        break missingId;
      }

      id = R.id.clHeader;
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
      // A Guideline is looked up like any other view and must exist even though it only positions
      // its siblings.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStart;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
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

      id = R.id.mainConstraint;
      ConstraintLayout mainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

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

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // From here to the end, every lookup expects a CustomTextView, and each is a required view
      // like the ones above.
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

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ControlKiosListPackDetailBinding((ConstraintLayout) rootView, clBottomCorner,
          clHeader, constraint, constraintLayout2, constraintLayout3, constraintLayout4,
          emptySpaceBelowProfit, guideline, ivGift, ivShare, ivStart, ll, llPackRibbon,
          mainConstraint, materialCardView, packageDivider, packageTopEmptySpace, ribbonEmptySpace,
          toolbarView, tvDiscountPrice, tvPackRibbon, tvPackage, tvPackageData, tvPackageOne,
          tvPackageTwo, tvPrice, tvPriceTitle, tvSellingPrice);
    }
    // getResourceName converts the numeric ID into its full package:type/entry resource name, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so code that handles a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
