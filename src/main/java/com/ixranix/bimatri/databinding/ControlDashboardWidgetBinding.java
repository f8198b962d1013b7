/*
 * Turns the dashboard widget layout into an object that holds a typed reference to each named view
 * in it, so callers reach those views through fields instead of repeated lookups. Either inflate
 * overload creates the view tree and hands it to bind. bind looks up every required view by id
 * under the root and builds the instance only when all of them are found. The first lookup that
 * returns null ends the labelled block, and the id recorded last becomes a resource name in a
 * NullPointerException message. Instances hold no other state: every field is final and set once
 * in the constructor.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the root of this tree
 * through getRoot.
 */
public final class ControlDashboardWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a root of another type fails with
   * a ClassCastException before any instance exists.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMainBalance;

  @NonNull
  public final ConstraintLayout clMainPoints;

  @NonNull
  public final ConstraintLayout clMainQuota;

  /**
   * Same object as rootView, because bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final ShimmerFrameLayout sfPoints;

  @NonNull
  public final ShimmerFrameLayout sfQuota;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvPoint;

  @NonNull
  public final CustomTextView tvPointAction;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvQuota;

  @NonNull
  public final CustomTextView tvQuotaAction;

  @NonNull
  public final CustomTextView tvReload;

  @NonNull
  public final CustomTextView tvTypeBalance;

  @NonNull
  public final CustomTextView tvTypePoint;

  @NonNull
  public final CustomTextView tvTypeQuota;

  @NonNull
  public final View viewBalance;

  @NonNull
  public final View viewQuota;

  public ControlDashboardWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMainBalance, @NonNull ConstraintLayout clMainPoints,
      @NonNull ConstraintLayout clMainQuota, @NonNull LinearLayout layoutProfile,
      @NonNull ShimmerFrameLayout sfPoints, @NonNull ShimmerFrameLayout sfQuota,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvPoint,
      @NonNull CustomTextView tvPointAction, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvQuota, @NonNull CustomTextView tvQuotaAction,
      @NonNull CustomTextView tvReload, @NonNull CustomTextView tvTypeBalance,
      @NonNull CustomTextView tvTypePoint, @NonNull CustomTextView tvTypeQuota,
      @NonNull View viewBalance, @NonNull View viewQuota) {
    this.rootView = rootView;
    this.clMainBalance = clMainBalance;
    this.clMainPoints = clMainPoints;
    this.clMainQuota = clMainQuota;
    this.layoutProfile = layoutProfile;
    this.sfPoints = sfPoints;
    this.sfQuota = sfQuota;
    this.shimmerView = shimmerView;
    this.tvPoint = tvPoint;
    this.tvPointAction = tvPointAction;
    this.tvPrice = tvPrice;
    this.tvQuota = tvQuota;
    this.tvQuotaAction = tvQuotaAction;
    this.tvReload = tvReload;
    this.tvTypeBalance = tvTypeBalance;
    this.tvTypePoint = tvTypePoint;
    this.tvTypeQuota = tvTypeQuota;
    this.viewBalance = viewBalance;
    this.viewQuota = viewQuota;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ControlDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below. Passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.control_dashboard_widget, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required view throws only after the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Checks views in field order and stops at the first absent one, so a layout missing several
   * views reports only the earliest in that order.
   */
  @NonNull
  public static ControlDashboardWidgetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block gives one shared exit: any break skips the return and falls to the error
    // path below, while normal completion always leaves by return.
    missingId: {
      id = R.id.clMainBalance;
      ConstraintLayout clMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (clMainBalance == null) {
        break missingId;
      }

      id = R.id.clMainPoints;
      ConstraintLayout clMainPoints = ViewBindings.findChildViewById(rootView, id);
      if (clMainPoints == null) {
        break missingId;
      }

      id = R.id.clMainQuota;
      ConstraintLayout clMainQuota = ViewBindings.findChildViewById(rootView, id);
      // Example: if clMainBalance and clMainPoints are found but clMainQuota is not, id still
      // holds the clMainQuota id at this break, so the message names that view.
      if (clMainQuota == null) {
        break missingId;
      }

      // The root itself is used as layoutProfile. This cast and the cast in the final return both
      // need the root to be a LinearLayout.
      LinearLayout layoutProfile = (LinearLayout) rootView;

      id = R.id.sfPoints;
      ShimmerFrameLayout sfPoints = ViewBindings.findChildViewById(rootView, id);
      if (sfPoints == null) {
        break missingId;
      }

      id = R.id.sfQuota;
      ShimmerFrameLayout sfQuota = ViewBindings.findChildViewById(rootView, id);
      if (sfQuota == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      CustomTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointAction;
      CustomTextView tvPointAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAction == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuota;
      CustomTextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tvQuotaAction;
      CustomTextView tvQuotaAction = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaAction == null) {
        break missingId;
      }

      id = R.id.tvReload;
      CustomTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tvTypeBalance;
      CustomTextView tvTypeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBalance == null) {
        break missingId;
      }

      id = R.id.tvTypePoint;
      CustomTextView tvTypePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePoint == null) {
        break missingId;
      }

      id = R.id.tvTypeQuota;
      CustomTextView tvTypeQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeQuota == null) {
        break missingId;
      }

      id = R.id.viewBalance;
      View viewBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBalance == null) {
        break missingId;
      }

      id = R.id.viewQuota;
      View viewQuota = ViewBindings.findChildViewById(rootView, id);
      if (viewQuota == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so no field of the new instance is
      // null.
      return new ControlDashboardWidgetBinding((LinearLayout) rootView, clMainBalance, clMainPoints,
          clMainQuota, layoutProfile, sfPoints, sfQuota, shimmerView, tvPoint, tvPointAction,
          tvPrice, tvQuota, tvQuotaAction, tvReload, tvTypeBalance, tvTypePoint, tvTypeQuota,
          viewBalance, viewQuota);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
