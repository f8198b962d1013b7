/*
 * Wraps the row_maximize_our_network layout, a LinearLayout root with ten children bound by ID:
 * three ConstraintLayouts, three image views, three shimmer containers and a nested LinearLayout.
 * inflate builds the tree unattached, optionally adds it to a parent, then passes it to bind. bind
 * looks up each child and returns a fully populated holder or throws, so callers never receive a
 * partly bound row. The fields are public and final, so code using the binding reads the views
 * directly and cannot reassign them.
 */
package com.ixranix.bimatri.databinding;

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
import com.ixranix.bimatri.R;

public final class RowMaximizeOurNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFullBanner;

  @NonNull
  public final ConstraintLayout clLeftBanner;

  @NonNull
  public final ConstraintLayout clRightBanner;

  @NonNull
  public final AppCompatImageView ivFullBannerBackground;

  @NonNull
  public final AppCompatImageView ivLeftBannerBackground;

  @NonNull
  public final AppCompatImageView ivRightBannerBackground;

  @NonNull
  public final LinearLayout llSideBySideBanners;

  @NonNull
  public final ShimmerFrameLayout sflFullBannerBackground;

  @NonNull
  public final ShimmerFrameLayout sflLeftBannerBackground;

  @NonNull
  public final ShimmerFrameLayout sflRightBannerBackground;

  private RowMaximizeOurNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFullBanner, @NonNull ConstraintLayout clLeftBanner,
      @NonNull ConstraintLayout clRightBanner, @NonNull AppCompatImageView ivFullBannerBackground,
      @NonNull AppCompatImageView ivLeftBannerBackground,
      @NonNull AppCompatImageView ivRightBannerBackground,
      @NonNull LinearLayout llSideBySideBanners,
      @NonNull ShimmerFrameLayout sflFullBannerBackground,
      @NonNull ShimmerFrameLayout sflLeftBannerBackground,
      @NonNull ShimmerFrameLayout sflRightBannerBackground) {
    this.rootView = rootView;
    this.clFullBanner = clFullBanner;
    this.clLeftBanner = clLeftBanner;
    this.clRightBanner = clRightBanner;
    this.ivFullBannerBackground = ivFullBannerBackground;
    this.ivLeftBannerBackground = ivLeftBannerBackground;
    this.ivRightBannerBackground = ivRightBannerBackground;
    this.llSideBySideBanners = llSideBySideBanners;
    this.sflFullBannerBackground = sflFullBannerBackground;
    this.sflLeftBannerBackground = sflLeftBannerBackground;
    this.sflRightBannerBackground = sflRightBannerBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMaximizeOurNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not fitted to any container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMaximizeOurNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this layout's own root rather than the
    // parent, which bind needs as its search root.
    View root = inflater.inflate(R.layout.row_maximize_our_network, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added along with the
    // layout params built from that parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMaximizeOurNetworkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // Containers are checked first, then images, then llSideBySideBanners, then the shimmer
      // wrappers; the first absent one decides which ID the error reports.
      id = R.id.clFullBanner;
      ConstraintLayout clFullBanner = ViewBindings.findChildViewById(rootView, id);
      if (clFullBanner == null) {
        break missingId;
      }

      id = R.id.clLeftBanner;
      ConstraintLayout clLeftBanner = ViewBindings.findChildViewById(rootView, id);
      if (clLeftBanner == null) {
        break missingId;
      }

      id = R.id.clRightBanner;
      ConstraintLayout clRightBanner = ViewBindings.findChildViewById(rootView, id);
      if (clRightBanner == null) {
        break missingId;
      }

      id = R.id.ivFullBannerBackground;
      AppCompatImageView ivFullBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFullBannerBackground == null) {
        break missingId;
      }

      id = R.id.ivLeftBannerBackground;
      AppCompatImageView ivLeftBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBannerBackground == null) {
        break missingId;
      }

      id = R.id.ivRightBannerBackground;
      AppCompatImageView ivRightBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBannerBackground == null) {
        break missingId;
      }

      id = R.id.llSideBySideBanners;
      LinearLayout llSideBySideBanners = ViewBindings.findChildViewById(rootView, id);
      if (llSideBySideBanners == null) {
        break missingId;
      }

      id = R.id.sflFullBannerBackground;
      ShimmerFrameLayout sflFullBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (sflFullBannerBackground == null) {
        break missingId;
      }

      id = R.id.sflLeftBannerBackground;
      ShimmerFrameLayout sflLeftBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (sflLeftBannerBackground == null) {
        break missingId;
      }

      id = R.id.sflRightBannerBackground;
      ShimmerFrameLayout sflRightBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (sflRightBannerBackground == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails with ClassCastException otherwise, even
      // though all ten lookups succeeded.
      return new RowMaximizeOurNetworkBinding((LinearLayout) rootView, clFullBanner, clLeftBanner,
          clRightBanner, ivFullBannerBackground, ivLeftBannerBackground, ivRightBannerBackground,
          llSideBySideBanners, sflFullBannerBackground, sflLeftBannerBackground,
          sflRightBannerBackground);
    }
    // Example: if only sflRightBannerBackground is missing, nine lookups succeed and id still
    // holds R.id.sflRightBannerBackground when the break reaches here, so that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
