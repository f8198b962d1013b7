/*
 * Holds typed references to the views of the welcome_to_platinum_dashboard layout: a FrameLayout
 * root and six descendants. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Once built, the binding's fields are final, and getRoot returns
 * the same FrameLayout that was bound.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class WelcomeToPlatinumDashboardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final MaterialCardView mcvCard;

  @NonNull
  public final AppCompatImageView tvArrow;

  @NonNull
  public final CustomTextView tvExpiryTime;

  @NonNull
  public final CustomTextView tvHeader;

  private WelcomeToPlatinumDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull AppCompatImageView ivBanner,
      @NonNull MaterialCardView mcvCard, @NonNull AppCompatImageView tvArrow,
      @NonNull CustomTextView tvExpiryTime, @NonNull CustomTextView tvHeader) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivBanner = ivBanner;
    this.mcvCard = mcvCard;
    this.tvArrow = tvArrow;
    this.tvExpiryTime = tvExpiryTime;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeToPlatinumDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no LayoutParams from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeToPlatinumDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type without adding it. The addView below does the attaching, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_to_platinum_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeToPlatinumDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the exception names the
      // earliest one, here constraint before ivBanner.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.mcvCard;
      MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvCard == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      AppCompatImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvExpiryTime;
      CustomTextView tvExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTime == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast to FrameLayout, so a view of any other type
      // throws ClassCastException here even when all six children were found.
      return new WelcomeToPlatinumDashboardBinding((FrameLayout) rootView, constraint, ivBanner,
          mcvCard, tvArrow, tvExpiryTime, tvHeader);
    }
    // getResourceName gives "package:type/entry", so the message reads e.g. "Missing required view
    // with ID: com.ixranix.bimatri:id/tvArrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
