/*
 * Binds the row_custom_vertical_pager_control layout, a ConstraintLayout root with eighteen
 * required descendants: two Barriers, a Guideline, three CustomMaterialButtons, a
 * ConstraintLayout, a FrameLayout, an ImageView, four ShimmerFrameLayouts, four CustomTextViews
 * and a plain View. inflate yields the root, detached unless attachToParent is set. bind then
 * resolves each descendant by id in a fixed order and returns a binding only when all eighteen are
 * present. Unlike the single-view rows, the root gets no second field of its own.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowCustomVerticalPagerControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers and the guideline are bound like any other child, so removing one from the layout
   * makes bind throw just as removing a visible view would.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final CustomMaterialButton btAction1;

  @NonNull
  public final CustomMaterialButton btAction2;

  @NonNull
  public final CustomMaterialButton btReload;

  /**
   * A nested ConstraintLayout; bind finds it below the root by id, so it is never the root itself.
   */
  @NonNull
  public final ConstraintLayout clMiniDashboardError;

  @NonNull
  public final FrameLayout flCustomBalance;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Each of sfl1 to sfl4 is a separate required ShimmerFrameLayout; bind checks them one after
   * another, sfl1 first.
   */
  @NonNull
  public final ShimmerFrameLayout sfl1;

  @NonNull
  public final ShimmerFrameLayout sfl2;

  @NonNull
  public final ShimmerFrameLayout sfl3;

  @NonNull
  public final ShimmerFrameLayout sfl4;

  @NonNull
  public final CustomTextView tvMDDesc;

  @NonNull
  public final CustomTextView tvMDHeader;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValue;

  @NonNull
  public final View vLine;

  /**
   * Parameter order matches the return statement in bind, and each reference is stored as passed.
   * Swapping two same-typed arguments, such as sfl1 and sfl2 or tvTitle and tvValue, would still
   * compile yet put the wrong view in each field.
   */
  private RowCustomVerticalPagerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier3, @NonNull CustomMaterialButton btAction1,
      @NonNull CustomMaterialButton btAction2, @NonNull CustomMaterialButton btReload,
      @NonNull ConstraintLayout clMiniDashboardError, @NonNull FrameLayout flCustomBalance,
      @NonNull Guideline guideline, @NonNull ImageView ivIcon, @NonNull ShimmerFrameLayout sfl1,
      @NonNull ShimmerFrameLayout sfl2, @NonNull ShimmerFrameLayout sfl3,
      @NonNull ShimmerFrameLayout sfl4, @NonNull CustomTextView tvMDDesc,
      @NonNull CustomTextView tvMDHeader, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier3 = barrier3;
    this.btAction1 = btAction1;
    this.btAction2 = btAction2;
    this.btReload = btReload;
    this.clMiniDashboardError = clMiniDashboardError;
    this.flCustomBalance = flCustomBalance;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.sfl1 = sfl1;
    this.sfl2 = sfl2;
    this.sfl3 = sfl3;
    this.sfl4 = sfl4;
    this.tvMDDesc = tvMDDesc;
    this.tvMDHeader = tvMDHeader;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomVerticalPagerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container and without
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomVerticalPagerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. The false flag defers
    // attachment to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_custom_vertical_pager_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomVerticalPagerControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow field order from barrier to vLine, so with several views missing only the
    // first in this order is reported. For example, if sfl2 and tvTitle are both absent, the block
    // stops at sfl2 with id set to R.id.sfl2, and nothing after it is searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.btAction1;
      CustomMaterialButton btAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btAction1 == null) {
        break missingId;
      }

      id = R.id.btAction2;
      CustomMaterialButton btAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btAction2 == null) {
        break missingId;
      }

      id = R.id.btReload;
      CustomMaterialButton btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.clMiniDashboardError;
      ConstraintLayout clMiniDashboardError = ViewBindings.findChildViewById(rootView, id);
      if (clMiniDashboardError == null) {
        break missingId;
      }

      id = R.id.flCustomBalance;
      FrameLayout flCustomBalance = ViewBindings.findChildViewById(rootView, id);
      if (flCustomBalance == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfl1;
      ShimmerFrameLayout sfl1 = ViewBindings.findChildViewById(rootView, id);
      if (sfl1 == null) {
        break missingId;
      }

      id = R.id.sfl2;
      ShimmerFrameLayout sfl2 = ViewBindings.findChildViewById(rootView, id);
      if (sfl2 == null) {
        break missingId;
      }

      id = R.id.sfl3;
      ShimmerFrameLayout sfl3 = ViewBindings.findChildViewById(rootView, id);
      if (sfl3 == null) {
        break missingId;
      }

      id = R.id.sfl4;
      ShimmerFrameLayout sfl4 = ViewBindings.findChildViewById(rootView, id);
      if (sfl4 == null) {
        break missingId;
      }

      id = R.id.tvMDDesc;
      CustomTextView tvMDDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMDDesc == null) {
        break missingId;
      }

      id = R.id.tvMDHeader;
      CustomTextView tvMDHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMDHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eighteen lookups, so a root of
      // another type passes every search and then throws ClassCastException instead of the
      // missing-view message.
      return new RowCustomVerticalPagerControlBinding((ConstraintLayout) rootView, barrier, barrier3,
          btAction1, btAction2, btReload, clMiniDashboardError, flCustomBalance, guideline, ivIcon,
          sfl1, sfl2, sfl3, sfl4, tvMDDesc, tvMDHeader, tvTitle, tvValue, vLine);
    }
    // Converts the int held in id into a package:type/entry resource name so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
