/*
 * Wraps the views of R.layout.template_mfs, including a nested binding for an included card
 * layout, so callers can reach each one by field. Both inflate overloads inflate the layout and
 * pass the result to bind, and bind can also be called on an existing tree. bind checks the ids in
 * a fixed order and throws on the first missing one; otherwise it builds an instance through the
 * private constructor, which only stores references.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.controls.GradientTextView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * {@link ViewBinding} for the layout file {@code template_mfs.xml}.
 */
public final class TemplateMfsBinding implements ViewBinding {
  /**
   * Layout root as passed to bind; clMfsLayout refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainRoot;

  @NonNull
  public final ConstraintLayout clMfsLayout;

  /**
   * Holds the binding of the included card rather than its raw View, so the card's own views are
   * reached through this field.
   */
  @NonNull
  public final ControlMfsCardBinding dashBoardView;

  @NonNull
  public final View divider24;

  @NonNull
  public final CustomHorizontalScrollView hslScroll;

  @NonNull
  public final AppCompatImageView ivMfs;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DCRecyclerView rvItems;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final CustomTabLayout tlRewards;

  @NonNull
  public final CustomTabLayout tlRewardsGradient;

  @NonNull
  public final CustomTextView tvMFSCategory;

  @NonNull
  public final GradientTextView tvMFSHeaderTitle;

  @NonNull
  public final CustomTextView tvMFSTitle;

  @NonNull
  public final CustomTextView tvMore;

  /**
   * Only bind calls this, and only after every lookup succeeded.
   */
  private TemplateMfsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainRoot, @NonNull ConstraintLayout clMfsLayout,
      @NonNull ControlMfsCardBinding dashBoardView, @NonNull View divider24,
      @NonNull CustomHorizontalScrollView hslScroll, @NonNull AppCompatImageView ivMfs,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL, @NonNull ProgressBar progressBar,
      @NonNull DCRecyclerView rvItems, @NonNull ShimmerFrameLayout sflBanner,
      @NonNull CustomTabLayout tlRewards, @NonNull CustomTabLayout tlRewardsGradient,
      @NonNull CustomTextView tvMFSCategory, @NonNull GradientTextView tvMFSHeaderTitle,
      @NonNull CustomTextView tvMFSTitle, @NonNull CustomTextView tvMore) {
    this.rootView = rootView;
    this.clMainRoot = clMainRoot;
    this.clMfsLayout = clMfsLayout;
    this.dashBoardView = dashBoardView;
    this.divider24 = divider24;
    this.hslScroll = hslScroll;
    this.ivMfs = ivMfs;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.sflBanner = sflBanner;
    this.tlRewards = tlRewards;
    this.tlRewardsGradient = tlRewardsGradient;
    this.tvMFSCategory = tvMFSCategory;
    this.tvMFSHeaderTitle = tvMFSHeaderTitle;
    this.tvMFSTitle = tvMFSTitle;
    this.tvMore = tvMore;
  }

  /**
   * Returns the same object as the clMfsLayout field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without layout params from a parent and left
   * unattached.
   */
  @NonNull
  public static TemplateMfsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The parent receives the root before bind runs,
   * so a failing bind leaves the root already added.
   */
  @NonNull
  public static TemplateMfsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets its layout params; attachment is done explicitly
    // below.
    View root = inflater.inflate(R.layout.template_mfs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast twice below, and every other id must
   * resolve under it; the first missing one raises a NullPointerException carrying its resource
   * name.
   */
  @NonNull
  public static TemplateMfsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Each step sets id before the lookup, so a break carries the failing id out of the block to
    // the error message.
    missingId: {
      id = R.id.clMainRoot;
      ConstraintLayout clMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMainRoot == null) {
        break missingId;
      }

      // This field is the root itself, taken by cast rather than by lookup, since
      // findChildViewById searches only below rootView. It therefore needs no null check and is
      // never the id reported, but a root of another class fails here with a ClassCastException.
      ConstraintLayout clMfsLayout = (ConstraintLayout) rootView;

      id = R.id.dashBoardView;
      View dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }
      // The card is bound as soon as it is found, before the remaining ids are checked, so any
      // exception that ControlMfsCardBinding.bind throws is raised ahead of a missing id later in
      // this list.
      ControlMfsCardBinding binddashBoardView = ControlMfsCardBinding.bind(dashBoardView);

      id = R.id.divider24;
      // Kept as a plain View, so a view of any class with this id passes.
      View divider24 = ViewBindings.findChildViewById(rootView, id);
      if (divider24 == null) {
        break missingId;
      }

      id = R.id.hslScroll;
      CustomHorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.ivMfs;
      AppCompatImageView ivMfs = ViewBindings.findChildViewById(rootView, id);
      if (ivMfs == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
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

      id = R.id.tlRewards;
      CustomTabLayout tlRewards = ViewBindings.findChildViewById(rootView, id);
      if (tlRewards == null) {
        break missingId;
      }

      id = R.id.tlRewardsGradient;
      CustomTabLayout tlRewardsGradient = ViewBindings.findChildViewById(rootView, id);
      if (tlRewardsGradient == null) {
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

      // Reached only when all lookups succeeded; rootView is passed both as the root and, through
      // clMfsLayout, as a field.
      return new TemplateMfsBinding((ConstraintLayout) rootView, clMainRoot, clMfsLayout,
          binddashBoardView, divider24, hslScroll, ivMfs, llPinTitle, pinLL, progressBar, rvItems,
          sflBanner, tlRewards, tlRewardsGradient, tvMFSCategory, tvMFSHeaderTitle, tvMFSTitle,
          tvMore);
    }
    // For example, if tvMore is missing, id still holds R.id.tvMore and the message ends with
    // "id/tvMore" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
