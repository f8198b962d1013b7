/*
 * Binds the layout item_track_report to typed fields: a ConstraintLayout root holding four
 * CardViews, four AppCompatImageViews and eight CustomTextViews. Callers either use an inflate
 * overload, which inflates the layout and hands the new tree to bind, or pass an already inflated
 * tree straight to bind. bind looks up every child by id in a fixed order and builds an instance
 * only once all sixteen are found, so no field of a returned object is null. A missing view ends
 * the lookup at once with a NullPointerException naming that id's resource.
 */
package com.selvifen.uitemplates.databinding;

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

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds the views as public final fields set once in the private constructor, so instances come
 * only from bind and their references never change afterwards.
 */
public final class ItemTrackReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCancelled;

  @NonNull
  public final CardView cvCompleted;

  @NonNull
  public final CardView cvInProgress;

  @NonNull
  public final CardView cvNew;

  @NonNull
  public final AppCompatImageView ivCancelled;

  @NonNull
  public final AppCompatImageView ivCompleted;

  @NonNull
  public final AppCompatImageView ivInProgress;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final CustomTextView tvCancelledCount;

  @NonNull
  public final CustomTextView tvCancelledTitle;

  @NonNull
  public final CustomTextView tvCompletedTitle;

  @NonNull
  public final CustomTextView tvInCompletedCount;

  @NonNull
  public final CustomTextView tvInProgressCount;

  @NonNull
  public final CustomTextView tvInProgressTitle;

  @NonNull
  public final CustomTextView tvReportCount;

  @NonNull
  public final CustomTextView tvReportTitle;

  /**
   * Stores each view that bind has already checked for null. Eight parameters share the
   * CustomTextView type, so swapping two arguments would still compile but bind the wrong views.
   */
  private ItemTrackReportBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvCancelled,
      @NonNull CardView cvCompleted, @NonNull CardView cvInProgress, @NonNull CardView cvNew,
      @NonNull AppCompatImageView ivCancelled, @NonNull AppCompatImageView ivCompleted,
      @NonNull AppCompatImageView ivInProgress, @NonNull AppCompatImageView ivNew,
      @NonNull CustomTextView tvCancelledCount, @NonNull CustomTextView tvCancelledTitle,
      @NonNull CustomTextView tvCompletedTitle, @NonNull CustomTextView tvInCompletedCount,
      @NonNull CustomTextView tvInProgressCount, @NonNull CustomTextView tvInProgressTitle,
      @NonNull CustomTextView tvReportCount, @NonNull CustomTextView tvReportTitle) {
    this.rootView = rootView;
    this.cvCancelled = cvCancelled;
    this.cvCompleted = cvCompleted;
    this.cvInProgress = cvInProgress;
    this.cvNew = cvNew;
    this.ivCancelled = ivCancelled;
    this.ivCompleted = ivCompleted;
    this.ivInProgress = ivInProgress;
    this.ivNew = ivNew;
    this.tvCancelledCount = tvCancelledCount;
    this.tvCancelledTitle = tvCancelledTitle;
    this.tvCompletedTitle = tvCompletedTitle;
    this.tvInCompletedCount = tvInCompletedCount;
    this.tvInProgressCount = tvInProgressCount;
    this.tvInProgressTitle = tvInProgressTitle;
    this.tvReportCount = tvReportCount;
    this.tvReportTitle = tvReportTitle;
  }

  /**
   * Returns the ConstraintLayout root stored by the constructor, the top of the tree that every
   * other field lives under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemTrackReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but always passes false
    // for attaching so that attachment happens only in the next step.
    View root = inflater.inflate(R.layout.item_track_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackReportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup either succeeds or breaks out of this labelled block, and the code after the
    // block runs only on the first null. For example, if cvCancelled and cvCompleted are found but
    // cvInProgress is not, id is left at R.id.cvInProgress, the remaining thirteen lookups are
    // skipped and the message names that resource.
    missingId: {
      id = R.id.cvCancelled;
      CardView cvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (cvCancelled == null) {
        break missingId;
      }

      id = R.id.cvCompleted;
      CardView cvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cvCompleted == null) {
        break missingId;
      }

      id = R.id.cvInProgress;
      CardView cvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvInProgress == null) {
        break missingId;
      }

      id = R.id.cvNew;
      CardView cvNew = ViewBindings.findChildViewById(rootView, id);
      if (cvNew == null) {
        break missingId;
      }

      id = R.id.ivCancelled;
      AppCompatImageView ivCancelled = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelled == null) {
        break missingId;
      }

      id = R.id.ivCompleted;
      AppCompatImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.ivInProgress;
      AppCompatImageView ivInProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivInProgress == null) {
        break missingId;
      }

      id = R.id.ivNew;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tvCancelledCount;
      CustomTextView tvCancelledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledCount == null) {
        break missingId;
      }

      id = R.id.tvCancelledTitle;
      CustomTextView tvCancelledTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledTitle == null) {
        break missingId;
      }

      id = R.id.tvCompletedTitle;
      CustomTextView tvCompletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTitle == null) {
        break missingId;
      }

      id = R.id.tvInCompletedCount;
      CustomTextView tvInCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvInProgressCount;
      CustomTextView tvInProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressCount == null) {
        break missingId;
      }

      id = R.id.tvInProgressTitle;
      CustomTextView tvInProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvReportCount;
      CustomTextView tvReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCount == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      CustomTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast assumes the passed root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemTrackReportBinding((ConstraintLayout) rootView, cvCancelled, cvCompleted,
          cvInProgress, cvNew, ivCancelled, ivCompleted, ivInProgress, ivNew, tvCancelledCount,
          tvCancelledTitle, tvCompletedTitle, tvInCompletedCount, tvInProgressCount,
          tvInProgressTitle, tvReportCount, tvReportTitle);
    }
    // Turns the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
