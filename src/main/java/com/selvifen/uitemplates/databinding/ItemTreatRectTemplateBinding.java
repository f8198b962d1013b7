/*
 * Binds the layout item_treat_rect_template, whose root is a MaterialCardView, to six typed child
 * views: a nested MaterialCardView, two AppCompatImageViews, a ShimmerFrameLayout and two
 * CustomTextViews. inflate builds the tree and hands it to bind, which looks each child up by id
 * in turn. bind constructs the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemTreatRectTemplateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * A second MaterialCardView inside the tree, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final MaterialCardView cardView4;

  @NonNull
  public final AppCompatImageView ivTreat;

  @NonNull
  public final AppCompatImageView ivTreatPartner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvTreatDesc;

  @NonNull
  public final CustomTextView tvTreatTitle;

  private ItemTreatRectTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView4, @NonNull AppCompatImageView ivTreat,
      @NonNull AppCompatImageView ivTreatPartner, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvTreatDesc, @NonNull CustomTextView tvTreatTitle) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.ivTreat = ivTreat;
    this.ivTreatPartner = ivTreatPartner;
    this.shimmerView = shimmerView;
    this.tvTreatDesc = tvTreatDesc;
    this.tvTreatTitle = tvTreatTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it in the next step, and only
    // if attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_treat_rect_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatRectTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and stop at the first null, leaving id on the missing view.
    // For example, a tree lacking only shimmerView fails after three successful lookups, and the
    // tvTreatDesc and tvTreatTitle lookups never run.
    missingId: {
      id = R.id.cardView4;
      MaterialCardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.ivTreat;
      AppCompatImageView ivTreat = ViewBindings.findChildViewById(rootView, id);
      if (ivTreat == null) {
        break missingId;
      }

      id = R.id.ivTreatPartner;
      AppCompatImageView ivTreatPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatPartner == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvTreatDesc;
      CustomTextView tvTreatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatDesc == null) {
        break missingId;
      }

      id = R.id.tvTreatTitle;
      CustomTextView tvTreatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatTitle == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a MaterialCardView; any other root type
      // fails here with ClassCastException.
      return new ItemTreatRectTemplateBinding((MaterialCardView) rootView, cardView4, ivTreat,
          ivTreatPartner, shimmerView, tvTreatDesc, tvTreatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
