/*
 * Binds the item_exclusive_myim3_cards layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout, to one AppCompatImageView, one ShimmerFrameLayout and one CustomTextView.
 * inflate creates the views and always ends in bind, which checks the three child IDs in turn and
 * only then builds the instance. getRoot returns the card so callers can add or reuse it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemExclusiveMyim3CardsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivExclusive;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvExclusiveTitle;

  private ItemExclusiveMyim3CardsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivExclusive, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvExclusiveTitle) {
    this.rootView = rootView;
    this.ivExclusive = ivExclusive;
    this.shimmerView = shimmerView;
    this.tvExclusiveTitle = tvExclusiveTitle;
  }

  /**
   * Returns the covariant MaterialCardView type, so callers can use card APIs without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExclusiveMyim3CardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExclusiveMyim3CardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exclusive_myim3_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusiveMyim3CardsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // ViewBindings.findChildViewById looks only among the root's children, so these IDs must sit
    // below the card itself. A null result leaves id on the failing view for the message built
    // after the block.
    missingId: {
      id = R.id.ivExclusive;
      AppCompatImageView ivExclusive = ViewBindings.findChildViewById(rootView, id);
      if (ivExclusive == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvExclusiveTitle;
      CustomTextView tvExclusiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveTitle == null) {
        break missingId;
      }

      // Because of this cast to MaterialCardView, bind fails with ClassCastException if handed a
      // view of another type, even when every child ID is present.
      return new ItemExclusiveMyim3CardsBinding((MaterialCardView) rootView, ivExclusive,
          shimmerView, tvExclusiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
