/*
 * Binds the mission_and_rank_list_item_active layout, a RelativeLayout, to typed fields, including
 * a nested ChampionProgressCardBinding for the child with id clType2ListItem. inflate hands the
 * layout root to bind, which resolves children by id in field order. At clType2ListItem it finds
 * the child as a plain View and passes it to ChampionProgressCardBinding.bind, so the nested
 * binding's fields are reached through this one. Any missing id stops binding with an exception
 * that names it.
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

import com.selvifen.controls.CustomTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

public final class MissionAndRankListItemActiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clType1ListItem;

  /**
   * Holds a binding object, not a view: during bind, the child with id clType2ListItem is wrapped
   * by ChampionProgressCardBinding.bind.
   */
  @NonNull
  public final ChampionProgressCardBinding clType2ListItem;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayout llXlValue;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final CustomTextView tvChipsText;

  @NonNull
  public final CustomTextView tvOutOfValue;

  @NonNull
  public final CustomTextView tvPoints;

  @NonNull
  public final CustomTextView tvText;

  @NonNull
  public final CustomTextView tvXpUnit;

  /**
   * Private; bind is its only caller, so every field, including the nested binding, comes from a
   * successful lookup.
   */
  private MissionAndRankListItemActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clType1ListItem,
      @NonNull ChampionProgressCardBinding clType2ListItem, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayout llXlValue, @NonNull LinearProgressIndicator progressBar,
      @NonNull CustomTextView tvChipsText, @NonNull CustomTextView tvOutOfValue,
      @NonNull CustomTextView tvPoints, @NonNull CustomTextView tvText,
      @NonNull CustomTextView tvXpUnit) {
    this.rootView = rootView;
    this.clType1ListItem = clType1ListItem;
    this.clType2ListItem = clType2ListItem;
    this.ivMore = ivMore;
    this.llXlValue = llXlValue;
    this.progressBar = progressBar;
    this.tvChipsText = tvChipsText;
    this.tvOutOfValue = tvOutOfValue;
    this.tvPoints = tvPoints;
    this.tvText = tvText;
    this.tvXpUnit = tvXpUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionAndRankListItemActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionAndRankListItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root reaches bind. With a non-null parent the root still
    // gets layout params of that parent's type.
    View root = inflater.inflate(R.layout.mission_and_rank_list_item_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionAndRankListItemActiveBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the message below names the first missing id in this
    // order.
    missingId: {
      id = R.id.clType1ListItem;
      ConstraintLayout clType1ListItem = ViewBindings.findChildViewById(rootView, id);
      if (clType1ListItem == null) {
        break missingId;
      }

      id = R.id.clType2ListItem;
      // Looked up as a plain View, so no cast to a specific class happens before it is handed to
      // the nested bind.
      View clType2ListItem = ViewBindings.findChildViewById(rootView, id);
      if (clType2ListItem == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates at
      // once and ivMore and later ids are not checked. A missing ivMore is reported only after the
      // nested binding succeeds.
      ChampionProgressCardBinding binding_clType2ListItem = ChampionProgressCardBinding.bind(clType2ListItem);

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llXlValue;
      LinearLayout llXlValue = ViewBindings.findChildViewById(rootView, id);
      if (llXlValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvChipsText;
      CustomTextView tvChipsText = ViewBindings.findChildViewById(rootView, id);
      if (tvChipsText == null) {
        break missingId;
      }

      id = R.id.tvOutOfValue;
      CustomTextView tvOutOfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfValue == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      CustomTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvText;
      CustomTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvXpUnit;
      CustomTextView tvXpUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvXpUnit == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw view. The cast requires the bound root to be a
      // RelativeLayout.
      return new MissionAndRankListItemActiveBinding((RelativeLayout) rootView, clType1ListItem,
          binding_clType2ListItem, ivMore, llXlValue, progressBar, tvChipsText, tvOutOfValue,
          tvPoints, tvText, tvXpUnit);
    }
    // For example, a layout lacking both tvPoints and tvText fails with a name ending in
    // id/tvPoints, because tvPoints is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
