/*
 * Binds the connected-apps layout, a ConstraintLayout root that must contain a CustomToastView, a
 * CustomRecyclerView and a ShimmerFrameLayout. Both inflate overloads end in bind, which searches
 * for the three IDs in that order. It constructs the binding only when all are found, and reports
 * the first missing one by resource name in a NullPointerException.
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

import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentConnectedAppsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final CustomRecyclerView rvConnectedApps;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentConnectedAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToastView customToastView, @NonNull CustomRecyclerView rvConnectedApps,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.customToastView = customToastView;
    this.rvConnectedApps = rvConnectedApps;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters during inflation. It receives the root through
    // addView only when attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.fragment_connected_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first. If customToastView is missing, the message names it and the
      // other two IDs are never searched.
      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.rvConnectedApps;
      CustomRecyclerView rvConnectedApps = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectedApps == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast comes after the three lookups, so a missing
      // child is reported before a wrong root type.
      return new FragmentConnectedAppsBinding((ConstraintLayout) rootView, customToastView,
          rvConnectedApps, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the full resource name instead of the integer, so the message identifies the missing
    // view directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
