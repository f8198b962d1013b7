/*
 * Holds typed references to the free-vouchers card's views so callers do not repeat view lookups.
 * Both inflate overloads end in bind, which can also be called directly on a view that is already
 * inflated. bind looks up each child by ID in a fixed order and stops at the first one that is
 * absent, naming that ID in the exception. The root card is not looked up: it is cast and stored
 * as both rootView and cvVoucher, so those two fields point at the same object.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

public final class ItemContextualFreeVouchersBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvAllVoucher;

  /**
   * Same object as rootView, because bind takes it from the root view by a cast rather than from a
   * child lookup.
   */
  @NonNull
  public final MaterialCardView cvVoucher;

  @NonNull
  public final AppCompatImageView ivAllVoucher;

  @NonNull
  public final LinearProgressIndicator progressVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvVoucherAvailable;

  @NonNull
  public final CustomTextView tvVoucherClaim;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  public ItemContextualFreeVouchersBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvAllVoucher, @NonNull MaterialCardView cvVoucher,
      @NonNull AppCompatImageView ivAllVoucher, @NonNull LinearProgressIndicator progressVoucher,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull CustomTextView tvVoucherAvailable,
      @NonNull CustomTextView tvVoucherClaim, @NonNull CustomTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.cvAllVoucher = cvAllVoucher;
    this.cvVoucher = cvVoucher;
    this.ivAllVoucher = ivAllVoucher;
    this.progressVoucher = progressVoucher;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvVoucherAvailable = tvVoucherAvailable;
    this.tvVoucherClaim = tvVoucherClaim;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContextualFreeVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContextualFreeVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the inflater returns the inflated view itself
    // rather than the parent, which is the view bind needs; the parent is still used for layout
    // params.
    View root = inflater.inflate(R.layout.item_contextual_free_vouchers, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContextualFreeVouchersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // ID, and the code after the block turns that ID into the error.
    missingId: {
      id = R.id.cvAllVoucher;
      MaterialCardView cvAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvAllVoucher == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root of another class fails here with
      // ClassCastException instead of the missing-ID error.
      MaterialCardView cvVoucher = (MaterialCardView) rootView;

      id = R.id.ivAllVoucher;
      AppCompatImageView ivAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivAllVoucher == null) {
        break missingId;
      }

      id = R.id.progressVoucher;
      LinearProgressIndicator progressVoucher = ViewBindings.findChildViewById(rootView, id);
      if (progressVoucher == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvVoucherAvailable;
      CustomTextView tvVoucherAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAvailable == null) {
        break missingId;
      }

      id = R.id.tvVoucherClaim;
      CustomTextView tvVoucherClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherClaim == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      return new ItemContextualFreeVouchersBinding((MaterialCardView) rootView, cvAllVoucher,
          cvVoucher, ivAllVoucher, progressVoucher, shimmerViewIcon, tvVoucherAvailable,
          tvVoucherClaim, tvVoucherTitle);
    }
    // getResourceName gives the package-qualified entry name, so if only tvVoucherClaim is absent,
    // the message names exactly that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
