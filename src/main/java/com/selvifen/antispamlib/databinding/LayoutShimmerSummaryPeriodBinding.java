/*
 * Gives typed access to the layout_shimmer_summary_period layout, a ConstraintLayout root with
 * three nested ConstraintLayout placeholders and a title view. Callers inflate through inflate,
 * which ends in bind, or bind an existing root directly. bind looks up the four children in order
 * and stops with a NullPointerException at the first missing one, so no field of a returned
 * binding is null.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;

public final class LayoutShimmerSummaryPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintFirstShimmer;

  @NonNull
  public final ConstraintLayout constraintScamShim;

  @NonNull
  public final ConstraintLayout constraintSpamShim;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View shimmerTitle;

  private LayoutShimmerSummaryPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFirstShimmer,
      @NonNull ConstraintLayout constraintScamShim, @NonNull ConstraintLayout constraintSpamShim,
      @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.constraintFirstShimmer = constraintFirstShimmer;
    this.constraintScamShim = constraintScamShim;
    this.constraintSpamShim = constraintSpamShim;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerSummaryPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerSummaryPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent is passed only so
    // the root's LayoutParams match it.
    View root = inflater.inflate(R.layout.layout_shimmer_summary_period, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerSummaryPeriodBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Lookups go first shimmer, scam, spam, then title; for example, with only shimmer_title
    // absent, three lookups succeed and the fourth breaks out with id set to shimmer_title.
    missingId: {
      id = R.id.constraint_first_shimmer;
      ConstraintLayout constraintFirstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (constraintFirstShimmer == null) {
        break missingId;
      }

      id = R.id.constraint_scam_shim;
      ConstraintLayout constraintScamShim = ViewBindings.findChildViewById(rootView, id);
      if (constraintScamShim == null) {
        break missingId;
      }

      id = R.id.constraint_spam_shim;
      ConstraintLayout constraintSpamShim = ViewBindings.findChildViewById(rootView, id);
      if (constraintSpamShim == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // The unchecked root cast happens only after all four children are found, so a root of the
      // wrong class throws ClassCastException here, not the missing-view error.
      return new LayoutShimmerSummaryPeriodBinding((ConstraintLayout) rootView,
          constraintFirstShimmer, constraintScamShim, constraintSpamShim, shimmerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
