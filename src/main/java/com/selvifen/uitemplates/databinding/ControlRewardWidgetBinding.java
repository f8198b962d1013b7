/*
 * Gives typed access to the views of the control_reward_widget layout, whose root is a
 * MaterialCardView. Both inflate overloads end in bind, which looks up six child IDs in a fixed
 * order and either builds the binding or throws naming the first ID it did not find. The private
 * constructor sets every final field once, so a returned instance holds the root and all six
 * checked children.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ControlRewardWidgetBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clRewards;

  @NonNull
  public final AppCompatImageView ivImpoin;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final ShimmerFrameLayout sflRewards;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTittle;

  private ControlRewardWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clRewards, @NonNull AppCompatImageView ivImpoin,
      @NonNull AppCompatImageView ivRightArrow, @NonNull ShimmerFrameLayout sflRewards,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTittle) {
    this.rootView = rootView;
    this.clRewards = clRewards;
    this.ivImpoin = ivImpoin;
    this.ivRightArrow = ivRightArrow;
    this.sflRewards = sflRewards;
    this.tvDesc = tvDesc;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlRewardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlRewardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root itself, and parent
    // only supplies layout params; the attach below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.control_reward_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlRewardWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw with id still holding the ID it searched for,
    // e.g. R.id.ivImpoin when clRewards was found but ivImpoin was not.
    missingId: {
      id = R.id.clRewards;
      ConstraintLayout clRewards = ViewBindings.findChildViewById(rootView, id);
      if (clRewards == null) {
        break missingId;
      }

      id = R.id.ivImpoin;
      AppCompatImageView ivImpoin = ViewBindings.findChildViewById(rootView, id);
      if (ivImpoin == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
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

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new ControlRewardWidgetBinding((MaterialCardView) rootView, clRewards, ivImpoin,
          ivRightArrow, sflRewards, tvDesc, tvTittle);
    }
    // getResourceName turns the int into its full resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
