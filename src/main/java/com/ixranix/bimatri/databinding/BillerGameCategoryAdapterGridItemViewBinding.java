/*
 * Binds the biller_game_category_adapter_grid_item_view layout: a ConstraintLayout root holding a
 * banner image, a shimmer layout and three text views. inflate builds the hierarchy and hands its
 * root to bind, and bind can also be called on an existing view. bind checks the five children in
 * a fixed order and stops at the first one missing. Only a binding whose five references are all
 * found is ever returned, so callers can use the public fields without null checks.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class BillerGameCategoryAdapterGridItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvDetail;

  @NonNull
  public final CustomTextView tvTitle;

  public BillerGameCategoryAdapterGridItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBanner, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvDetail,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillerGameCategoryAdapterGridItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillerGameCategoryAdapterGridItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root, which bind needs to cast;
    // attaching, if requested, comes next.
    View root = inflater.inflate(R.layout.biller_game_category_adapter_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillerGameCategoryAdapterGridItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivBanner, shimmerViewIcon, tvDesc, tvDetail, tvTitle, each setting
    // id first. If both tvDesc and tvTitle are missing, the loop breaks at tvDesc, so the error
    // names tvDesc and tvTitle is never searched.
    missingId: {
      id = R.id.ivBanner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      // The shimmer layout is found by id like any other child; a view under this id of another
      // type fails with a ClassCastException here.
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      CustomTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws a ClassCastException even when all five children were found.
      return new BillerGameCategoryAdapterGridItemViewBinding((ConstraintLayout) rootView, ivBanner,
          shimmerViewIcon, tvDesc, tvDetail, tvTitle);
    }
    // Only a break reaches this point, and id still holds the failed lookup's id, which is
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
