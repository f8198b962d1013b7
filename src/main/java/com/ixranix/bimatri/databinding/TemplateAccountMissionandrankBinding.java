/*
 * Gives typed access to the template_account_missionandrank layout: fourteen child views of
 * several types under a LinearLayout root. Both inflate overloads produce the view and delegate to
 * bind. bind searches for each child in the order of the fields, then casts the root and calls the
 * constructor. The first missing child stops bind with a NullPointerException naming that id. A
 * lookup that finds a view of another class fails with ClassCastException instead. A returned
 * binding therefore has all fifteen references set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

/**
 * The binding holds the root plus fourteen descendants, all final and filled once by the
 * constructor.
 */
public final class TemplateAccountMissionandrankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView10;

  /**
   * This is a nested ConstraintLayout found by id, unlike bindings whose ConstraintLayout field is
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clMissionRank;

  @NonNull
  public final ConstraintLayout clRewards;

  @NonNull
  public final CustomTextView customTextView6;

  @NonNull
  public final AppCompatImageView ivImpoin;

  @NonNull
  public final AppCompatImageView ivMissionAndRank;

  @NonNull
  public final CustomTextView ivMissionRankTitle;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final MaterialCardView mcvActiveVoucher;

  /**
   * This is a Material LinearProgressIndicator located by id like the other children. bind gives
   * it no special handling.
   */
  @NonNull
  public final LinearProgressIndicator pbMissionRank;

  /**
   * This is a ShimmerFrameLayout nested inside the root, so it is found by id rather than cast
   * from rootView.
   */
  @NonNull
  public final ShimmerFrameLayout sflRewards;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvMissionRankPoint;

  @NonNull
  public final CustomTextView tvTittle;

  /**
   * The constructor stores all fifteen references as given, without null checks. bind is what
   * ensures that none is null, and it passes them in this exact parameter order.
   */
  public TemplateAccountMissionandrankBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView10, @NonNull ConstraintLayout clMissionRank,
      @NonNull ConstraintLayout clRewards, @NonNull CustomTextView customTextView6,
      @NonNull AppCompatImageView ivImpoin, @NonNull AppCompatImageView ivMissionAndRank,
      @NonNull CustomTextView ivMissionRankTitle, @NonNull AppCompatImageView ivRightArrow,
      @NonNull MaterialCardView mcvActiveVoucher, @NonNull LinearProgressIndicator pbMissionRank,
      @NonNull ShimmerFrameLayout sflRewards, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvMissionRankPoint, @NonNull CustomTextView tvTittle) {
    this.rootView = rootView;
    this.appCompatImageView10 = appCompatImageView10;
    this.clMissionRank = clMissionRank;
    this.clRewards = clRewards;
    this.customTextView6 = customTextView6;
    this.ivImpoin = ivImpoin;
    this.ivMissionAndRank = ivMissionAndRank;
    this.ivMissionRankTitle = ivMissionRankTitle;
    this.ivRightArrow = ivRightArrow;
    this.mcvActiveVoucher = mcvActiveVoucher;
    this.pbMissionRank = pbMissionRank;
    this.sflRewards = sflRewards;
    this.tvDesc = tvDesc;
    this.tvMissionRankPoint = tvMissionRankPoint;
    this.tvTittle = tvTittle;
  }

  /**
   * This returns the LinearLayout that the layout inflated as its top view, the same object bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This delegates with a null parent and no attaching, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static TemplateAccountMissionandrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The addView call runs when
   * attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static TemplateAccountMissionandrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_account_missionandrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAccountMissionandrankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, and each one reassigns id first. For example, if only
      // sflRewards is missing, the ten lookups before it succeed, id becomes R.id.sflRewards, and
      // tvDesc onward are never searched.
      id = R.id.appCompatImageView10;
      AppCompatImageView appCompatImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView10 == null) {
        break missingId;
      }

      id = R.id.clMissionRank;
      ConstraintLayout clMissionRank = ViewBindings.findChildViewById(rootView, id);
      if (clMissionRank == null) {
        break missingId;
      }

      id = R.id.clRewards;
      ConstraintLayout clRewards = ViewBindings.findChildViewById(rootView, id);
      if (clRewards == null) {
        break missingId;
      }

      id = R.id.customTextView6;
      CustomTextView customTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView6 == null) {
        break missingId;
      }

      id = R.id.ivImpoin;
      AppCompatImageView ivImpoin = ViewBindings.findChildViewById(rootView, id);
      if (ivImpoin == null) {
        break missingId;
      }

      id = R.id.ivMissionAndRank;
      AppCompatImageView ivMissionAndRank = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionAndRank == null) {
        break missingId;
      }

      id = R.id.ivMissionRankTitle;
      // findChildViewById is generic, so the cast to CustomTextView happens on assignment. A view
      // with this id but another class throws ClassCastException here, not the missing-view
      // exception.
      CustomTextView ivMissionRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionRankTitle == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.mcvActiveVoucher;
      MaterialCardView mcvActiveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (mcvActiveVoucher == null) {
        break missingId;
      }

      id = R.id.pbMissionRank;
      // The same inferred cast applies: the view with this id must be a LinearProgressIndicator,
      // or the assignment throws ClassCastException.
      LinearProgressIndicator pbMissionRank = ViewBindings.findChildViewById(rootView, id);
      if (pbMissionRank == null) {
        break missingId;
      }

      id = R.id.sflRewards;
      ShimmerFrameLayout sflRewards = ViewBindings.findChildViewById(rootView, id);
      if (sflRewards == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMissionRankPoint;
      CustomTextView tvMissionRankPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionRankPoint == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // This cast runs only after all fourteen lookups succeed. It throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new TemplateAccountMissionandrankBinding((LinearLayout) rootView, appCompatImageView10,
          clMissionRank, clRewards, customTextView6, ivImpoin, ivMissionAndRank, ivMissionRankTitle,
          ivRightArrow, mcvActiveVoucher, pbMissionRank, sflRewards, tvDesc, tvMissionRankPoint,
          tvTittle);
    }
    // getResourceName turns the id of the first absent child into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
