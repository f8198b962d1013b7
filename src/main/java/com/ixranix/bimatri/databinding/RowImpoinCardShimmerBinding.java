/*
 * Binds the row_impoin_card_shimmer layout, whose root is a ShimmerFrameLayout that also fills the
 * impoinHsv field, so the two fields point at one object. bind looks up cvAllVoucher and five
 * further children (view3, view30, view35, view4, view5) by ID. Of these five, only view30 is
 * typed as an image and the rest are plain View. inflate goes through bind, and the first child
 * that cannot be found aborts binding with a NullPointerException naming its resource.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowImpoinCardShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout cvAllVoucher;

  @NonNull
  public final ShimmerFrameLayout impoinHsv;

  @NonNull
  public final View view3;

  @NonNull
  public final AppCompatImageView view30;

  @NonNull
  public final View view35;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private RowImpoinCardShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout cvAllVoucher, @NonNull ShimmerFrameLayout impoinHsv,
      @NonNull View view3, @NonNull AppCompatImageView view30, @NonNull View view35,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.cvAllVoucher = cvAllVoucher;
    this.impoinHsv = impoinHsv;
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
  public static RowImpoinCardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImpoinCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_impoin_card_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImpoinCardShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvAllVoucher;
      FrameLayout cvAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvAllVoucher == null) {
        break missingId;
      }

      // impoinHsv is the root cast to ShimmerFrameLayout, placed between lookups. The cast runs
      // only after cvAllVoucher is found, so a missing cvAllVoucher is reported before a wrong
      // root type would be.
      ShimmerFrameLayout impoinHsv = (ShimmerFrameLayout) rootView;

      // The remaining lookups, except view30, only require a View, so any widget type under these
      // IDs passes. view30 alone must be an AppCompatImageView.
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

      // The root is cast a second time for rootView, and both casts yield the same instance.
      return new RowImpoinCardShimmerBinding((ShimmerFrameLayout) rootView, cvAllVoucher, impoinHsv,
          view3, view30, view35, view4, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
