/*
 * Binds the item_browse_product_template layout: a MaterialCardView root that holds an image view
 * and a shimmer placeholder. inflate creates the view tree and passes its root to bind. bind finds
 * both children by ID and throws an exception naming the first one that is absent; otherwise it
 * returns a binding whose fields never change.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemBrowseProductTemplateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivBrowseProduct;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ItemBrowseProductTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivBrowseProduct, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.ivBrowseProduct = ivBrowseProduct;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseProductTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below runs only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_browse_product_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseProductTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order, so if both children are missing, the error names ivBrowseProduct
    // because it is tried first.
    missingId: {
      id = R.id.ivBrowseProduct;
      AppCompatImageView ivBrowseProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowseProduct == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, because the card itself is the binding's root. A
      // root that is not a MaterialCardView throws ClassCastException.
      return new ItemBrowseProductTemplateBinding((MaterialCardView) rootView, ivBrowseProduct,
          shimmerView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
