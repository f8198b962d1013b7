/*
 * Binds the row_shimmer_vas_listing_horizontal layout, whose root is a ShimmerFrameLayout, to
 * typed fields for the root and four child views typed only as View. The inflate overloads inflate
 * and optionally attach the layout and then call bind. bind exposes the root a second time as
 * vasHsv, then looks up view22 to view25 in order. It throws a NullPointerException that names the
 * first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowShimmerVasListingHorizontalBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Holds the same ShimmerFrameLayout object as rootView.
   */
  @NonNull
  public final ShimmerFrameLayout vasHsv;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  private RowShimmerVasListingHorizontalBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout vasHsv, @NonNull View view22, @NonNull View view23,
      @NonNull View view24, @NonNull View view25) {
    this.rootView = rootView;
    this.vasHsv = vasHsv;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShimmerVasListingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShimmerVasListingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the addView below does the attaching,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.row_shimmer_vas_listing_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShimmerVasListingHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when children are also missing.
      ShimmerFrameLayout vasHsv = (ShimmerFrameLayout) rootView;

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      return new RowShimmerVasListingHorizontalBinding((ShimmerFrameLayout) rootView, vasHsv,
          view22, view23, view24, view25);
    }
    // id here is the one whose lookup returned null. For example, if view23 and view25 are both
    // absent, it holds view23.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
