/*
 * Binds the row_shimmer_impoin layout, whose root is a ShimmerFrameLayout, to typed fields for the
 * root, a MaterialCardView, one AppCompatImageView and four plain views. The inflate overloads
 * inflate and optionally attach the layout and then call bind. bind checks cvAllVoucher, view3,
 * view30, view35, view4 and view5 in that order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RowShimmerImpoinBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cvAllVoucher;

  @NonNull
  public final ShimmerFrameLayout svRSH;

  @NonNull
  public final View view3;

  /**
   * view30 is the only view field typed AppCompatImageView; view3, view35, view4 and view5 are
   * typed only as View.
   */
  @NonNull
  public final AppCompatImageView view30;

  @NonNull
  public final View view35;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private RowShimmerImpoinBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cvAllVoucher, @NonNull ShimmerFrameLayout svRSH,
      @NonNull View view3, @NonNull AppCompatImageView view30, @NonNull View view35,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.cvAllVoucher = cvAllVoucher;
    this.svRSH = svRSH;
    this.view3 = view3;
    this.view30 = view30;
    this.view35 = view35;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShimmerImpoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShimmerImpoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false, so inflate
    // returns the root and attaching happens through addView alone.
    View root = inflater.inflate(R.layout.row_shimmer_impoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShimmerImpoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cvAllVoucher;
      MaterialCardView cvAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvAllVoucher == null) {
        break missingId;
      }

      // svRSH is the root itself, not a looked-up child. Because this cast comes before the view3
      // to view5 lookups, a root of another type throws ClassCastException even if one of those
      // views is also missing.
      ShimmerFrameLayout svRSH = (ShimmerFrameLayout) rootView;

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view30;
      AppCompatImageView view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view35;
      View view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new RowShimmerImpoinBinding((ShimmerFrameLayout) rootView, cvAllVoucher, svRSH, view3,
          view30, view35, view4, view5);
    }
    // id still holds the id of the lookup that returned null, which getResourceName turns into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
