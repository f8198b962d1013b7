/*
 * Binds the transaction_detail_item layout to typed fields: left and right containers, two image
 * views each with a shimmer layout, four text views, a barrier and a divider. inflate builds the
 * tree and calls bind. bind finds twelve child views by ID in a fixed order and throws on the
 * first that is absent. The thirteenth field, clTransaction, is the root itself, so it is always
 * present once the cast succeeds.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class TransactionDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout clTransLeft;

  @NonNull
  public final ConstraintLayout clTransRight;

  /**
   * Same object as rootView, since bind sets both from the root view.
   */
  @NonNull
  public final ConstraintLayout clTransaction;

  @NonNull
  public final AppCompatImageView ivPM;

  @NonNull
  public final AppCompatImageView ivPMB;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final ShimmerFrameLayout sfIconBottom;

  @NonNull
  public final CustomTextView tvKey;

  @NonNull
  public final CustomTextView tvUserDetail;

  @NonNull
  public final CustomTextView tvValue;

  @NonNull
  public final CustomTextView tvValue2;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind calls it only once all twelve lookups have returned non-null, so no field is
   * ever null.
   */
  private TransactionDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout clTransLeft,
      @NonNull ConstraintLayout clTransRight, @NonNull ConstraintLayout clTransaction,
      @NonNull AppCompatImageView ivPM, @NonNull AppCompatImageView ivPMB,
      @NonNull ShimmerFrameLayout sfIcon, @NonNull ShimmerFrameLayout sfIconBottom,
      @NonNull CustomTextView tvKey, @NonNull CustomTextView tvUserDetail,
      @NonNull CustomTextView tvValue, @NonNull CustomTextView tvValue2, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.clTransLeft = clTransLeft;
    this.clTransRight = clTransRight;
    this.clTransaction = clTransaction;
    this.ivPM = ivPM;
    this.ivPMB = ivPMB;
    this.sfIcon = sfIcon;
    this.sfIconBottom = sfIconBottom;
    this.tvKey = tvKey;
    this.tvUserDetail = tvUserDetail;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root the layout's top view instead of the parent, while a given parent still
    // shapes root's layout params.
    View root = inflater.inflate(R.layout.transaction_detail_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the ID of the view that failed.
    int id;
    missingId: {
      // Order matters for the message: if barrierBottom and viewDivider are both missing, the
      // error names barrierBottom.
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.clTransLeft;
      ConstraintLayout clTransLeft = ViewBindings.findChildViewById(rootView, id);
      if (clTransLeft == null) {
        break missingId;
      }

      id = R.id.clTransRight;
      ConstraintLayout clTransRight = ViewBindings.findChildViewById(rootView, id);
      if (clTransRight == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it needs no null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first three lookups have
      // already passed.
      ConstraintLayout clTransaction = (ConstraintLayout) rootView;

      id = R.id.ivPM;
      AppCompatImageView ivPM = ViewBindings.findChildViewById(rootView, id);
      if (ivPM == null) {
        break missingId;
      }

      id = R.id.ivPMB;
      AppCompatImageView ivPMB = ViewBindings.findChildViewById(rootView, id);
      if (ivPMB == null) {
        break missingId;
      }

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
        break missingId;
      }

      id = R.id.sfIconBottom;
      ShimmerFrameLayout sfIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (sfIconBottom == null) {
        break missingId;
      }

      id = R.id.tvKey;
      CustomTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvUserDetail;
      CustomTextView tvUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetail == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      CustomTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, giving the same object already held as
      // clTransaction.
      return new TransactionDetailItemBinding((ConstraintLayout) rootView, barrierBottom,
          clTransLeft, clTransRight, clTransaction, ivPM, ivPMB, sfIcon, sfIconBottom, tvKey,
          tvUserDetail, tvValue, tvValue2, viewDivider);
    }
    // Reached only through a break, with id set to the first missing view. The message carries its
    // resource name, for example "com.ixranix.bimatri:id/tvKey".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
