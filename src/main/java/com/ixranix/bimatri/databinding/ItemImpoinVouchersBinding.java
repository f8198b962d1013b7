/*
 * Binds the voucher item layout. inflate builds the view tree from R.layout.item_impoin_vouchers
 * and passes it to bind. bind looks up fifteen descendant views by id, in a fixed order, and wraps
 * them with the root in one holder whose fields never change. The root must be a MaterialCardView,
 * and it is stored twice, as rootView and as cvVoucher. Callers read the views through the public
 * final fields, and getRoot returns the card for placing in a parent. A missing descendant stops
 * binding with a NullPointerException that names its id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

/**
 * Every field is final and non-null and is set once by the private constructor. bind is the only
 * caller of that constructor, so each binding matches the tree it was built from.
 */
public final class ItemImpoinVouchersBinding implements ViewBinding {
  /**
   * Top of the tree; it is the same object as cvVoucher.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView12;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final MaterialCardView cvAllVoucher;

  /**
   * Not a descendant: bind fills this with the root card itself, so changes made through this
   * field and through rootView reach the same view.
   */
  @NonNull
  public final MaterialCardView cvVoucher;

  @NonNull
  public final ConstraintLayout flLock;

  @NonNull
  public final AppCompatImageView ivAllVoucher;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llLockTierLevelTwo;

  @NonNull
  public final LinearProgressIndicator progressVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvProductCost;

  @NonNull
  public final CustomTextView tvVoucherAvailable;

  @NonNull
  public final CustomTextView tvVoucherClaim;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  /**
   * Typed as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View vexpire;

  /**
   * Only stores references; bind runs every null and type check before this constructor is called.
   */
  private ItemImpoinVouchersBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appCompatImageView12, @NonNull ConstraintLayout clDiscount,
      @NonNull MaterialCardView cvAllVoucher, @NonNull MaterialCardView cvVoucher,
      @NonNull ConstraintLayout flLock, @NonNull AppCompatImageView ivAllVoucher,
      @NonNull LinearLayout llLock, @NonNull LinearLayout llLockTierLevelTwo,
      @NonNull LinearProgressIndicator progressVoucher, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvDiscount, @NonNull CustomTextView tvProductCost,
      @NonNull CustomTextView tvVoucherAvailable, @NonNull CustomTextView tvVoucherClaim,
      @NonNull CustomTextView tvVoucherTitle, @NonNull View vexpire) {
    this.rootView = rootView;
    this.appCompatImageView12 = appCompatImageView12;
    this.clDiscount = clDiscount;
    this.cvAllVoucher = cvAllVoucher;
    this.cvVoucher = cvVoucher;
    this.flLock = flLock;
    this.ivAllVoucher = ivAllVoucher;
    this.llLock = llLock;
    this.llLockTierLevelTwo = llLockTierLevelTwo;
    this.progressVoucher = progressVoucher;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvDiscount = tvDiscount;
    this.tvProductCost = tvProductCost;
    this.tvVoucherAvailable = tvVoucherAvailable;
    this.tvVoucherClaim = tvVoucherClaim;
    this.tvVoucherTitle = tvVoucherTitle;
    this.vexpire = vexpire;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImpoinVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to build LayoutParams
    // from. Use the three-argument form when the item goes into a list or other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImpoinVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies LayoutParams, and attaching is done
    // below so that inflate returns the item root instead of the parent.
    View root = inflater.inflate(R.layout.item_impoin_vouchers, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpoinVouchersBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Each lookup sets id before it searches, so on a break id names the view that failed. For
    // example, if clDiscount is missing, id is R.id.clDiscount and every later lookup is skipped.
    missingId: {
      id = R.id.appCompatImageView12;
      AppCompatImageView appCompatImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView12 == null) {
        break missingId;
      }

      id = R.id.clDiscount;
      ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.cvAllVoucher;
      MaterialCardView cvAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvAllVoucher == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, and id still holds R.id.cvAllVoucher, but
      // nothing can break before the next assignment. A root that is not a MaterialCardView throws
      // ClassCastException, not the missing-view error.
      MaterialCardView cvVoucher = (MaterialCardView) rootView;

      id = R.id.flLock;
      ConstraintLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.ivAllVoucher;
      AppCompatImageView ivAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivAllVoucher == null) {
        break missingId;
      }

      id = R.id.llLock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.llLockTierLevelTwo;
      LinearLayout llLockTierLevelTwo = ViewBindings.findChildViewById(rootView, id);
      if (llLockTierLevelTwo == null) {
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

      id = R.id.tvDiscount;
      CustomTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvProductCost;
      CustomTextView tvProductCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCost == null) {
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

      id = R.id.vexpire;
      View vexpire = ViewBindings.findChildViewById(rootView, id);
      if (vexpire == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The root is cast again here and is the
      // same object as cvVoucher.
      return new ItemImpoinVouchersBinding((MaterialCardView) rootView, appCompatImageView12,
          clDiscount, cvAllVoucher, cvVoucher, flLock, ivAllVoucher, llLock, llLockTierLevelTwo,
          progressVoucher, shimmerViewIcon, tvDiscount, tvProductCost, tvVoucherAvailable,
          tvVoucherClaim, tvVoucherTitle, vexpire);
    }
    // id still holds the failed lookup, so the message carries its full resource name in the form
    // "com.ixranix.bimatri:id/tvDiscount".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so any binding that bind returns is complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
