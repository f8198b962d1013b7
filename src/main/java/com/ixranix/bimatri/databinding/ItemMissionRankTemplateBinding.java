/*
 * Builds a view binding for item_mission_rank_template by finding five views and one included
 * layout under a LinearLayout root. bind walks the IDs in a fixed order. For the include, it finds
 * the included root and passes it to ShowAllMissionsLayoutBinding.bind, so the outer binding holds
 * a nested binding instead of a plain view. A missing view stops the walk and throws with that
 * view's resource name, and the inflate methods only create the tree and hand it to bind.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the item_mission_rank_template layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ItemMissionRankTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RelativeLayout rlMissions;

  /**
   * Holds the nested binding for the included layout instead of its root view, so the included
   * children are reached through showAllMission's fields.
   */
  @NonNull
  public final ShowAllMissionsLayoutBinding showAllMission;

  @NonNull
  public final CustomTextView tvPointsX;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemMissionRankTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull AppCompatImageView ivLogo,
      @NonNull RelativeLayout rlMissions, @NonNull ShowAllMissionsLayoutBinding showAllMission,
      @NonNull CustomTextView tvPointsX, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.ivLogo = ivLogo;
    this.rlMissions = rlMissions;
    this.showAllMission = showAllMission;
    this.tvPointsX = tvPointsX;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionRankTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionRankTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching, and bind then
    // runs on the new root.
    View root = inflater.inflate(R.layout.item_mission_rank_template, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionRankTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.clRootView;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rlMissions;
      RelativeLayout rlMissions = ViewBindings.findChildViewById(rootView, id);
      if (rlMissions == null) {
        break missingId;
      }

      id = R.id.showAllMission;
      // The include's ID is first looked up as a plain View, so a missing include gets the same
      // "Missing required view" error as any other view.
      View showAllMission = ViewBindings.findChildViewById(rootView, id);
      if (showAllMission == null) {
        break missingId;
      }
      // This runs before tvPointsX and tvTitle are looked up; if either of those is missing, the
      // nested binding just built is dropped when the exception is thrown.
      ShowAllMissionsLayoutBinding binding_showAllMission = ShowAllMissionsLayoutBinding.bind(showAllMission);

      id = R.id.tvPointsX;
      CustomTextView tvPointsX = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsX == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; every other argument is non-null by this
      // point.
      return new ItemMissionRankTemplateBinding((LinearLayout) rootView, clRootView, ivLogo, rlMissions, binding_showAllMission, tvPointsX, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
