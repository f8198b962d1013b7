/*
 * Binds the myim3_user_card layout, whose LinearLayout root holds fourteen child views with IDs: a
 * MaterialCardView, four AppCompatImageViews, a nested LinearLayout and eight CustomTextViews.
 * inflate produces the view tree and hands it to bind, which resolves the children one by one in
 * alphabetical ID order. The first lookup that returns null stops the sequence, and its ID becomes
 * the exception message. The private constructor runs only when all fourteen resolve.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the myim3_user_card layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class Myim3UserCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView coinCount;

  /**
   * cvMyIM3 is typed as MaterialCardView, so the view with that ID must be one, or a subclass, for
   * bind to succeed.
   */
  @NonNull
  public final MaterialCardView cvMyIM3;

  @NonNull
  public final CustomTextView diamondCount;

  @NonNull
  public final CustomTextView fameCount;

  @NonNull
  public final AppCompatImageView ivBoy;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivDiamond;

  @NonNull
  public final AppCompatImageView ivFame;

  /**
   * llRankText is a LinearLayout inside the root and is a separate view from rootView, although
   * both have the same type.
   */
  @NonNull
  public final LinearLayout llRankText;

  @NonNull
  public final CustomTextView rankText;

  @NonNull
  public final CustomTextView subText;

  @NonNull
  public final CustomTextView tvFollowerCount;

  @NonNull
  public final CustomTextView tvFollowingCount;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Parameters run in alphabetical order of the IDs, coinCount through tvName, matching the lookup
   * order in bind. Swapping two arguments of the same type, such as tvFollowerCount and
   * tvFollowingCount, would still compile, so keep the order exact.
   */
  private Myim3UserCardBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView coinCount,
      @NonNull MaterialCardView cvMyIM3, @NonNull CustomTextView diamondCount,
      @NonNull CustomTextView fameCount, @NonNull AppCompatImageView ivBoy,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivDiamond,
      @NonNull AppCompatImageView ivFame, @NonNull LinearLayout llRankText,
      @NonNull CustomTextView rankText, @NonNull CustomTextView subText,
      @NonNull CustomTextView tvFollowerCount, @NonNull CustomTextView tvFollowingCount,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.coinCount = coinCount;
    this.cvMyIM3 = cvMyIM3;
    this.diamondCount = diamondCount;
    this.fameCount = fameCount;
    this.ivBoy = ivBoy;
    this.ivCoin = ivCoin;
    this.ivDiamond = ivDiamond;
    this.ivFame = ivFame;
    this.llRankText = llRankText;
    this.rankText = rankText;
    this.subText = subText;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Myim3UserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Myim3UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the card's LinearLayout and not parent.
    View root = inflater.inflate(R.layout.myim3_user_card, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The one-argument inflate passes
      // null with false, so it skips this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Myim3UserCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      // Example: if ivCoin and tvName are both absent, the lookups for coinCount through ivBoy
      // succeed, then ivCoin returns null. The break leaves id at R.id.ivCoin, so tvName is never
      // checked or reported.
      id = R.id.coinCount;
      CustomTextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.cvMyIM3;
      MaterialCardView cvMyIM3 = ViewBindings.findChildViewById(rootView, id);
      if (cvMyIM3 == null) {
        break missingId;
      }

      id = R.id.diamondCount;
      CustomTextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.fameCount;
      CustomTextView fameCount = ViewBindings.findChildViewById(rootView, id);
      if (fameCount == null) {
        break missingId;
      }

      id = R.id.ivBoy;
      AppCompatImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDiamond;
      AppCompatImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.ivFame;
      AppCompatImageView ivFame = ViewBindings.findChildViewById(rootView, id);
      if (ivFame == null) {
        break missingId;
      }

      // The search covers only views below rootView, so it finds the nested LinearLayout with this
      // ID rather than the root.
      id = R.id.llRankText;
      LinearLayout llRankText = ViewBindings.findChildViewById(rootView, id);
      if (llRankText == null) {
        break missingId;
      }

      id = R.id.rankText;
      CustomTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.subText;
      CustomTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.tvFollowerCount;
      CustomTextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = R.id.tvFollowingCount;
      CustomTextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All fourteen locals are non-null here. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new Myim3UserCardBinding((LinearLayout) rootView, coinCount, cvMyIM3, diamondCount, fameCount, ivBoy, ivCoin, ivDiamond, ivFame, llRankText, rankText, subText, tvFollowerCount, tvFollowingCount, tvName);
    }
    // getResourceName expands the int to its package:type/name form, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers need no null check on
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
