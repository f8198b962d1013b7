/*
 * Holds typed references to a row layout whose root is a ConstraintLayout, exposing the root, a
 * divider, two image views and five text views. inflate expands the layout and passes its root to
 * bind. bind treats the root itself as clListItem, then looks up the eight children by id in a
 * fixed order. At the first missing id it stops and throws an exception carrying that id's
 * resource name. Otherwise it calls the private constructor, so every field of a returned binding
 * is final and non-null.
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
import com.ixranix.bimatri.R;

public final class RowTrackOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final ConstraintLayout clListItem;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivSimCard;

  @NonNull
  public final CustomTextView tvOrderStatus;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  @NonNull
  public final CustomTextView tvPurchaseDate;

  @NonNull
  public final CustomTextView tvPurchaseDateLabel;

  @NonNull
  public final CustomTextView tvSimCardTitle;

  /**
   * Private so that only bind can create instances, after it has resolved every view.
   */
  private RowTrackOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clListItem, @NonNull View divider,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivSimCard,
      @NonNull CustomTextView tvOrderStatus, @NonNull CustomTextView tvPhoneNumber,
      @NonNull CustomTextView tvPurchaseDate, @NonNull CustomTextView tvPurchaseDateLabel,
      @NonNull CustomTextView tvSimCardTitle) {
    this.rootView = rootView;
    this.clListItem = clListItem;
    this.divider = divider;
    this.ivArrowRight = ivArrowRight;
    this.ivSimCard = ivSimCard;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvPurchaseDateLabel = tvPurchaseDateLabel;
    this.tvSimCardTitle = tvSimCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and parent only supplies layout params. The manual
    // addView below is what attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrackOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the exception below, so the constructor runs
    // only when all eight children exist.
    missingId: {
      // A direct cast, not a lookup, so a layout whose root is some other type throws
      // ClassCastException here.
      ConstraintLayout clListItem = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivSimCard;
      AppCompatImageView ivSimCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSimCard == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      CustomTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      CustomTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The date and its label are separate views with separate ids, and each must be present on
      // its own.
      id = R.id.tvPurchaseDate;
      CustomTextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDateLabel;
      CustomTextView tvPurchaseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDateLabel == null) {
        break missingId;
      }

      id = R.id.tvSimCardTitle;
      CustomTextView tvSimCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimCardTitle == null) {
        break missingId;
      }

      return new RowTrackOrderBinding((ConstraintLayout) rootView, clListItem, divider, ivArrowRight,
          ivSimCard, tvOrderStatus, tvPhoneNumber, tvPurchaseDate, tvPurchaseDateLabel,
          tvSimCardTitle);
    }
    // Worked example: if ivSimCard is absent, divider and ivArrowRight resolve, the break leaves
    // id equal to R.id.ivSimCard, and the five text lookups never run. The message names
    // ivSimCard's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
