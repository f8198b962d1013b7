/*
 * Inflates the item_how_to_step layout and keeps typed references to its root ConstraintLayout and
 * six child views. Both inflate methods build the view tree and pass it to bind. bind looks up
 * each child by ID and calls the private constructor only after every lookup succeeds, so any
 * binding that exists has all its views. Callers fill the public fields and place the row through
 * getRoot.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemHowToStepBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRewardIcon;

  @NonNull
  public final CardView mcvReferalCode;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvMgmCardDetails;

  @NonNull
  public final CustomTextView tvMgmCardTitle;

  /**
   * Private so that instances come only from bind, which is what lets every field be marked
   * non-null.
   */
  private ItemHowToStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRewardIcon, @NonNull CardView mcvReferalCode,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvCount,
      @NonNull CustomTextView tvMgmCardDetails, @NonNull CustomTextView tvMgmCardTitle) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
    this.mcvReferalCode = mcvReferalCode;
    this.shimmerView = shimmerView;
    this.tvCount = tvCount;
    this.tvMgmCardDetails = tvMgmCardDetails;
    this.tvMgmCardTitle = tvMgmCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout parameters against,
   * and the new view stays unattached.
   */
  @NonNull
  public static ItemHowToStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHowToStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than parent,
    // which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_how_to_step, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHowToStepBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view not
    // found, in this order; for example, if shimmerView is absent, id is R.id.shimmerView and the
    // three later lookups never run.
    missingId: {
      id = R.id.ivRewardIcon;
      // findChildViewById searches below rootView, not rootView itself, and finds nothing when
      // rootView is not a ViewGroup.
      AppCompatImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.mcvReferalCode;
      CardView mcvReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (mcvReferalCode == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMgmCardDetails;
      CustomTextView tvMgmCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMgmCardDetails == null) {
        break missingId;
      }

      id = R.id.tvMgmCardTitle;
      CustomTextView tvMgmCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMgmCardTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemHowToStepBinding((ConstraintLayout) rootView, ivRewardIcon, mcvReferalCode,
          shimmerView, tvCount, tvMgmCardDetails, tvMgmCardTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the absent
    // ID; the code throws rather than return a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
