/*
 * Wraps an inflated layout whose root is a LinearLayout and gives typed access to a banner image
 * view, a shimmer container and a title text view. inflate builds the view tree, attaches it only
 * on request, and passes the root to bind. bind resolves the three children in a fixed order. It
 * returns a binding that holds them or throws with the first ID it could not find. A binding holds
 * no other state, and its fields never change.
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
 * Holds typed references to the views of the item_subscription_recommendation layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ItemSubscriptionRecommendationBinding implements ViewBinding {
  /**
   * Private, and handed out through getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSubRecommendBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvSubscriptionTitle;

  /**
   * Only bind constructs instances, and only after every lookup has returned a view.
   */
  private ItemSubscriptionRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSubRecommendBanner, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvSubscriptionTitle) {
    this.rootView = rootView;
    this.ivSubRecommendBanner = ivSubRecommendBanner;
    this.shimmerView = shimmerView;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and its XML layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to generate layout params. Attaching is done below so that
    // root is the inflated view, not the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_subscription_recommendation, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.ivSubRecommendBanner;
      AppCompatImageView ivSubRecommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSubRecommendBanner == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionTitle;
      CustomTextView tvSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSubscriptionRecommendationBinding((LinearLayout) rootView, ivSubRecommendBanner, shimmerView, tvSubscriptionTitle);
    }
    // Reached only by a break. If ivSubRecommendBanner resolves but shimmerView does not, id is
    // R.id.shimmerView, the message names it, and tvSubscriptionTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
