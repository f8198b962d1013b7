/*
 * Binds the views of the template_lifestyle_dashboard layout to typed, final fields, so callers
 * reach them without their own lookups. inflate builds the view tree and hands its root to bind.
 * bind looks up thirteen child views by ID in a fixed order and, only when all are found, passes
 * them with the root to the private constructor. The root must be a ConstraintLayout because bind
 * casts it. A missing ID stops the lookups at the first gap and ends in an exception that names
 * that ID, so a returned binding has every field set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomLifeStyleVerticalPagerControl;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

public final class TemplateLifestyleDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; every other field is a view found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExpertDetail;

  @NonNull
  public final ConstraintLayout clMissionView;

  @NonNull
  public final CustomLifeStyleVerticalPagerControl cvpDashboard;

  @NonNull
  public final ConstraintLayout cvpDashboardParent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatImageView ivMissionIcon;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final LinearLayout llMissions;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvAvailableMission;

  @NonNull
  public final CustomTextView tvMissionTitle;

  @NonNull
  public final CustomTextView tvRankDesc;

  /**
   * Private, so instances come only from bind; it stores the views it is given and does no checks
   * of its own.
   */
  private TemplateLifestyleDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpertDetail, @NonNull ConstraintLayout clMissionView,
      @NonNull CustomLifeStyleVerticalPagerControl cvpDashboard,
      @NonNull ConstraintLayout cvpDashboardParent, @NonNull Guideline guideline,
      @NonNull ImageView imageView3, @NonNull AppCompatImageView ivMissionIcon,
      @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull LinearLayout llMissions,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvAvailableMission,
      @NonNull CustomTextView tvMissionTitle, @NonNull CustomTextView tvRankDesc) {
    this.rootView = rootView;
    this.clExpertDetail = clExpertDetail;
    this.clMissionView = clMissionView;
    this.cvpDashboard = cvpDashboard;
    this.cvpDashboardParent = cvpDashboardParent;
    this.guideline = guideline;
    this.imageView3 = imageView3;
    this.ivMissionIcon = ivMissionIcon;
    this.linearProgressIndicator = linearProgressIndicator;
    this.llMissions = llMissions;
    this.shimmerView = shimmerView;
    this.tvAvailableMission = tvAvailableMission;
    this.tvMissionTitle = tvMissionTitle;
    this.tvRankDesc = tvRankDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is built detached, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static TemplateLifestyleDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLifestyleDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent, if given, only supplies
    // layout parameters, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.template_lifestyle_dashboard, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; with
    // a null parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static TemplateLifestyleDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Labeled block: a null lookup breaks out with id still holding the ID that failed and skips
    // the return, so leaving the block means a view was missing. For example, if tvMissionTitle
    // were absent, the first eleven lookups succeed, id is R.id.tvMissionTitle at the break, and
    // tvRankDesc is never searched.
    missingId: {
      id = R.id.clExpertDetail;
      ConstraintLayout clExpertDetail = ViewBindings.findChildViewById(rootView, id);
      if (clExpertDetail == null) {
        break missingId;
      }

      id = R.id.clMissionView;
      ConstraintLayout clMissionView = ViewBindings.findChildViewById(rootView, id);
      if (clMissionView == null) {
        break missingId;
      }

      id = R.id.cvpDashboard;
      CustomLifeStyleVerticalPagerControl cvpDashboard = ViewBindings.findChildViewById(rootView, id);
      if (cvpDashboard == null) {
        break missingId;
      }

      id = R.id.cvpDashboardParent;
      ConstraintLayout cvpDashboardParent = ViewBindings.findChildViewById(rootView, id);
      if (cvpDashboardParent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivMissionIcon;
      AppCompatImageView ivMissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionIcon == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.llMissions;
      LinearLayout llMissions = ViewBindings.findChildViewById(rootView, id);
      if (llMissions == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvAvailableMission;
      CustomTextView tvAvailableMission = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableMission == null) {
        break missingId;
      }

      id = R.id.tvMissionTitle;
      CustomTextView tvMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionTitle == null) {
        break missingId;
      }

      id = R.id.tvRankDesc;
      CustomTextView tvRankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDesc == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new TemplateLifestyleDashboardBinding((ConstraintLayout) rootView, clExpertDetail,
          clMissionView, cvpDashboard, cvpDashboardParent, guideline, imageView3, ivMissionIcon,
          linearProgressIndicator, llMissions, shimmerView, tvAvailableMission, tvMissionTitle,
          tvRankDesc);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:type/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this NullPointerException instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
