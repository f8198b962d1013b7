/*
 * Inflates or wraps the item_promo_contain_cards layout and exposes its promo image, card and
 * shimmer container as typed fields. Both inflate overloads end in bind, which finds the image and
 * shimmer by id and takes the card straight from the root. A missing child stops the lookups, and
 * bind throws naming the resource id that failed.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemPromoContainCardsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivPromo;

  /**
   * Refers to the same view as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final MaterialCardView mcvPromo;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ItemPromoContainCardsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivPromo, @NonNull MaterialCardView mcvPromo,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.ivPromo = ivPromo;
    this.mcvPromo = mcvPromo;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoContainCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoContainCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for LayoutParams only; when attachToParent is true the parent
    // must be non-null so addView can run.
    View root = inflater.inflate(R.layout.item_promo_contain_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoContainCardsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.ivPromo;
      AppCompatImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      // No null check is needed because the root always exists, but a root of another type throws
      // ClassCastException.
      MaterialCardView mcvPromo = (MaterialCardView) rootView;

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ItemPromoContainCardsBinding((MaterialCardView) rootView, ivPromo, mcvPromo,
          shimmer);
    }
    // Runs only after a break, so id names either ivPromo or shimmer, whichever was looked up
    // first and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
