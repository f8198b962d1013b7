/*
 * Inflates or wraps the item_platinum_rewards_listing layout and exposes its views as typed,
 * non-null fields. Both inflate overloads funnel into bind, which looks up each required child by
 * id and either builds the binding or throws naming the first id it could not find. The root card
 * is stored twice, as rootView and as clMain, because the card that holds the content is the
 * layout root itself. Callers keep the instance and read fields directly; nothing here changes
 * after construction.
 */
package com.ixranix.bimatri.databinding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemPlatinumRewardsListingBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView buttonOverlay;

  /**
   * Same object as rootView, taken from the root by a cast in bind rather than found by id.
   */
  @NonNull
  public final MaterialCardView clMain;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final AppCompatImageView icoViu;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvExpiryTime;

  @NonNull
  public final CustomTextView tvPackageType;

  private ItemPlatinumRewardsListingBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView buttonOverlay, @NonNull MaterialCardView clMain,
      @NonNull ConstraintLayout gridItem, @NonNull AppCompatImageView icoViu,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvExpiryTime,
      @NonNull CustomTextView tvPackageType) {
    this.rootView = rootView;
    this.buttonOverlay = buttonOverlay;
    this.clMain = clMain;
    this.gridItem = gridItem;
    this.icoViu = icoViu;
    this.shimmerView = shimmerView;
    this.tvExpiryTime = tvExpiryTime;
    this.tvPackageType = tvPackageType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatinumRewardsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, so a caller that
    // adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatinumRewardsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build LayoutParams from
    // the parent's type; attaching is then done by hand, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_platinum_rewards_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatinumRewardsListingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it still holds the id that failed, and the
    // code after the block reports that exact id.
    missingId: {
      id = R.id.buttonOverlay;
      AppCompatImageView buttonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOverlay == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout root is not a
      // MaterialCardView.
      MaterialCardView clMain = (MaterialCardView) rootView;

      id = R.id.gridItem;
      ConstraintLayout gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.icoViu;
      AppCompatImageView icoViu = ViewBindings.findChildViewById(rootView, id);
      if (icoViu == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvExpiryTime;
      CustomTextView tvExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTime == null) {
        break missingId;
      }

      id = R.id.tvPackageType;
      CustomTextView tvPackageType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageType == null) {
        break missingId;
      }

      // Reached only once all five child lookups have succeeded, so no field can be null.
      return new ItemPlatinumRewardsListingBinding((MaterialCardView) rootView, buttonOverlay,
          clMain, gridItem, icoViu, shimmerView, tvExpiryTime, tvPackageType);
    }
    // getResourceName gives "package:type/entry", so the message reads like "Missing required view
    // with ID: com.ixranix.bimatri:id/tvExpiryTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
