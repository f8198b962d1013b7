/*
 * Binds the item_fun_games_cards layout, a CardView root holding a FrameLayout, an
 * AppCompatImageView, a ShimmerFrameLayout and a CustomTextView. inflate produces the views and
 * hands them to bind, the one place an instance is created. bind requires every child ID to be
 * present and otherwise throws. getRoot returns the CardView itself.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemFunGamesCardsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final AppCompatImageView ivReactSquare;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvFunGameLike;

  private ItemFunGamesCardsBinding(@NonNull CardView rootView, @NonNull FrameLayout flShadow,
      @NonNull AppCompatImageView ivReactSquare, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvFunGameLike) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.ivReactSquare = ivReactSquare;
    this.shimmerView = shimmerView;
    this.tvFunGameLike = tvFunGameLike;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunGamesCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Letting the inflater attach would make it return the parent instead of the layout root. So
   * attaching is always false there, and addView is called afterwards only when asked, in which
   * case parent must be non-null.
   */
  @NonNull
  public static ItemFunGamesCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fun_games_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunGamesCardsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Lookups run flShadow, ivReactSquare, shimmerView, tvFunGameLike and stop at the first null.
    // Only the root's descendants are searched, not the root view itself.
    missingId: {
      id = R.id.flShadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.ivReactSquare;
      AppCompatImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvFunGameLike;
      CustomTextView tvFunGameLike = ViewBindings.findChildViewById(rootView, id);
      if (tvFunGameLike == null) {
        break missingId;
      }

      // Only a CardView root passes this cast. Any other root type throws ClassCastException even
      // after all lookups have succeeded.
      return new ItemFunGamesCardsBinding((CardView) rootView, flShadow, ivReactSquare, shimmerView,
          tvFunGameLike);
    }
    // The message carries the resource name of id, for example the entry for tvFunGameLike when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
