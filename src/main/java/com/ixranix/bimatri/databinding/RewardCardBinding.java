/*
 * Holds typed references to the views of the reward card layout. The layout has a ConstraintLayout
 * root with twelve required descendants: two nested ConstraintLayouts, one plain View, four image
 * views and five text views. inflate creates the tree from R.layout.reward_card and passes its
 * root to bind. bind looks each descendant up by id in the order listed and builds the binding
 * only when all twelve are present. All fields are final and set once in the constructor, so a
 * binding keeps pointing at the same view objects for its whole life.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RewardCardBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeaderBoard;

  /**
   * Typed only as View, so widget-specific methods need a cast at the call site.
   */
  @NonNull
  public final View divider30;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatImageView ivScore;

  @NonNull
  public final AppCompatImageView ivTrophy;

  /**
   * Found by lookup among the root's descendants like the other fields, not taken from the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout mcvGameLeaderBoard;

  @NonNull
  public final CustomTextView tvCumulativeScore;

  @NonNull
  public final CustomTextView tvCumulativeValue;

  @NonNull
  public final CustomTextView tvGlobalRank;

  @NonNull
  public final CustomTextView tvGlobalRankScore;

  @NonNull
  public final CustomTextView tvLeaderboard;

  /**
   * Private. The thirteen arguments arrive in the same order bind passes them, root first.
   */
  private RewardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeaderBoard, @NonNull View divider30,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivRank,
      @NonNull AppCompatImageView ivScore, @NonNull AppCompatImageView ivTrophy,
      @NonNull ConstraintLayout mcvGameLeaderBoard, @NonNull CustomTextView tvCumulativeScore,
      @NonNull CustomTextView tvCumulativeValue, @NonNull CustomTextView tvGlobalRank,
      @NonNull CustomTextView tvGlobalRankScore, @NonNull CustomTextView tvLeaderboard) {
    this.rootView = rootView;
    this.clLeaderBoard = clLeaderBoard;
    this.divider30 = divider30;
    this.ivMore = ivMore;
    this.ivRank = ivRank;
    this.ivScore = ivScore;
    this.ivTrophy = ivTrophy;
    this.mcvGameLeaderBoard = mcvGameLeaderBoard;
    this.tvCumulativeScore = tvCumulativeScore;
    this.tvCumulativeValue = tvCumulativeValue;
    this.tvGlobalRank = tvGlobalRank;
    this.tvGlobalRankScore = tvGlobalRankScore;
    this.tvLeaderboard = tvLeaderboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the card's root rather than the parent.
    View root = inflater.inflate(R.layout.reward_card, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // id is overwritten just before each search, so at a break it names the failed view. For
    // example, if clLeaderBoard through ivScore are found but ivTrophy is not, id holds
    // R.id.ivTrophy, the six remaining lookups are skipped, and the exception names ivTrophy.
    missingId: {
      id = R.id.clLeaderBoard;
      ConstraintLayout clLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (clLeaderBoard == null) {
        break missingId;
      }

      id = R.id.divider30;
      View divider30 = ViewBindings.findChildViewById(rootView, id);
      if (divider30 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivScore;
      AppCompatImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ivTrophy;
      AppCompatImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.mcvGameLeaderBoard;
      ConstraintLayout mcvGameLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (mcvGameLeaderBoard == null) {
        break missingId;
      }

      id = R.id.tvCumulativeScore;
      CustomTextView tvCumulativeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeScore == null) {
        break missingId;
      }

      id = R.id.tvCumulativeValue;
      CustomTextView tvCumulativeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeValue == null) {
        break missingId;
      }

      id = R.id.tvGlobalRank;
      CustomTextView tvGlobalRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalRank == null) {
        break missingId;
      }

      id = R.id.tvGlobalRankScore;
      CustomTextView tvGlobalRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalRankScore == null) {
        break missingId;
      }

      id = R.id.tvLeaderboard;
      CustomTextView tvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RewardCardBinding((ConstraintLayout) rootView, clLeaderBoard, divider30, ivMore,
          ivRank, ivScore, ivTrophy, mcvGameLeaderBoard, tvCumulativeScore, tvCumulativeValue,
          tvGlobalRank, tvGlobalRankScore, tvLeaderboard);
    }
    // The message is built from the resource name of the failed lookup, so it shows the id's name
    // rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
