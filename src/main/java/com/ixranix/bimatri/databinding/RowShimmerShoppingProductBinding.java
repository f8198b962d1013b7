/*
 * Binds the row_shimmer_shopping_product layout, whose root is a MaterialCardView, to typed fields
 * for the root and two child containers. The inflate overloads inflate and optionally attach the
 * layout before calling bind. bind looks up clHeader and then llHeaderShimmer and throws a
 * NullPointerException naming the first one absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RowShimmerShoppingProductBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout llHeaderShimmer;

  /**
   * Same object as rootView: bind takes both from the root view rather than from a lookup.
   */
  @NonNull
  public final MaterialCardView shimmerCard;

  private RowShimmerShoppingProductBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout llHeaderShimmer,
      @NonNull MaterialCardView shimmerCard) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.llHeaderShimmer = llHeaderShimmer;
    this.shimmerCard = shimmerCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShimmerShoppingProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShimmerShoppingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card root itself; the addView below
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.row_shimmer_shopping_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShimmerShoppingProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // clHeader is checked first, so if both children are absent the exception names clHeader.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.llHeaderShimmer;
      LinearLayout llHeaderShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShimmer == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a missing child is reported before a root of
      // another type would raise ClassCastException.
      MaterialCardView shimmerCard = (MaterialCardView) rootView;

      return new RowShimmerShoppingProductBinding((MaterialCardView) rootView, clHeader,
          llHeaderShimmer, shimmerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
