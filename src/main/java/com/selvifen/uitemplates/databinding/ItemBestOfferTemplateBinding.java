/*
 * Binds an inflated layout whose root is a ConstraintLayout and gives typed access to an image
 * view, a shimmer container and a title text view. inflate creates the view tree, may attach it to
 * a parent, and then calls bind. bind resolves the three children in order and returns a binding
 * or throws naming the first missing ID.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of item_best_offer_template, one best-offer card: its image, shimmer and title.
 * The root must be a ConstraintLayout.
 */
public final class ItemBestOfferTemplateBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBestOffer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBestOfferTitle;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ItemBestOfferTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBestOffer, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvBestOfferTitle) {
    this.rootView = rootView;
    this.ivBestOffer = ivBestOffer;
    this.shimmerView = shimmerView;
    this.tvBestOfferTitle = tvBestOfferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestOfferTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestOfferTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the new root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_best_offer_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestOfferTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, skipping the constructor
    // call.
    missingId: {
      id = R.id.ivBestOffer;
      AppCompatImageView ivBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivBestOffer == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvBestOfferTitle;
      CustomTextView tvBestOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestOfferTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ItemBestOfferTemplateBinding((ConstraintLayout) rootView, ivBestOffer, shimmerView,
          tvBestOfferTitle);
    }
    // For example, if ivBestOffer is found but shimmerView is not, id is R.id.shimmerView and
    // tvBestOfferTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
