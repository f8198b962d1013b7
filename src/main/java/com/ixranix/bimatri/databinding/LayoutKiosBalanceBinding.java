/*
 * Holds typed references to the root of layout_kios_balance and twelve views found beneath it, so
 * callers reach them as fields instead of repeated findViewById calls. Either inflate overload
 * inflates the layout and hands the new root to bind. bind looks up each child by ID, throws if
 * any is absent, and otherwise passes them all to the private constructor. The instance keeps no
 * other state: its fields are fixed at construction, and getRoot returns the inflated root that a
 * caller adds to a window or parent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class LayoutKiosBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnShimmer, iconShimmer, priceShimmer and titleShimmer are containers from the Facebook
   * Shimmer library; this class never starts or stops their animation, so that is left to the
   * caller.
   */
  @NonNull
  public final ShimmerFrameLayout btnShimmer;

  @NonNull
  public final ConstraintLayout clError;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by looking it
   * up, so a change made through one field shows on the other.
   */
  @NonNull
  public final ConstraintLayout clIncomeCard;

  @NonNull
  public final ShimmerFrameLayout iconShimmer;

  @NonNull
  public final AppCompatImageView ivKios;

  @NonNull
  public final ShimmerFrameLayout priceShimmer;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  @NonNull
  public final CustomTextView tvCreditPrice;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvReload;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomMaterialButton tvTopup;

  private LayoutKiosBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout btnShimmer, @NonNull ConstraintLayout clError,
      @NonNull ConstraintLayout clIncomeCard, @NonNull ShimmerFrameLayout iconShimmer,
      @NonNull AppCompatImageView ivKios, @NonNull ShimmerFrameLayout priceShimmer,
      @NonNull ShimmerFrameLayout titleShimmer, @NonNull CustomTextView tvCreditPrice,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvHeader,
      @NonNull CustomTextView tvReload, @NonNull CustomTextView tvTitle,
      @NonNull CustomMaterialButton tvTopup) {
    this.rootView = rootView;
    this.btnShimmer = btnShimmer;
    this.clError = clError;
    this.clIncomeCard = clIncomeCard;
    this.iconShimmer = iconShimmer;
    this.ivKios = ivKios;
    this.priceShimmer = priceShimmer;
    this.titleShimmer = titleShimmer;
    this.tvCreditPrice = tvCreditPrice;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
    this.tvTopup = tvTopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKiosBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws. The layout is inflated
   * with attach set to false, so parent only supplies layout parameters and the inflater returns
   * the inflated root rather than parent; attaching afterwards through addView keeps bind working
   * on that root.
   */
  @NonNull
  public static LayoutKiosBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kios_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKiosBalanceBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and the block is left it still
    // holds the ID of the first missing view in this order.
    int id;
    missingId: {
      id = R.id.btnShimmer;
      ShimmerFrameLayout btnShimmer = ViewBindings.findChildViewById(rootView, id);
      if (btnShimmer == null) {
        break missingId;
      }

      id = R.id.clError;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root's own view is taken by cast;
      // a root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // IDs are checked.
      ConstraintLayout clIncomeCard = (ConstraintLayout) rootView;

      id = R.id.iconShimmer;
      ShimmerFrameLayout iconShimmer = ViewBindings.findChildViewById(rootView, id);
      if (iconShimmer == null) {
        break missingId;
      }

      id = R.id.ivKios;
      AppCompatImageView ivKios = ViewBindings.findChildViewById(rootView, id);
      if (ivKios == null) {
        break missingId;
      }

      id = R.id.priceShimmer;
      ShimmerFrameLayout priceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (priceShimmer == null) {
        break missingId;
      }

      id = R.id.titleShimmer;
      ShimmerFrameLayout titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      id = R.id.tvCreditPrice;
      CustomTextView tvCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPrice == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvReload;
      CustomTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopup;
      CustomMaterialButton tvTopup = ViewBindings.findChildViewById(rootView, id);
      if (tvTopup == null) {
        break missingId;
      }

      return new LayoutKiosBalanceBinding((ConstraintLayout) rootView, btnShimmer, clError,
          clIncomeCard, iconShimmer, ivKios, priceShimmer, titleShimmer, tvCreditPrice, tvDesc,
          tvHeader, tvReload, tvTitle, tvTopup);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message, and the failure is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
