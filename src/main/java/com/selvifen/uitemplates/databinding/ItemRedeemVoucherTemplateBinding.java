/*
 * Builds a binding for the card inflated from R.layout.item_redeem_voucher_template, with one
 * final reference to each of its eight required child views. Callers can then set the voucher
 * text, image, progress and shimmer without repeated lookups. Both inflate overloads create the
 * view tree and pass it to bind, which finds every child by ID and then calls the constructor.
 * bind can also be called on its own with a view that was inflated elsewhere from the same layout.
 * Once built, every field points into that one view tree and never changes.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemRedeemVoucherTemplateBinding implements ViewBinding {
  /**
   * Root of the layout and the same object getRoot returns; bind fills it by casting the view it
   * receives.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Found by ID under the root, so it is a different card from rootView even though both have the
   * MaterialCardView type.
   */
  @NonNull
  public final MaterialCardView constraintLayout4;

  @NonNull
  public final AppCompatImageView ivReedmVoucher;

  @NonNull
  public final LinearProgressIndicator lpRedeemVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvPartnerName;

  @NonNull
  public final CustomTextView tvRedeemLeft;

  @NonNull
  public final CustomTextView tvRedeemVoucherPoints;

  @NonNull
  public final CustomTextView tvRedeemVoucherTitle;

  public ItemRedeemVoucherTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView constraintLayout4, @NonNull AppCompatImageView ivReedmVoucher,
      @NonNull LinearProgressIndicator lpRedeemVoucher,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvPartnerName,
      @NonNull CustomTextView tvRedeemLeft, @NonNull CustomTextView tvRedeemVoucherPoints,
      @NonNull CustomTextView tvRedeemVoucherTitle) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.ivReedmVoucher = ivReedmVoucher;
    this.lpRedeemVoucher = lpRedeemVoucher;
    this.shimmerView = shimmerView;
    this.tvPartnerName = tvPartnerName;
    this.tvRedeemLeft = tvRedeemLeft;
    this.tvRedeemVoucherPoints = tvRedeemVoucherPoints;
    this.tvRedeemVoucherTitle = tvRedeemVoucherTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container until it is added
   * somewhere.
   */
  @NonNull
  public static ItemRedeemVoucherTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attach set to false, so the root's layout attributes become
   * LayoutParams for that parent. The view is then added by hand only when attachToParent is true,
   * and the returned binding is the same either way.
   */
  @NonNull
  public static ItemRedeemVoucherTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_redeem_voucher_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemVoucherTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found. For example, if ivReedmVoucher is absent, the block exits with id holding
      // R.id.ivReedmVoucher.
      id = R.id.constraintLayout4;
      MaterialCardView constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.ivReedmVoucher;
      AppCompatImageView ivReedmVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivReedmVoucher == null) {
        break missingId;
      }

      id = R.id.lpRedeemVoucher;
      LinearProgressIndicator lpRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (lpRedeemVoucher == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvPartnerName;
      CustomTextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tvRedeemLeft;
      CustomTextView tvRedeemLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemLeft == null) {
        break missingId;
      }

      id = R.id.tvRedeemVoucherPoints;
      CustomTextView tvRedeemVoucherPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemVoucherPoints == null) {
        break missingId;
      }

      id = R.id.tvRedeemVoucherTitle;
      CustomTextView tvRedeemVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemVoucherTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a MaterialCardView.
      return new ItemRedeemVoucherTemplateBinding((MaterialCardView) rootView, constraintLayout4,
          ivReedmVoucher, lpRedeemVoucher, shimmerView, tvPartnerName, tvRedeemLeft,
          tvRedeemVoucherPoints, tvRedeemVoucherTitle);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" resource name, so
    // the message shows a readable name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
