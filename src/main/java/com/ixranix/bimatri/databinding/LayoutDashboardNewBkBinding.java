/*
 * Wraps an alternate dashboard layout with three CustomBalance widgets, a ConstraintLayout,
 * several LinearLayouts, three CustomTextViews, two plain views and a nested toolbar binding. The
 * inflate overloads hand the inflated root to bind. bind looks up thirteen children by id in a
 * fixed order, wraps the toolbar child in LayoutToolbarBinding, and only then builds the instance.
 * The first absent id stops construction with an exception naming it, so a returned binding has
 * every field set.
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

import com.selvifen.controls.CustomBalance;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * A view binding class for examining and interacting with views in a layout resource file.
 * <p>
 * Instances of this class hold a reference to the root View and to all views
 * in the layout that have an ID.
 */
@SuppressWarnings("unused")
public final class LayoutDashboardNewBkBinding implements ViewBinding {
  /**
   * Same object as llDashboard, since bind uses the root for both.
   */
  public final LinearLayout rootView;

  @NonNull
  public final CustomBalance cbBalance;

  @NonNull
  public final CustomBalance cbImPoints;

  @NonNull
  public final CustomBalance cbQuota;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final LinearLayout llDashboard;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMain3Container;

  @NonNull
  public final LinearLayout llMainDashboard;

  /**
   * A nested binding whose views are looked up under the toolbarMain child.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarMain;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvReload;

  @NonNull
  public final View viewBalance;

  @NonNull
  public final View viewQuota;

  /**
   * Arguments follow the field order, and bind passes them by position, so any reordering of
   * parameters here must be matched in the call at the end of bind.
   */
  public LayoutDashboardNewBkBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBalance cbBalance, @NonNull CustomBalance cbImPoints,
      @NonNull CustomBalance cbQuota, @NonNull ConstraintLayout clError,
      @NonNull LinearLayout llDashboard, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llMain3Container, @NonNull LinearLayout llMainDashboard,
      @NonNull LayoutToolbarBinding toolbarMain, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvHeader, @NonNull CustomTextView tvReload,
      @NonNull View viewBalance, @NonNull View viewQuota) {
    this.rootView = rootView;
    this.cbBalance = cbBalance;
    this.cbImPoints = cbImPoints;
    this.cbQuota = cbQuota;
    this.clError = clError;
    this.llDashboard = llDashboard;
    this.llMain = llMain;
    this.llMain3Container = llMain3Container;
    this.llMainDashboard = llMainDashboard;
    this.toolbarMain = toolbarMain;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvReload = tvReload;
    this.viewBalance = viewBalance;
    this.viewQuota = viewQuota;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardNewBkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardNewBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, leaving attachment to addView below, and parent only affects
    // layout params. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dashboard_new_bk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardNewBkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it pointing at the first missing child. For
    // example, if cbBalance and cbImPoints are found but cbQuota is absent, the error names
    // cbQuota.
    missingId: {
      id = R.id.cbBalance;
      CustomBalance cbBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbBalance == null) {
        break missingId;
      }

      id = R.id.cbImPoints;
      CustomBalance cbImPoints = ViewBindings.findChildViewById(rootView, id);
      if (cbImPoints == null) {
        break missingId;
      }

      id = R.id.cbQuota;
      CustomBalance cbQuota = ViewBindings.findChildViewById(rootView, id);
      if (cbQuota == null) {
        break missingId;
      }

      id = R.id.clError;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-id path.
      LinearLayout llDashboard = (LinearLayout) rootView;

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMain3Container;
      LinearLayout llMain3Container = ViewBindings.findChildViewById(rootView, id);
      if (llMain3Container == null) {
        break missingId;
      }

      id = R.id.llMainDashboard;
      LinearLayout llMainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llMainDashboard == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so a fault inside the toolbar layout is raised by
      // LayoutToolbarBinding.bind even when later ids such as tvDesc are also missing.
      LayoutToolbarBinding binding_toolbarMain = LayoutToolbarBinding.bind(toolbarMain);

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvReload;
      CustomTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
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

      // The cast expects a LinearLayout root, and any other root type throws ClassCastException
      // rather than the missing-id exception.
      return new LayoutDashboardNewBkBinding((LinearLayout) rootView, cbBalance, cbImPoints,
          cbQuota, clError, llDashboard, llMain, llMain3Container, llMainDashboard,
          binding_toolbarMain, tvDesc, tvHeader, tvReload, viewBalance, viewQuota);
    }
    // getResourceName turns the stored int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
