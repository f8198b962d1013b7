/*
 * Holds typed references to the views of an options row, so callers can set titles, descriptions,
 * icons and shimmer placeholders without searching the tree again. Every instance is created
 * through bind, either called directly on an existing view or reached through the inflate
 * overloads, and bind returns only after all nine child lookups succeed. The root ConstraintLayout
 * also serves as clAntiScamFeatureList, so that field, rootView and getRoot all refer to one
 * object.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemVolteOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, but bind still requires a view with
   * this id to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clAntiProtect;

  /**
   * Same object as rootView; bind assigns it by casting the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clAntiScamFeatureList;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivVolteIcon;

  @NonNull
  public final ShimmerFrameLayout sfOptionDesc;

  @NonNull
  public final ShimmerFrameLayout sfVolteIcon;

  @NonNull
  public final CustomTextView tvOptionDesc;

  @NonNull
  public final CustomTextView tvOptionTitle;

  private ItemVolteOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clAntiProtect, @NonNull ConstraintLayout clAntiScamFeatureList,
      @NonNull View divider, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivVolteIcon, @NonNull ShimmerFrameLayout sfOptionDesc,
      @NonNull ShimmerFrameLayout sfVolteIcon, @NonNull CustomTextView tvOptionDesc,
      @NonNull CustomTextView tvOptionTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clAntiProtect = clAntiProtect;
    this.clAntiScamFeatureList = clAntiScamFeatureList;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivVolteIcon = ivVolteIcon;
    this.sfOptionDesc = sfOptionDesc;
    this.sfVolteIcon = sfVolteIcon;
    this.tvOptionDesc = tvOptionDesc;
    this.tvOptionTitle = tvOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVolteOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVolteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater never attaches; the parent only supplies
    // layout params, and addView below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_volte_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVolteOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the only route to the exception: each break leaves id holding the view
    // that was missing. Because lookups run top to bottom, when several views are absent only the
    // first, barrier before clAntiProtect and so on, is named.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clAntiProtect;
      ConstraintLayout clAntiProtect = ViewBindings.findChildViewById(rootView, id);
      if (clAntiProtect == null) {
        break missingId;
      }

      // No id is checked for this field; a root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout clAntiScamFeatureList = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      // findChildViewById returns its result in the declared type, so a view with the right id but
      // another class fails at this assignment with ClassCastException.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivVolteIcon;
      AppCompatImageView ivVolteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVolteIcon == null) {
        break missingId;
      }

      id = R.id.sfOptionDesc;
      ShimmerFrameLayout sfOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (sfOptionDesc == null) {
        break missingId;
      }

      id = R.id.sfVolteIcon;
      ShimmerFrameLayout sfVolteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfVolteIcon == null) {
        break missingId;
      }

      id = R.id.tvOptionDesc;
      CustomTextView tvOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDesc == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      CustomTextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      return new ItemVolteOptionsBinding((ConstraintLayout) rootView, barrier, clAntiProtect,
          clAntiScamFeatureList, divider, ivArrow, ivVolteIcon, sfOptionDesc, sfVolteIcon,
          tvOptionDesc, tvOptionTitle);
    }
    // The numeric id is turned into its resource name so the thrown message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
