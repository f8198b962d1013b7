/*
 * Binds the item_ads_promotion_template view tree through view binding. inflate builds the tree
 * under an optional parent, and bind finds three required views by ID: ivAds, shimmerView and
 * tvAdsPromotionTitle. A missing view ends the lookup chain and leads to a NullPointerException
 * carrying that view's resource name. A returned binding therefore always has every field set,
 * with the root cast to LinearLayout.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds typed references to the views of the item_ads_promotion_template layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ItemAdsPromotionTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAds;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvAdsPromotionTitle;

  private ItemAdsPromotionTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAds, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvAdsPromotionTitle) {
    this.rootView = rootView;
    this.ivAds = ivAds;
    this.shimmerView = shimmerView;
    this.tvAdsPromotionTitle = tvAdsPromotionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsPromotionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate, so the root's layout parameters come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsPromotionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters at inflation; attaching is left to the addView
    // step below.
    View root = inflater.inflate(R.layout.item_ads_promotion_template, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      // The root is added before bind runs, so a failed bind still leaves it attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsPromotionTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.ivAds;
      AppCompatImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // The order of these lookups fixes which view the error names when more than one is missing.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvAdsPromotionTitle;
      CustomTextView tvAdsPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsPromotionTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the root has another
      // class.
      return new ItemAdsPromotionTemplateBinding((LinearLayout) rootView, ivAds, shimmerView, tvAdsPromotionTitle);
    }
    // Example: if ivAds is found but shimmerView is not, id is R.id.shimmerView at the break. The
    // exception names shimmerView, and tvAdsPromotionTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
