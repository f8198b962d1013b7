/*
 * Binds the row_app_banner layout, whose root is a CardView. inflate builds the tree from the
 * resource and passes the root to bind. bind stores the root twice, as rootView and cvPromoBanner.
 * It then finds an image view, a ConstraintLayout and a ShimmerFrameLayout by id, throwing a
 * NullPointerException naming the first one that is absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowAppBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same CardView as rootView, taken by casting the root rather than by searching.
   */
  @NonNull
  public final CardView cvPromoBanner;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private RowAppBannerBinding(@NonNull CardView rootView, @NonNull CardView cvPromoBanner,
      @NonNull AppCompatImageView ivBanner, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.cvPromoBanner = cvPromoBanner;
    this.ivBanner = ivBanner;
    this.layoutConstraint = layoutConstraint;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent: the banner is returned detached and without container layout params.
   */
  @NonNull
  public static RowAppBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAppBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_app_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAppBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-id exception.
      CardView cvPromoBanner = (CardView) rootView;

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layoutConstraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      // ShimmerFrameLayout is found like any other descendant; only its id and type matter here.
      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new RowAppBannerBinding((CardView) rootView, cvPromoBanner, ivBanner,
          layoutConstraint, shimmerView);
    }
    // id holds whichever of ivBanner, layoutConstraint or shimmerView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
