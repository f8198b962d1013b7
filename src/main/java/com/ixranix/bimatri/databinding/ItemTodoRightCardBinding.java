/*
 * Binds the right-hand to-do card layout: a ConstraintLayout root with an image, a nested
 * MaterialCardView, a shimmer container, and title and description text views. Its holder matches
 * the left card's in shape; its text views use right-card IDs, while its image field and ID are
 * both named ivTodoLeft. Every route goes through bind, so an instance exists only when all five
 * children were found.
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
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemTodoRightCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.ivTodoLeft within this card's root only, so it refers to this card's image.
   */
  @NonNull
  public final AppCompatImageView ivTodoLeft;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvTodoRightDesc;

  @NonNull
  public final CustomTextView tvTodoRightTitle;

  private ItemTodoRightCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTodoLeft, @NonNull MaterialCardView materialCardView2,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvTodoRightDesc,
      @NonNull CustomTextView tvTodoRightTitle) {
    this.rootView = rootView;
    this.ivTodoLeft = ivTodoLeft;
    this.materialCardView2 = materialCardView2;
    this.shimmerView = shimmerView;
    this.tvTodoRightDesc = tvTodoRightDesc;
    this.tvTodoRightTitle = tvTodoRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoRightCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoRightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation. Attaching happens only through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_todo_right_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoRightCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivTodoLeft, materialCardView2, shimmerView, tvTodoRightDesc,
    // tvTodoRightTitle. id is updated first each time, so the thrown message names the earliest
    // absent view.
    missingId: {
      id = R.id.ivTodoLeft;
      AppCompatImageView ivTodoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoLeft == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvTodoRightDesc;
      CustomTextView tvTodoRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoRightDesc == null) {
        break missingId;
      }

      id = R.id.tvTodoRightTitle;
      CustomTextView tvTodoRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoRightTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another type throws ClassCastException here.
      return new ItemTodoRightCardBinding((ConstraintLayout) rootView, ivTodoLeft, materialCardView2,
          shimmerView, tvTodoRightDesc, tvTodoRightTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
