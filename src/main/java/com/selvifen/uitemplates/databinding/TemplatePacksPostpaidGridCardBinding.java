/*
 * Binds the template_packs_postpaid_grid_card layout to typed fields: two CustomTextViews used for
 * claim and subscription, a ShimmerFrameLayout, an AppCompatImageView and a title. Both inflate
 * overloads end in bind, which requires all five children. bind returns one holder whose final
 * fields are fixed from then on, or throws naming the first absent id. getRoot returns the
 * LinearLayout at the top.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class TemplatePacksPostpaidGridCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView btnClaim;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library; it is required like every other
   * child, so a layout without it fails in bind.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final AppCompatImageView tvIcon;

  @NonNull
  public final CustomTextView tvSubscription;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplatePacksPostpaidGridCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView btnClaim, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull AppCompatImageView tvIcon, @NonNull CustomTextView tvSubscription,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.shimmerView = shimmerView;
    this.tvIcon = tvIcon;
    this.tvSubscription = tvSubscription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePacksPostpaidGridCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePacksPostpaidGridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the result is this layout's root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.template_packs_postpaid_grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePacksPostpaidGridCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run btnClaim, shimmerView, tvIcon, tvSubscription, tvTitle. If only tvSubscription
    // and tvTitle are missing, id is R.id.tvSubscription when the block is left.
    missingId: {
      id = R.id.btnClaim;
      CustomTextView btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      // The lookup is generic, so the cast to AppCompatImageView happens at this assignment; a
      // view of another class under this id throws ClassCastException here.
      AppCompatImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvSubscription;
      CustomTextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; any other root throws
      // ClassCastException instead of reaching the constructor.
      return new TemplatePacksPostpaidGridCardBinding((LinearLayout) rootView, btnClaim,
          shimmerView, tvIcon, tvSubscription, tvTitle);
    }
    // Reached only through a break, so id is always the first missing one and getResourceName
    // gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
