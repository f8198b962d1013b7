/*
 * Binds the views of the template_mission_rank_1054 layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up eleven child ids in a fixed order and builds the object only if every one is
 * found; otherwise it throws an exception naming the missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.controls.GradientTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * A view binding for R.layout.template_mission_rank_1054, which allows you to easily interact with
 * its Views.
 */
public final class TemplateMissionRank1054Binding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view at R.id.clMainRoot.
   */
  @NonNull
  public final ConstraintLayout clMainRoot;

  /**
   * The view at R.id.divider24.
   */
  @NonNull
  public final View divider24;

  /**
   * The view at R.id.ivMfs.
   */
  @NonNull
  public final AppCompatImageView ivMfs;

  /**
   * The view at R.id.progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view at R.id.rvItems.
   */
  @NonNull
  public final DCRecyclerView rvItems;

  /**
   * The view at R.id.sflBanner.
   */
  @NonNull
  public final ShimmerFrameLayout sflBanner;

  /**
   * The view at R.id.space.
   */
  @NonNull
  public final Space space;

  /**
   * The view at R.id.tvMFSCategory.
   */
  @NonNull
  public final CustomTextView tvMFSCategory;

  /**
   * The view at R.id.tvMFSHeaderTitle.
   */
  @NonNull
  public final GradientTextView tvMFSHeaderTitle;

  /**
   * The view at R.id.tvMFSTitle.
   */
  @NonNull
  public final CustomTextView tvMFSTitle;

  /**
   * The view at R.id.tvMore.
   */
  @NonNull
  public final CustomTextView tvMore;

  /**
   * Private, so a binding is only built by bind after all eleven views have been found; every
   * field is then non-null and never reassigned.
   */
  private TemplateMissionRank1054Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainRoot, @NonNull View divider24, @NonNull AppCompatImageView ivMfs,
      @NonNull ProgressBar progressBar, @NonNull DCRecyclerView rvItems,
      @NonNull ShimmerFrameLayout sflBanner, @NonNull Space space,
      @NonNull CustomTextView tvMFSCategory, @NonNull GradientTextView tvMFSHeaderTitle,
      @NonNull CustomTextView tvMFSTitle, @NonNull CustomTextView tvMore) {
    this.rootView = rootView;
    this.clMainRoot = clMainRoot;
    this.divider24 = divider24;
    this.ivMfs = ivMfs;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.sflBanner = sflBanner;
    this.space = space;
    this.tvMFSCategory = tvMFSCategory;
    this.tvMFSHeaderTitle = tvMFSHeaderTitle;
    this.tvMFSTitle = tvMFSTitle;
    this.tvMore = tvMore;
  }

  /**
   * Returns the same view bind was given, typed as ConstraintLayout rather than View, so callers
   * can place it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached;
   * the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static TemplateMissionRank1054Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMissionRank1054Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params suited to
    // that parent without adding it yet.
    View root = inflater.inflate(R.layout.template_mission_rank_1054, parent, false);
    // Attaching is done by hand, so attachToParent true needs a non-null parent, as addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout; the root must be a ConstraintLayout or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static TemplateMissionRank1054Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view is
    // reported, e.g. with divider24 and tvMore both absent the message names divider24.
    missingId: {
      id = R.id.clMainRoot;
      // findChildViewById searches below the root, not the root itself; a view of another class
      // under this id fails here with ClassCastException rather than null.
      ConstraintLayout clMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMainRoot == null) {
        break missingId;
      }

      id = R.id.divider24;
      View divider24 = ViewBindings.findChildViewById(rootView, id);
      if (divider24 == null) {
        break missingId;
      }

      id = R.id.ivMfs;
      AppCompatImageView ivMfs = ViewBindings.findChildViewById(rootView, id);
      if (ivMfs == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItems;
      DCRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvMFSCategory;
      CustomTextView tvMFSCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMFSCategory == null) {
        break missingId;
      }

      id = R.id.tvMFSHeaderTitle;
      GradientTextView tvMFSHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMFSHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMFSTitle;
      CustomTextView tvMFSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMFSTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      CustomTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new TemplateMissionRank1054Binding((ConstraintLayout) rootView, clMainRoot, divider24,
          ivMfs, progressBar, rvItems, sflBanner, space, tvMFSCategory, tvMFSHeaderTitle, tvMFSTitle,
          tvMore);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
