/*
 * Binds the widget_missions layout: a ConstraintLayout root plus eight descendants, three of them
 * ConstraintLayouts, three CustomTextViews and two image views. The inflate overloads build the
 * tree and call bind. bind searches for each child by id in field order and either constructs the
 * binding with all eight or throws a NullPointerException naming the first missing one. The fields
 * are final, so they keep pointing at the views found when bind ran.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class WidgetMissionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExpertDetail;

  @NonNull
  public final ConstraintLayout clMissionView;

  @NonNull
  public final CustomTextView customTextView11;

  @NonNull
  public final ConstraintLayout cvpDashboardTelcoParent;

  /**
   * Declared as a plain ImageView, unlike ivMissionIcon, so only ImageView methods are reachable
   * through it without a cast.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatImageView ivMissionIcon;

  @NonNull
  public final CustomTextView tvAvailableMission;

  @NonNull
  public final CustomTextView tvMissionTitle;

  private WidgetMissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpertDetail, @NonNull ConstraintLayout clMissionView,
      @NonNull CustomTextView customTextView11,
      @NonNull ConstraintLayout cvpDashboardTelcoParent, @NonNull ImageView imageView3,
      @NonNull AppCompatImageView ivMissionIcon, @NonNull CustomTextView tvAvailableMission,
      @NonNull CustomTextView tvMissionTitle) {
    this.rootView = rootView;
    this.clExpertDetail = clExpertDetail;
    this.clMissionView = clMissionView;
    this.customTextView11 = customTextView11;
    this.cvpDashboardTelcoParent = cvpDashboardTelcoParent;
    this.imageView3 = imageView3;
    this.ivMissionIcon = ivMissionIcon;
    this.tvAvailableMission = tvAvailableMission;
    this.tvMissionTitle = tvMissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only reads layout params from parent. Attaching,
    // when asked, goes through addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_missions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are searched in this sequence. For example, if both clMissionView and imageView3
      // are absent, the break happens at clMissionView and imageView3 is never searched.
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

      id = R.id.customTextView11;
      CustomTextView customTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView11 == null) {
        break missingId;
      }

      id = R.id.cvpDashboardTelcoParent;
      ConstraintLayout cvpDashboardTelcoParent = ViewBindings.findChildViewById(rootView, id);
      if (cvpDashboardTelcoParent == null) {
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

      // The root is cast, not searched for; if it is not a ConstraintLayout, this throws
      // ClassCastException after all eight lookups have succeeded.
      return new WidgetMissionsBinding((ConstraintLayout) rootView, clExpertDetail, clMissionView,
          customTextView11, cvpDashboardTelcoParent, imageView3, ivMissionIcon, tvAvailableMission,
          tvMissionTitle);
    }
    // The first absent child is named in full, e.g. "com.ixranix.bimatri:id/imageView3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
