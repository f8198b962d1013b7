/*
 * Binds the fragment_call_summary layout's FrameLayout, ShimmerFrameLayout and CustomTabLayout to
 * final fields; the inflate overloads produce a root, and bind resolves the three children before
 * building the instance.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCallSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutPeriod;

  /**
   * Typed as the Shimmer library's ShimmerFrameLayout, so the child with this id must be that
   * class or a subclass, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout sflSummaryShimmer;

  @NonNull
  public final CustomTabLayout tlSummaryCalls;

  private FragmentCallSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutPeriod, @NonNull ShimmerFrameLayout sflSummaryShimmer,
      @NonNull CustomTabLayout tlSummaryCalls) {
    this.rootView = rootView;
    this.frameLayoutPeriod = frameLayoutPeriod;
    this.sflSummaryShimmer = sflSummaryShimmer;
    this.tlSummaryCalls = tlSummaryCalls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left unset until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params; attaching happens below so that the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_call_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallSummaryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw after this block; returning from inside it is the only
    // way out on success.
    missingId: {
      id = R.id.frameLayoutPeriod;
      FrameLayout frameLayoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPeriod == null) {
        break missingId;
      }

      id = R.id.sflSummaryShimmer;
      ShimmerFrameLayout sflSummaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sflSummaryShimmer == null) {
        break missingId;
      }

      id = R.id.tlSummaryCalls;
      CustomTabLayout tlSummaryCalls = ViewBindings.findChildViewById(rootView, id);
      if (tlSummaryCalls == null) {
        break missingId;
      }

      return new FragmentCallSummaryBinding((ConstraintLayout) rootView, frameLayoutPeriod,
          sflSummaryShimmer, tlSummaryCalls);
    }
    // Example: a root missing tlSummaryCalls passes the first two checks and leaves id at
    // R.id.tlSummaryCalls, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
