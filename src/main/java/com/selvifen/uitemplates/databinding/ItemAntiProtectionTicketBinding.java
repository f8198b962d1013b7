/*
 * Turns an inflated layout with a LinearLayout root into an object with typed fields for five of
 * its children. These are a ConstraintLayout, two image views, a shimmer container and a text
 * view. Every inflate path creates the view tree, attaches it only on request, and ends in bind.
 * bind resolves each child by ID in a fixed order and returns a fully populated binding, or throws
 * naming the first ID that did not resolve. Instances hold no other state.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds typed references to the views of the item_anti_protection_ticket layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ItemAntiProtectionTicketBinding implements ViewBinding {
  /**
   * Not public. Callers reach it through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAntiScamFaq;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Only bind calls this, after each view has been found, so no field can be null.
   */
  private ItemAntiProtectionTicketBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAntiScamFaq, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivIcon, @NonNull ShimmerFrameLayout sfIcon,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clAntiScamFaq = clAntiScamFaq;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.sfIcon = sfIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntiProtectionTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is unattached and its XML layout_
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntiProtectionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to generate layout params. Attaching is done separately so
    // that the inflater's return value is the new root rather than parent.
    View root = inflater.inflate(R.layout.item_anti_protection_ticket, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntiProtectionTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.clAntiScamFaq;
      ConstraintLayout clAntiScamFaq = ViewBindings.findChildViewById(rootView, id);
      if (clAntiScamFaq == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout here; any other root type fails the cast with
      // ClassCastException.
      return new ItemAntiProtectionTicketBinding((LinearLayout) rootView, clAntiScamFaq, ivArrow, ivIcon, sfIcon, tvTitle);
    }
    // Reached only through a break. If clAntiScamFaq, ivArrow and ivIcon are found but sfIcon is
    // missing, id equals R.id.sfIcon and the message names it. getResourceName throws
    // Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
