/*
 * Binds the mini to-do card layout into a holder of final fields: a ConstraintLayout root holding
 * an image, a MaterialCardView, a shimmer container and one title text view. The inflate overloads
 * build the view tree and delegate to bind, which checks four child IDs in order and either
 * returns a complete binding or throws.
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

public final class ItemTodoMiniCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTodoMini;

  @NonNull
  public final MaterialCardView materialCardView7;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvMiniTitle;

  private ItemTodoMiniCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTodoMini, @NonNull MaterialCardView materialCardView7,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvMiniTitle) {
    this.rootView = rootView;
    this.ivTodoMini = ivTodoMini;
    this.materialCardView7 = materialCardView7;
    this.shimmerView = shimmerView;
    this.tvMiniTitle = tvMiniTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoMiniCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unparented and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoMiniCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params. The explicit
    // addView then attaches only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_todo_mini_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoMiniCardsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the error path. id holds the ID
    // being searched, so for example a missing shimmerView leaves R.id.shimmerView for the
    // message.
    missingId: {
      id = R.id.ivTodoMini;
      AppCompatImageView ivTodoMini = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoMini == null) {
        break missingId;
      }

      id = R.id.materialCardView7;
      MaterialCardView materialCardView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView7 == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvMiniTitle;
      CustomTextView tvMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniTitle == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a ConstraintLayout, and only
      // after all four children were found.
      return new ItemTodoMiniCardsBinding((ConstraintLayout) rootView, ivTodoMini,
          materialCardView7, shimmerView, tvMiniTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports any missing view, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
