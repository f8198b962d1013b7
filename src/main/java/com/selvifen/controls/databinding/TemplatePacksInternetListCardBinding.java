/*
 * Binds the views of the template_packs_internet_list_card layout to typed final fields for direct
 * access. inflate always ends in bind, which looks up eighteen children by id and builds a binding
 * only when all of them are found. Otherwise it throws, naming the first id that is missing. The
 * root is a ConstraintLayout and also fills mainConstraint, so those two fields share one object.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

/**
 * Each field is set once by the constructor and never reassigned; the class holds nothing but
 * these view references.
 */
public final class TemplatePacksInternetListCardBinding implements ViewBinding {
  /**
   * The hierarchy root, which getRoot returns and bind receives.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imGift;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final ConstraintLayout ll;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final Space space;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvDiscount;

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

  /**
   * Reachable only through bind, so every argument has already passed its null check.
   */
  private TemplatePacksInternetListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imGift,
      @NonNull AppCompatImageView ivLike, @NonNull ConstraintLayout ll,
      @NonNull ConstraintLayout mainConstraint, @NonNull View packageDivider, @NonNull Space space,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPackage,
      @NonNull CustomTextView tvPackageData, @NonNull CustomTextView tvPackageOne,
      @NonNull CustomTextView tvPackageTwo, @NonNull CustomTextView tvPrice) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.constraint = constraint;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imGift = imGift;
    this.ivLike = ivLike;
    this.ll = ll;
    this.mainConstraint = mainConstraint;
    this.packageDivider = packageDivider;
    this.space = space;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPackage = tvPackage;
    this.tvPackageData = tvPackageData;
    this.tvPackageOne = tvPackageOne;
    this.tvPackageTwo = tvPackageTwo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is inflated without
   * parent-generated layout params.
   */
  @NonNull
  public static TemplatePacksInternetListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called on it
   * with no check.
   */
  @NonNull
  public static TemplatePacksInternetListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params, while the false flag leaves
    // attaching to the explicit step below.
    View root = inflater.inflate(R.layout.template_packs_internet_list_card, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure leaves the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and packages them, or throws
   * NullPointerException for the first one not found. rootView must be a ConstraintLayout, or the
   * casts fail with ClassCastException.
   */
  @NonNull
  public static TemplatePacksInternetListCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed.
    int id;
    // A break from any null check jumps past the return to the error path below the block.
    missingId: {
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
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imGift;
      // The declared type is only the cast target: imGift accepts a plain ImageView, while ivLike
      // below needs an AppCompatImageView, and a mismatch throws ClassCastException.
      ImageView imGift = ViewBindings.findChildViewById(rootView, id);
      if (imGift == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Filled from the root itself, so it has no null check and cannot cause the missing-view
      // error.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      id = R.id.packageDivider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // Reached only after all eighteen lookups have returned non-null; rootView and
      // mainConstraint are passed as the same object.
      return new TemplatePacksInternetListCardBinding((ConstraintLayout) rootView, clHeader,
          constraint, constraintLayout2, constraintLayout3, constraintLayout4, imGift, ivLike, ll,
          mainConstraint, packageDivider, space, tvDiscardPrice, tvDiscount, tvPackRibbon,
          tvPackage, tvPackageData, tvPackageOne, tvPackageTwo, tvPrice);
    }
    // getResourceName gives the full package:type/entry name; if, say, space and tvPrice were both
    // absent, the message names space, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
