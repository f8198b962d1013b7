/*
 * Gives typed access to the views of the row_paymeny_confirmation layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind treats the root as a
 * MaterialCardView, finds six children by ID in a fixed order and hands them to the private
 * constructor. A child that is not found stops bind with a NullPointerException naming that ID, so
 * an instance exists only when every field could be filled. The object keeps no other state, and
 * callers read the views through its final fields or getRoot.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RowPaymenyConfirmationBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Holds the same MaterialCardView as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final MaterialCardView clBonus;

  @NonNull
  public final ConstraintLayout clRewards;

  @NonNull
  public final AppCompatImageView ivAntiSpam;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sfAntiSpam;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all six
   * lookups succeed.
   */
  private RowPaymenyConfirmationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView clBonus, @NonNull ConstraintLayout clRewards,
      @NonNull AppCompatImageView ivAntiSpam, @NonNull AppCompatImageView ivIcon,
      @NonNull ShimmerFrameLayout sfAntiSpam, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clBonus = clBonus;
    this.clRewards = clRewards;
    this.ivAntiSpam = ivAntiSpam;
    this.ivIcon = ivIcon;
    this.sfAntiSpam = sfAntiSpam;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymenyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymenyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot is false and the add happens
    // below, so passing attachToParent true with a null parent throws from parent.addView.
    View root = inflater.inflate(R.layout.row_paymeny_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymenyConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException,
      // not with a missing-view error.
      MaterialCardView clBonus = (MaterialCardView) rootView;
      id = R.id.clRewards;
      // findChildViewById searches the root's descendants and not the root itself.
      ConstraintLayout clRewards = ViewBindings.findChildViewById(rootView, id);
      if (clRewards == null) {
        break missingId;
      }

      id = R.id.ivAntiSpam;
      AppCompatImageView ivAntiSpam = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiSpam == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfAntiSpam;
      ShimmerFrameLayout sfAntiSpam = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiSpam == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowPaymenyConfirmationBinding((MaterialCardView) rootView, clBonus, clRewards,
          ivAntiSpam, ivIcon, sfAntiSpam, tvDesc, tvTitle);
    }
    // id still holds the lookup that failed, in the form package:type/name, for example
    // com.ixranix.bimatri:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
