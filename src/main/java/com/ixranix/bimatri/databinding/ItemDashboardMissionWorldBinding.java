/*
 * Binds item_dashboard_mission_world, whose ConstraintLayout root is itself the clMission view, so
 * clMission and rootView end up as the same object. Bind casts the root first and then looks up
 * the two remaining children, llMissionPoints and tvMission, stopping at the first one absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemDashboardMissionWorldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMission;

  @NonNull
  public final LinearLayout llMissionPoints;

  @NonNull
  public final CustomTextView tvMission;

  private ItemDashboardMissionWorldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMission, @NonNull LinearLayout llMissionPoints,
      @NonNull CustomTextView tvMission) {
    this.rootView = rootView;
    this.clMission = clMission;
    this.llMissionPoints = llMissionPoints;
    this.tvMission = tvMission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMissionWorldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMissionWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_dashboard_mission_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMissionWorldBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // clMission is the root, so there is no lookup and no null check; a non-ConstraintLayout
      // root throws ClassCastException here, before either child is searched for.
      ConstraintLayout clMission = (ConstraintLayout) rootView;

      id = R.id.llMissionPoints;
      LinearLayout llMissionPoints = ViewBindings.findChildViewById(rootView, id);
      if (llMissionPoints == null) {
        break missingId;
      }

      id = R.id.tvMission;
      CustomTextView tvMission = ViewBindings.findChildViewById(rootView, id);
      if (tvMission == null) {
        break missingId;
      }

      // The same object fills both the rootView and clMission slots.
      return new ItemDashboardMissionWorldBinding((ConstraintLayout) rootView, clMission,
          llMissionPoints, tvMission);
    }
    // The failed ID can only be llMissionPoints or tvMission, since clMission is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
