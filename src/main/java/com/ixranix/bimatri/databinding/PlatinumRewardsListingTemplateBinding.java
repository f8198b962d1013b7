/*
 * Binds the platinum_rewards_listing_template layout to typed fields, so callers reach its image,
 * shimmer wrapper, list, title and nested no-data section without repeated lookups. Both inflate
 * overloads end in bind, which finds each required child by id. It builds the instance only when
 * all five are present; otherwise it throws an error that names the first missing id.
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
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class PlatinumRewardsListingTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImageRewards;

  /**
   * Held as a binding object rather than a raw View, so the no-data section's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataFoundLayout;

  @NonNull
  public final CustomRecyclerView rvPlatinumRewards;

  @NonNull
  public final ShimmerFrameLayout sflImageRewards;

  @NonNull
  public final CustomTextView tvPlatinumRewardsTitle;

  private PlatinumRewardsListingTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImageRewards, @NonNull LayoutNoDataFoundBinding noDataFoundLayout,
      @NonNull CustomRecyclerView rvPlatinumRewards, @NonNull ShimmerFrameLayout sflImageRewards,
      @NonNull CustomTextView tvPlatinumRewardsTitle) {
    this.rootView = rootView;
    this.ivImageRewards = ivImageRewards;
    this.noDataFoundLayout = noDataFoundLayout;
    this.rvPlatinumRewards = rvPlatinumRewards;
    this.sflImageRewards = sflImageRewards;
    this.tvPlatinumRewardsTitle = tvPlatinumRewardsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatinumRewardsListingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatinumRewardsListingTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root and not the parent;
    // attaching is done by hand below. A true attachToParent needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.platinum_rewards_listing_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatinumRewardsListingTemplateBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. For example, if ivImageRewards is found but
    // noDataFoundLayout is not, the error names noDataFoundLayout.
    int id;
    // A null lookup breaks out of this labelled block, skips the constructor call and falls
    // through to the throw below.
    missingId: {
      id = R.id.ivImageRewards;
      AppCompatImageView ivImageRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRewards == null) {
        break missingId;
      }

      id = R.id.noDataFoundLayout;
      View noDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLayout == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_noDataFoundLayout = LayoutNoDataFoundBinding.bind(noDataFoundLayout);

      id = R.id.rvPlatinumRewards;
      CustomRecyclerView rvPlatinumRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatinumRewards == null) {
        break missingId;
      }

      id = R.id.sflImageRewards;
      ShimmerFrameLayout sflImageRewards = ViewBindings.findChildViewById(rootView, id);
      if (sflImageRewards == null) {
        break missingId;
      }

      id = R.id.tvPlatinumRewardsTitle;
      CustomTextView tvPlatinumRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumRewardsTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new PlatinumRewardsListingTemplateBinding((ConstraintLayout) rootView, ivImageRewards,
          binding_noDataFoundLayout, rvPlatinumRewards, sflImageRewards, tvPlatinumRewardsTitle);
    }
    // This is reached only after a break, and the resource name gives a readable id instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
