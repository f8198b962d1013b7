/*
 * Exposes the MaterialCardView root of item_customer_support along with a guideline, a shapeable
 * image, a shimmer container, a text view and a plain View. Inflation passes the new root to bind,
 * which finds each child by ID and throws on the first one absent. The field named view is typed
 * only as View, so any widget carrying that ID satisfies the check.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class ItemCustomerSupportBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView ivPersonalise;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvText;

  @NonNull
  public final View view;

  /**
   * All six arguments are already checked for null by bind before this runs.
   */
  private ItemCustomerSupportBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline, @NonNull ShapeableImageView ivPersonalise,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvText,
      @NonNull View view) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivPersonalise = ivPersonalise;
    this.shimmerView = shimmerView;
    this.tvText = tvText;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.guideline;
      // A Guideline still has to exist in the tree; leaving it out of the layout makes bind throw
      // even though it draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPersonalise;
      ShapeableImageView ivPersonalise = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalise == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvText;
      CustomTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view;
      // Requesting plain View means no type narrowing happens, so this lookup fails only when no
      // view has the ID.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here.
      return new ItemCustomerSupportBinding((MaterialCardView) rootView, guideline, ivPersonalise,
          shimmerView, tvText, view);
    }
    // The message names only the first missing ID in lookup order, from guideline through view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
