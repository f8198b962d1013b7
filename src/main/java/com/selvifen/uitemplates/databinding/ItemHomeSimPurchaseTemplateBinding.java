/*
 * Gives typed access to the ten child views of the item_home_sim_purchase_template layout. Among
 * them are two MaterialCardView fields, two LinearLayout fields, a ShimmerFrameLayout and a plain
 * View. The inflate methods build the tree from that layout and pass its root to bind, which
 * searches for each child by id in field order and constructs the binding only after all ten are
 * found. The first absent child stops the search and raises a NullPointerException carrying its
 * resource name. The root must be a ConstraintLayout, since bind casts it to one.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeSimPurchaseTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Kept as a plain View, so the lookup accepts whatever view type carries this id.
   */
  @NonNull
  public final View divider18;

  @NonNull
  public final MaterialCardView frameLayout;

  @NonNull
  public final AppCompatImageView ivSim;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvMain;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvSimTitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Reached only from bind, which has already checked all ten views for null.
   */
  private ItemHomeSimPurchaseTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull View divider18,
      @NonNull MaterialCardView frameLayout, @NonNull AppCompatImageView ivSim,
      @NonNull LinearLayout llPinTitle, @NonNull MaterialCardView mcvMain,
      @NonNull LinearLayout pinLL, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvSimTitle, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.divider18 = divider18;
    this.frameLayout = frameLayout;
    this.ivSim = ivSim;
    this.llPinTitle = llPinTitle;
    this.mcvMain = mcvMain;
    this.pinLL = pinLL;
    this.shimmerView = shimmerView;
    this.tvSimTitle = tvSimTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSimPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSimPurchaseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is always the inflated item. The parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_home_sim_purchase_template, parent, false);
    // Attaching happens here instead, after inflation, so the same root is still what bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSimPurchaseTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run, each preceded by setting id. For example, with constraintLayout6 through
    // mcvMain present but pinLL absent, the break leaves id at pinLL after six successful
    // searches, and shimmerView, tvSimTitle and tvTitle are never looked up.
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.divider18;
      View divider18 = ViewBindings.findChildViewById(rootView, id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      MaterialCardView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivSim;
      AppCompatImageView ivSim = ViewBindings.findChildViewById(rootView, id);
      if (ivSim == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.mcvMain;
      MaterialCardView mcvMain = ViewBindings.findChildViewById(rootView, id);
      if (mcvMain == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvSimTitle;
      CustomTextView tvSimTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Same-typed arguments such as frameLayout and mcvMain, or tvSimTitle and tvTitle, are told
      // apart only by position, so this order must match the constructor's.
      return new ItemHomeSimPurchaseTemplateBinding((ConstraintLayout) rootView, constraintLayout6,
          divider18, frameLayout, ivSim, llPinTitle, mcvMain, pinLL, shimmerView, tvSimTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
