/*
 * Gives typed references to the views of the track_report_template layout. One of those references
 * is a nested binding: the view found under reportStatus is wrapped by
 * ItemTrackHelpReportBinding.bind, so its inner views are reached through that object. bind checks
 * six ids in a fixed order. A missing view ends the lookups and raises a NullPointerException that
 * names it.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.google.android.material.card.MaterialCardView;

public final class TrackReportTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvE2E;

  @NonNull
  public final View divider20;

  @NonNull
  public final MaterialCardView materialCardView3;

  /**
   * Holds a binding of the included layout, not a raw view. The view found under the reportStatus
   * id is that nested binding's root.
   */
  @NonNull
  public final ItemTrackHelpReportBinding reportStatus;

  @NonNull
  public final CustomTextView tvReportTitle;

  @NonNull
  public final CustomTextView tvReportTrackTitle;

  private TrackReportTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvE2E, @NonNull View divider20,
      @NonNull MaterialCardView materialCardView3, @NonNull ItemTrackHelpReportBinding reportStatus,
      @NonNull CustomTextView tvReportTitle, @NonNull CustomTextView tvReportTrackTitle) {
    this.rootView = rootView;
    this.cvE2E = cvE2E;
    this.divider20 = divider20;
    this.materialCardView3 = materialCardView3;
    this.reportStatus = reportStatus;
    this.tvReportTitle = tvReportTitle;
    this.tvReportTrackTitle = tvReportTrackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackReportTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackReportTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.track_report_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackReportTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvE2E;
      MaterialCardView cvE2E = ViewBindings.findChildViewById(rootView, id);
      if (cvE2E == null) {
        break missingId;
      }

      id = R.id.divider20;
      View divider20 = ViewBindings.findChildViewById(rootView, id);
      if (divider20 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.reportStatus;
      // Looked up as a plain View, because the nested binding decides its concrete type.
      View reportStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportStatus == null) {
        break missingId;
      }
      // Runs before tvReportTitle and tvReportTrackTitle are looked up, so any failure inside the
      // nested bind comes out before those two checks.
      ItemTrackHelpReportBinding binding_reportStatus = ItemTrackHelpReportBinding.bind(reportStatus);

      id = R.id.tvReportTitle;
      CustomTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvReportTrackTitle;
      CustomTextView tvReportTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTrackTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // gives a ClassCastException here.
      return new TrackReportTemplateBinding((ConstraintLayout) rootView, cvE2E, divider20,
          materialCardView3, binding_reportStatus, tvReportTitle, tvReportTrackTitle);
    }
    // Only a break reaches this line, with id holding the first id that was not found, turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
