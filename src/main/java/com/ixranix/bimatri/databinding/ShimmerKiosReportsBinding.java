/*
 * Wraps the shimmer_kios_reports layout as a loading placeholder. The inflate methods build the
 * view tree and pass its root to bind. bind requires four children under a ConstraintLayout root
 * and stores them in public final fields, which callers read directly or through getRoot.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ShimmerKiosReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View contentShimmer;

  @NonNull
  public final View profileImageShimmer;

  /**
   * Unlike the other three children, this one is typed as ShimmerFrameLayout, so callers can use
   * its shimmer methods without casting.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View titleShimmer;

  private ShimmerKiosReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentShimmer, @NonNull View profileImageShimmer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View titleShimmer) {
    this.rootView = rootView;
    this.contentShimmer = contentShimmer;
    this.profileImageShimmer = profileImageShimmer;
    this.shimmerLayout = shimmerLayout;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerKiosReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerKiosReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout parameters.
    // Attaching happens below, so bind sees the same root either way. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.shimmer_kios_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerKiosReportsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the constant last tried. Checks run in
    // the order contentShimmer, profileImageShimmer, shimmerLayout, titleShimmer, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.contentShimmer;
      View contentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (contentShimmer == null) {
        break missingId;
      }

      id = R.id.profileImageShimmer;
      View profileImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (profileImageShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.titleShimmer;
      View titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // If bind is given a root that is not a ConstraintLayout, this cast throws
      // ClassCastException.
      return new ShimmerKiosReportsBinding((ConstraintLayout) rootView, contentShimmer,
          profileImageShimmer, shimmerLayout, titleShimmer);
    }
    // The message reads like "Missing required view with ID: com.ixranix.bimatri:id/titleShimmer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
