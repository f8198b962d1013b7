/*
 * Binds hp_news_adapter_item_view, whose ConstraintLayout root holds six required children: two
 * image views, a shimmer layout and three text views. inflate builds the tree and hands the root
 * to bind. bind resolves the children in a fixed order and stops at the first missing one. It then
 * either throws an exception naming that view or returns a holder whose fields are all non-null.
 * The instance only stores references and does no further lookups, so callers read the fields
 * directly after binding.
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

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class HpNewsAdapterItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final ShapeableImageView ivMain;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvPub;

  @NonNull
  public final CustomTextView tvPubDate;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The argument order mirrors the lookup order in bind and the call at its end.
   */
  private HpNewsAdapterItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDot, @NonNull ShapeableImageView ivMain,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull CustomTextView tvPub,
      @NonNull CustomTextView tvPubDate, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivMain = ivMain;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvPub = tvPub;
    this.tvPubDate = tvPubDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpNewsAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is left detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpNewsAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.hp_news_adapter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpNewsAdapterItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids in this layout use snake_case (iv_dot, tv_pub_date) and map to camelCase fields, so a
      // renamed id has to be updated here.
      id = R.id.iv_dot;
      AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ShapeableImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tv_pub;
      CustomTextView tvPub = ViewBindings.findChildViewById(rootView, id);
      if (tvPub == null) {
        break missingId;
      }

      // tv_pub and tv_pub_date are separate ids with separate lookups, and either one missing
      // fails the whole bind.
      id = R.id.tv_pub_date;
      CustomTextView tvPubDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPubDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all six children are found, and the cast requires the root to be
      // a ConstraintLayout.
      return new HpNewsAdapterItemViewBinding((ConstraintLayout) rootView, ivDot, ivMain,
          shimmerViewIcon, tvPub, tvPubDate, tvTitle);
    }
    // For example, if tv_pub is absent, id still equals R.id.tv_pub here. The message then reads
    // "Missing required view with ID: " followed by its package:id/tv_pub name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
