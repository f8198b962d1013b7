/*
 * Binds the views of the template_mfs_vnp layout to typed, non-null fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout, which then calls bind on the
 * new root, or call bind on a view tree that is already inflated. bind looks up sixteen child ids
 * in a fixed order and builds an instance only when every one is found. The first id that is
 * missing stops the search and raises an exception naming that id. Instances never change after
 * construction and hold only references into the view tree they were built from.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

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

public final class TemplateMfsVnpBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is distinct from clMainRoot, which is
   * found among its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainRoot;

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
  public final Space space;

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
   * Private, so bind is the only way to create an instance, and every field has been checked for
   * null before it gets here.
   */
  private TemplateMfsVnpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainRoot, @NonNull View divider24,
      @NonNull CustomHorizontalScrollView hslScroll, @NonNull AppCompatImageView ivMfs,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL,
      @NonNull ProgressBar progressBar, @NonNull DCRecyclerView rvItems,
      @NonNull ShimmerFrameLayout sflBanner, @NonNull Space space, @NonNull CustomTabLayout tlRewards,
      @NonNull CustomTabLayout tlRewardsGradient, @NonNull CustomTextView tvMFSCategory,
      @NonNull GradientTextView tvMFSHeaderTitle, @NonNull CustomTextView tvMFSTitle,
      @NonNull CustomTextView tvMore) {
    this.rootView = rootView;
    this.clMainRoot = clMainRoot;
    this.divider24 = divider24;
    this.hslScroll = hslScroll;
    this.ivMfs = ivMfs;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.sflBanner = sflBanner;
    this.space = space;
    this.tlRewards = tlRewards;
    this.tlRewardsGradient = tlRewardsGradient;
    this.tvMFSCategory = tvMFSCategory;
    this.tvMFSHeaderTitle = tvMFSHeaderTitle;
    this.tvMFSTitle = tvMFSTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so the binding and the view tree it came from share one
    // root.
    return rootView;
  }

  @NonNull
  public static TemplateMfsVnpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMfsVnpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true returns the parent instead of
    // the layout's own root; a non-null parent still supplies the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.template_mfs_vnp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMfsVnpBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // id always holds the last id tried, so when a break leaves this block it names the missing
    // view; the return inside the block is reached only when all sixteen lookups succeed.
    missingId: {
      id = R.id.clMainRoot;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      ConstraintLayout clMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMainRoot == null) {
        break missingId;
      }

      id = R.id.divider24;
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root passed to bind
      // fails here with ClassCastException, and only after all sixteen lookups have passed.
      return new TemplateMfsVnpBinding((ConstraintLayout) rootView, clMainRoot, divider24,
          hslScroll, ivMfs, llPinTitle, pinLL, progressBar, rvItems, sflBanner, space, tlRewards,
          tlRewardsGradient, tvMFSCategory, tvMFSHeaderTitle, tvMFSTitle, tvMore);
    }
    // Reached only through a break; getResourceName gives the full resource name, so a missing
    // tvMore yields a message ending in package:id/tvMore, where package is the app's package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
