/*
 * Binds the left-hand to-do card layout into a holder: a ConstraintLayout root containing an
 * image, a nested MaterialCardView, a shimmer container, and title and description text views.
 * Callers inflate through either overload or pass an existing root to bind. Every route checks the
 * five child IDs and builds through the private constructor, so every field is non-null once an
 * instance exists.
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

public final class ItemTodoLeftCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTodoLeft;

  @NonNull
  public final MaterialCardView materialCardView2;

  /**
   * The same ID name appears in the mini and right cards, but bind searches only under this card's
   * root, so each binding gets its own card's shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvTodoLeftDesc;

  @NonNull
  public final CustomTextView tvTodoLeftTitle;

  private ItemTodoLeftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTodoLeft, @NonNull MaterialCardView materialCardView2,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvTodoLeftDesc,
      @NonNull CustomTextView tvTodoLeftTitle) {
    this.rootView = rootView;
    this.ivTodoLeft = ivTodoLeft;
    this.materialCardView2 = materialCardView2;
    this.shimmerView = shimmerView;
    this.tvTodoLeftDesc = tvTodoLeftDesc;
    this.tvTodoLeftTitle = tvTodoLeftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoLeftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds getRoot() to a container when ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoLeftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, while attaching is left to the explicit addView below;
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_todo_left_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoLeftCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the first missing
    // child. The order is ivTodoLeft, materialCardView2, shimmerView, tvTodoLeftDesc,
    // tvTodoLeftTitle.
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

      id = R.id.tvTodoLeftDesc;
      CustomTextView tvTodoLeftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoLeftDesc == null) {
        break missingId;
      }

      id = R.id.tvTodoLeftTitle;
      CustomTextView tvTodoLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoLeftTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-ConstraintLayout root fails with
      // ClassCastException rather than with the missing-ID message.
      return new ItemTodoLeftCardBinding((ConstraintLayout) rootView, ivTodoLeft, materialCardView2,
          shimmerView, tvTodoLeftDesc, tvTodoLeftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, not the raw integer ID, so
    // the absent view can be matched to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
