/*
 * Gives typed access to the layout_shimmer_call_summary layout, a ConstraintLayout root with seven
 * nested ConstraintLayout placeholders and a title view. inflate builds the view tree and hands it
 * to bind, which looks up each of the eight children in a fixed order. The first child not found
 * stops the lookups and raises a NullPointerException naming its resource, so a returned binding
 * has every field set. No state is kept beyond the final references captured at construction.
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

public final class LayoutShimmerCallSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintFeedbackShim;

  @NonNull
  public final ConstraintLayout constraintFirstShimmer;

  @NonNull
  public final ConstraintLayout constraintLeftSquareShim;

  @NonNull
  public final ConstraintLayout constraintReportShim;

  @NonNull
  public final ConstraintLayout constraintRightSquareShim;

  @NonNull
  public final ConstraintLayout constraintScamShim;

  @NonNull
  public final ConstraintLayout constraintSpamShim;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View shimmerTitle;

  /**
   * Private: instances come only from bind, which has already checked every child argument for
   * null.
   */
  private LayoutShimmerCallSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFeedbackShim,
      @NonNull ConstraintLayout constraintFirstShimmer,
      @NonNull ConstraintLayout constraintLeftSquareShim,
      @NonNull ConstraintLayout constraintReportShim,
      @NonNull ConstraintLayout constraintRightSquareShim,
      @NonNull ConstraintLayout constraintScamShim, @NonNull ConstraintLayout constraintSpamShim,
      @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.constraintFeedbackShim = constraintFeedbackShim;
    this.constraintFirstShimmer = constraintFirstShimmer;
    this.constraintLeftSquareShim = constraintLeftSquareShim;
    this.constraintReportShim = constraintReportShim;
    this.constraintRightSquareShim = constraintRightSquareShim;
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
  public static LayoutShimmerCallSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, the root's layout attributes get no container
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerCallSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which is what
    // bind expects; parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_shimmer_call_summary, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerCallSummaryBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Lookups run feedback, first, left square, report, right square, scam, spam, then title; this
    // order decides which id is reported when several are absent.
    missingId: {
      id = R.id.constraint_feedback_shim;
      ConstraintLayout constraintFeedbackShim = ViewBindings.findChildViewById(rootView, id);
      if (constraintFeedbackShim == null) {
        break missingId;
      }

      id = R.id.constraint_first_shimmer;
      ConstraintLayout constraintFirstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (constraintFirstShimmer == null) {
        break missingId;
      }

      id = R.id.constraint_left_square_shim;
      ConstraintLayout constraintLeftSquareShim = ViewBindings.findChildViewById(rootView, id);
      if (constraintLeftSquareShim == null) {
        break missingId;
      }

      id = R.id.constraint_report_shim;
      ConstraintLayout constraintReportShim = ViewBindings.findChildViewById(rootView, id);
      if (constraintReportShim == null) {
        break missingId;
      }

      id = R.id.constraint_right_square_shim;
      ConstraintLayout constraintRightSquareShim = ViewBindings.findChildViewById(rootView, id);
      if (constraintRightSquareShim == null) {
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

      // The root cast is unchecked; a root of another class throws ClassCastException here, and
      // only after all eight children were found.
      return new LayoutShimmerCallSummaryBinding((ConstraintLayout) rootView,
          constraintFeedbackShim, constraintFirstShimmer, constraintLeftSquareShim,
          constraintReportShim, constraintRightSquareShim, constraintScamShim, constraintSpamShim,
          shimmerTitle);
    }
    // For example, a tree lacking both constraint_report_shim and shimmer_title reports
    // constraint_report_shim, the fourth lookup, and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
