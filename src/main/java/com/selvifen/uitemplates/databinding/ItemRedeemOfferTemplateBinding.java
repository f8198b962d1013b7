/*
 * Binds the views of the item_redeem_offer_template layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id and stops at the first one it cannot find, throwing with
 * that id's name. Otherwise it builds an instance holding the root card and its five children. The
 * fields are set once in the private constructor and never change.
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

public final class ItemRedeemOfferTemplateBinding implements ViewBinding {
  /**
   * This is the inflated layout root. bind casts the passed view to MaterialCardView, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivRedeem;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvRedeemPoint;

  @NonNull
  public final CustomTextView tvRedeemTitle;

  private ItemRedeemOfferTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivRedeem, @NonNull MaterialCardView materialCardView5,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvRedeemPoint,
      @NonNull CustomTextView tvRedeemTitle) {
    this.rootView = rootView;
    this.ivRedeem = ivRedeem;
    this.materialCardView5 = materialCardView5;
    this.shimmerView = shimmerView;
    this.tvRedeemPoint = tvRedeemPoint;
    this.tvRedeemTitle = tvRedeemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemOfferTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemOfferTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_redeem_offer_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemOfferTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just sought. The
    // code after the block therefore reports exactly that view. For example, if ivRedeem is found
    // but materialCardView5 is not, the message names R.id.materialCardView5.
    missingId: {
      id = R.id.ivRedeem;
      AppCompatImageView ivRedeem = ViewBindings.findChildViewById(rootView, id);
      if (ivRedeem == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvRedeemPoint;
      CustomTextView tvRedeemPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemPoint == null) {
        break missingId;
      }

      id = R.id.tvRedeemTitle;
      CustomTextView tvRedeemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemTitle == null) {
        break missingId;
      }

      return new ItemRedeemOfferTemplateBinding((MaterialCardView) rootView, ivRedeem,
          materialCardView5, shimmerView, tvRedeemPoint, tvRedeemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
