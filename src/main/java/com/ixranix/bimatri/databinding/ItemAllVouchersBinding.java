/*
 * Gives typed access to the children of the all-vouchers item layout. Either inflate overload
 * produces the view tree from R.layout.item_all_vouchers and delegates to bind. bind resolves each
 * child id under the root and constructs the holder only when all of them are present with the
 * expected classes. The root card is referenced twice, through rootView and cvVoucher, while
 * cvAllVoucher is a separate card found among the descendants.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class ItemAllVouchersBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Found by id among the root's descendants, so it is a different card from rootView and
   * cvVoucher.
   */
  @NonNull
  public final MaterialCardView cvAllVoucher;

  /**
   * Alias of the root card; bind casts rootView instead of looking this up.
   */
  @NonNull
  public final MaterialCardView cvVoucher;

  @NonNull
  public final AppCompatImageView ivAllVoucher;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final LinearLayout llRibbonTag;

  /**
   * Must be a LinearProgressIndicator. A different view class under this id makes bind throw
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final LinearProgressIndicator progressVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvRibbonTxt;

  @NonNull
  public final CustomTextView tvVoucherAvailable;

  @NonNull
  public final CustomTextView tvVoucherClaim;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  /**
   * Stores references without checks; bind guarantees none is null.
   */
  private ItemAllVouchersBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvAllVoucher, @NonNull MaterialCardView cvVoucher,
      @NonNull AppCompatImageView ivAllVoucher, @NonNull AppCompatImageView ivGift,
      @NonNull LinearLayout llRibbonTag, @NonNull LinearProgressIndicator progressVoucher,
      @NonNull ShimmerFrameLayout shimmerViewGift, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvRibbonTxt, @NonNull CustomTextView tvVoucherAvailable,
      @NonNull CustomTextView tvVoucherClaim, @NonNull CustomTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.cvAllVoucher = cvAllVoucher;
    this.cvVoucher = cvVoucher;
    this.ivAllVoucher = ivAllVoucher;
    this.ivGift = ivGift;
    this.llRibbonTag = llRibbonTag;
    this.progressVoucher = progressVoucher;
    this.shimmerViewGift = shimmerViewGift;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvRibbonTxt = tvRibbonTxt;
    this.tvVoucherAvailable = tvVoucherAvailable;
    this.tvVoucherClaim = tvVoucherClaim;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root has no parent-derived layout parameters.
   */
  @NonNull
  public static ItemAllVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the new root instead of the parent; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_all_vouchers, parent, false);
    // parent must be non-null when attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView holding eleven required descendants. Failures surface as
   * ClassCastException for a wrong type or NullPointerException for a missing id.
   */
  @NonNull
  public static ItemAllVouchersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.cvAllVoucher;
      MaterialCardView cvAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvAllVoucher == null) {
        break missingId;
      }

      // The root cast comes after only one lookup, so with a non-card root a missing cvAllVoucher
      // is reported before any ClassCastException.
      MaterialCardView cvVoucher = (MaterialCardView) rootView;

      id = R.id.ivAllVoucher;
      AppCompatImageView ivAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivAllVoucher == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llRibbonTag;
      LinearLayout llRibbonTag = ViewBindings.findChildViewById(rootView, id);
      if (llRibbonTag == null) {
        break missingId;
      }

      id = R.id.progressVoucher;
      LinearProgressIndicator progressVoucher = ViewBindings.findChildViewById(rootView, id);
      if (progressVoucher == null) {
        break missingId;
      }

      id = R.id.shimmerViewGift;
      ShimmerFrameLayout shimmerViewGift = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewGift == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvRibbonTxt;
      CustomTextView tvRibbonTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonTxt == null) {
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

      // cvVoucher and the cast rootView are the same card.
      return new ItemAllVouchersBinding((MaterialCardView) rootView, cvAllVoucher, cvVoucher,
          ivAllVoucher, ivGift, llRibbonTag, progressVoucher, shimmerViewGift, shimmerViewIcon,
          tvRibbonTxt, tvVoucherAvailable, tvVoucherClaim, tvVoucherTitle);
    }
    // id still holds the value that failed, because every lookup assigns id before calling
    // findChildViewById. getResourceName makes it readable, for example a name ending in
    // id/tvVoucherClaim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
