/*
 * Binds the views of the template_mission_rank_1044 layout to typed, non-null fields. Two included
 * sub-layouts are exposed as their own binding objects rather than as plain views. inflate creates
 * the layout and hands its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind resolves twenty-seven ids in a fixed order, wrapping the championCard and
 * showAllMission views with their bindings' bind as soon as each is found. It builds an instance
 * only when every lookup succeeds, and the first id not found ends the search with an exception
 * that names it, so later views are never looked at.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

public final class TemplateMissionRank1044Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; clMainRoot and clTelcoMission are separate
   * ConstraintLayouts located below it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the included card, built from the view with id championCard; it is not
   * itself a View.
   */
  @NonNull
  public final ItemChampionLifestyleHomeBinding championCard;

  @NonNull
  public final RelativeLayout clExpertDetail;

  @NonNull
  public final ConstraintLayout clMainRoot;

  @NonNull
  public final ConstraintLayout clTelcoMission;

  @NonNull
  public final View divider24;

  @NonNull
  public final CustomHorizontalScrollView hsvMissionList;

  @NonNull
  public final AppCompatImageView ivMfs;

  @NonNull
  public final AppCompatImageView ivMissionIcon;

  @NonNull
  public final AppCompatImageView ivTelcoIcon;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlMissionCardsView;

  /**
   * A plain RecyclerView here, where TemplateMfsVnpBinding uses DCRecyclerView for a field of the
   * same name.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  /**
   * A nested binding for the view with id showAllMission, built the same way as championCard.
   */
  @NonNull
  public final ShowAllMissionsLayoutBinding showAllMission;

  /**
   * Typed as plain View here, unlike the Space used for the same name in TemplateMfsVnpBinding, so
   * only View methods are available without a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View space2;

  @NonNull
  public final CustomTextView tvMFSCategory;

  @NonNull
  public final GradientTextView tvMFSHeaderTitle;

  @NonNull
  public final CustomTextView tvMFSTitle;

  @NonNull
  public final CustomTextView tvMissionTitle;

  @NonNull
  public final CustomTextView tvMore;

  @NonNull
  public final CustomTextView tvRankDesc;

  @NonNull
  public final CustomTextView tvTelcoDesc;

  @NonNull
  public final CustomTextView tvTelcoTitle;

  /**
   * Private, so only bind creates instances, and only after each of the twenty-seven lookups has
   * returned non-null.
   */
  private TemplateMissionRank1044Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChampionLifestyleHomeBinding championCard,
      @NonNull RelativeLayout clExpertDetail, @NonNull ConstraintLayout clMainRoot,
      @NonNull ConstraintLayout clTelcoMission, @NonNull View divider24,
      @NonNull CustomHorizontalScrollView hsvMissionList, @NonNull AppCompatImageView ivMfs,
      @NonNull AppCompatImageView ivMissionIcon, @NonNull AppCompatImageView ivTelcoIcon,
      @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull LinearLayout llPinTitle,
      @NonNull LinearLayout pinLL, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlMissionCardsView, @NonNull RecyclerView rvItems,
      @NonNull ShimmerFrameLayout sflBanner, @NonNull ShowAllMissionsLayoutBinding showAllMission,
      @NonNull View space, @NonNull View space2, @NonNull CustomTextView tvMFSCategory,
      @NonNull GradientTextView tvMFSHeaderTitle, @NonNull CustomTextView tvMFSTitle,
      @NonNull CustomTextView tvMissionTitle, @NonNull CustomTextView tvMore,
      @NonNull CustomTextView tvRankDesc, @NonNull CustomTextView tvTelcoDesc,
      @NonNull CustomTextView tvTelcoTitle) {
    this.rootView = rootView;
    this.championCard = championCard;
    this.clExpertDetail = clExpertDetail;
    this.clMainRoot = clMainRoot;
    this.clTelcoMission = clTelcoMission;
    this.divider24 = divider24;
    this.hsvMissionList = hsvMissionList;
    this.ivMfs = ivMfs;
    this.ivMissionIcon = ivMissionIcon;
    this.ivTelcoIcon = ivTelcoIcon;
    this.linearProgressIndicator = linearProgressIndicator;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.progressBar = progressBar;
    this.rlMissionCardsView = rlMissionCardsView;
    this.rvItems = rvItems;
    this.sflBanner = sflBanner;
    this.showAllMission = showAllMission;
    this.space = space;
    this.space2 = space2;
    this.tvMFSCategory = tvMFSCategory;
    this.tvMFSHeaderTitle = tvMFSHeaderTitle;
    this.tvMFSTitle = tvMFSTitle;
    this.tvMissionTitle = tvMissionTitle;
    this.tvMore = tvMore;
    this.tvRankDesc = tvRankDesc;
    this.tvTelcoDesc = tvTelcoDesc;
    this.tvTelcoTitle = tvTelcoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind was given, not the root of either nested binding.
    return rootView;
  }

  @NonNull
  public static TemplateMissionRank1044Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMissionRank1044Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.template_mission_rank_1044, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call fails and no
      // binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMissionRank1044Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found; the
    // return at the end of the block runs only if no break fired.
    missingId: {
      id = R.id.championCard;
      // Looked up as a plain View because the nested binding types it; like every lookup here, it
      // searches below rootView, not rootView itself.
      View championCard = ViewBindings.findChildViewById(rootView, id);
      if (championCard == null) {
        break missingId;
      }
      // Wraps the included view at once, before the remaining lookups run; anything this nested
      // bind throws leaves this method straight away, and the missing-id message below is not
      // produced for it.
      ItemChampionLifestyleHomeBinding binding_championCard = ItemChampionLifestyleHomeBinding.bind(championCard);

      id = R.id.clExpertDetail;
      RelativeLayout clExpertDetail = ViewBindings.findChildViewById(rootView, id);
      if (clExpertDetail == null) {
        break missingId;
      }

      id = R.id.clMainRoot;
      ConstraintLayout clMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMainRoot == null) {
        break missingId;
      }

      id = R.id.clTelcoMission;
      ConstraintLayout clTelcoMission = ViewBindings.findChildViewById(rootView, id);
      if (clTelcoMission == null) {
        break missingId;
      }

      id = R.id.divider24;
      View divider24 = ViewBindings.findChildViewById(rootView, id);
      if (divider24 == null) {
        break missingId;
      }

      id = R.id.hsvMissionList;
      CustomHorizontalScrollView hsvMissionList = ViewBindings.findChildViewById(rootView, id);
      if (hsvMissionList == null) {
        break missingId;
      }

      id = R.id.ivMfs;
      AppCompatImageView ivMfs = ViewBindings.findChildViewById(rootView, id);
      if (ivMfs == null) {
        break missingId;
      }

      id = R.id.ivMissionIcon;
      AppCompatImageView ivMissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionIcon == null) {
        break missingId;
      }

      id = R.id.ivTelcoIcon;
      AppCompatImageView ivTelcoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTelcoIcon == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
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

      id = R.id.rlMissionCardsView;
      RelativeLayout rlMissionCardsView = ViewBindings.findChildViewById(rootView, id);
      if (rlMissionCardsView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.showAllMission;
      View showAllMission = ViewBindings.findChildViewById(rootView, id);
      if (showAllMission == null) {
        break missingId;
      }
      // Same pattern as championCard: the included view is wrapped in its own binding before space
      // and the text views are looked up.
      ShowAllMissionsLayoutBinding binding_showAllMission = ShowAllMissionsLayoutBinding.bind(showAllMission);

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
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

      id = R.id.tvMissionTitle;
      CustomTextView tvMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      CustomTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvRankDesc;
      CustomTextView tvRankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDesc == null) {
        break missingId;
      }

      id = R.id.tvTelcoDesc;
      CustomTextView tvTelcoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTelcoDesc == null) {
        break missingId;
      }

      id = R.id.tvTelcoTitle;
      CustomTextView tvTelcoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelcoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root gets here
      // only after all lookups pass and then fails with ClassCastException.
      return new TemplateMissionRank1044Binding((ConstraintLayout) rootView, binding_championCard,
          clExpertDetail, clMainRoot, clTelcoMission, divider24, hsvMissionList, ivMfs,
          ivMissionIcon, ivTelcoIcon, linearProgressIndicator, llPinTitle, pinLL, progressBar,
          rlMissionCardsView, rvItems, sflBanner, binding_showAllMission, space, space2,
          tvMFSCategory, tvMFSHeaderTitle, tvMFSTitle, tvMissionTitle, tvMore, tvRankDesc,
          tvTelcoDesc, tvTelcoTitle);
    }
    // Reached only through a break. For example, if tvRankDesc is absent while every earlier view
    // exists, twenty-four lookups succeed, the twenty-fifth breaks, and the message ends with
    // package:id/tvRankDesc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
