/*
 * Builds a typed holder for a product grid card layout whose root is a MaterialCardView. The
 * holder gives direct fields for the card's header, product and store images, shimmer
 * placeholders, and price, discount and title texts. The inflate overloads create the view tree
 * and hand it to bind. bind looks up each required child by id and either constructs the holder or
 * throws an exception naming the first id it could not find. Every field is final and set once in
 * the private constructor, so a holder exists only when every view it refers to was found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * A view binding class for the layout <code>shopping_grid_layout.xml</code>.
 */
public final class ShoppingGridLayoutBinding implements ViewBinding {

  /**
   * The card at the top of the inflated tree; getRoot returns this same reference.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final AppCompatImageView ivStoreImage;

  @NonNull
  public final RelativeLayout llStoreImage;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching among its children.
   */
  @NonNull
  public final MaterialCardView mainConstraint;

  @NonNull
  public final ShimmerFrameLayout sfl1;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvDiscountPrice;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ShoppingGridLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraintLayout4,
      @NonNull AppCompatImageView ivProductImage, @NonNull AppCompatImageView ivStoreImage,
      @NonNull RelativeLayout llStoreImage, @NonNull MaterialCardView mainConstraint,
      @NonNull ShimmerFrameLayout sfl1, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvDiscountPrice, @NonNull CustomTextView tvPackRibbon,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.constraintLayout4 = constraintLayout4;
    this.ivProductImage = ivProductImage;
    this.ivStoreImage = ivStoreImage;
    this.llStoreImage = llStoreImage;
    this.mainConstraint = mainConstraint;
    this.sfl1 = sfl1;
    this.sflIcon = sflIcon;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container and the caller must add the returned view itself.
   */
  @NonNull
  public static ShoppingGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root that suit
    // parent, while still returning the card itself instead of parent; the addView below then
    // attaches it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.shopping_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingGridLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null the break leaves
    // id holding exactly that view's id. Views are checked in the order written, so if both
    // ivStoreImage and tvTitle were missing, the exception would name ivStoreImage.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      AppCompatImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivStoreImage;
      AppCompatImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.llStoreImage;
      RelativeLayout llStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (llStoreImage == null) {
        break missingId;
      }

      // The root itself fills this field and is not searched for; a root that is not a
      // MaterialCardView throws ClassCastException here rather than the missing-view exception.
      MaterialCardView mainConstraint = (MaterialCardView) rootView;

      id = R.id.sfl1;
      ShimmerFrameLayout sfl1 = ViewBindings.findChildViewById(rootView, id);
      if (sfl1 == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      CustomTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null, so no field of the holder
      // is null.
      return new ShoppingGridLayoutBinding((MaterialCardView) rootView, clHeader, constraintLayout4,
          ivProductImage, ivStoreImage, llStoreImage, mainConstraint, sfl1, sflIcon, tvDesc,
          tvDiscount, tvDiscountPrice, tvPackRibbon, tvPrice, tvTitle);
    }
    // Reached only through a break, so id always holds the id of the absent view; getResourceName
    // turns that numeric id into its full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
