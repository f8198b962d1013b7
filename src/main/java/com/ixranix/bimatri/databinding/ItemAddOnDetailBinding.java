/*
 * Binds the add-on detail item layout. inflate builds R.layout.item_add_on_detail, optionally
 * attaches it, and passes the root to bind, which looks up each named child by id and returns an
 * object whose final fields hold them all. The root must be a MaterialCardView and is exposed both
 * as rootView and as mcvAddOn. A missing child stops construction with an exception naming its id,
 * so no partially filled binding is produced.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * A holder whose fields are all final; the private constructor leaves bind as the single way to
 * create one.
 */
public final class ItemAddOnDetailBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * A ConstraintLayout Barrier helper is itself a View, so it is resolved by id like the visible
   * widgets.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * Same object as rootView, not a separate child card.
   */
  @NonNull
  public final MaterialCardView mcvAddOn;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final CustomTextView tvAddOnTitle;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvPriceOnly;

  @NonNull
  public final CustomTextView tvSeeDetail;

  /**
   * Assigns references only; validation is done by bind beforehand.
   */
  private ItemAddOnDetailBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout constraint, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivSelect, @NonNull MaterialCardView mcvAddOn,
      @NonNull ShimmerFrameLayout sfIcon, @NonNull CustomTextView tvAddOnTitle,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvPriceOnly,
      @NonNull CustomTextView tvSeeDetail) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraint = constraint;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.mcvAddOn = mcvAddOn;
    this.sfIcon = sfIcon;
    this.tvAddOnTitle = tvAddOnTitle;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceOnly = tvPriceOnly;
    this.tvSeeDetail = tvSeeDetail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ItemAddOnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddOnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the inflated root itself; parent,
    // when given, only provides layout parameters here.
    View root = inflater.inflate(R.layout.item_add_on_detail, parent, false);
    // Attaching manually keeps root pointing at the inflated card. A null parent with
    // attachToParent true fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, and its descendants, not the root itself, must contain
   * the eleven ids below, each of a class matching its local variable.
   */
  @NonNull
  public static ItemAddOnDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup; a non-card root throws ClassCastException here
      // once the first four lookups have passed.
      MaterialCardView mcvAddOn = (MaterialCardView) rootView;

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
        break missingId;
      }

      id = R.id.tvAddOnTitle;
      CustomTextView tvAddOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnTitle == null) {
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

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOnly;
      CustomTextView tvPriceOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOnly == null) {
        break missingId;
      }

      id = R.id.tvSeeDetail;
      CustomTextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same reference as mcvAddOn.
      return new ItemAddOnDetailBinding((MaterialCardView) rootView, barrier, constraint, ivIcon,
          ivSelect, mcvAddOn, sfIcon, tvAddOnTitle, tvDiscardPrice, tvDiscount, tvPrice,
          tvPriceOnly, tvSeeDetail);
    }
    // id holds the value assigned just before the failing break; getResourceName maps it to its
    // package-qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
