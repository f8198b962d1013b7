/*
 * Builds a holder for the row_item_channel_list layout: its ConstraintLayout root plus ten
 * children, including a barrier, two inner constraint layouts, a divider, two images, a shimmer
 * frame, a switch and two texts. The inflate overloads create the tree from that layout and feed
 * its root to bind. bind may also be given a root inflated elsewhere. bind resolves the children
 * one id at a time in a fixed order. All ten must be present, and the holder's final fields then
 * keep those exact view instances for the caller to read and update.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowItemChannelListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ConstraintLayout clArrow;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivManage;

  @NonNull
  public final ShimmerFrameLayout shimmerIv;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  private RowItemChannelListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull ConstraintLayout clArrow, @NonNull ConstraintLayout clData, @NonNull View divider1,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivManage,
      @NonNull ShimmerFrameLayout shimmerIv, @NonNull SwitchCompat switchButton,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.clArrow = clArrow;
    this.clData = clData;
    this.divider1 = divider1;
    this.ivArrow = ivArrow;
    this.ivManage = ivManage;
    this.shimmerIv = shimmerIv;
    this.switchButton = switchButton;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the inflated root itself, which bind needs.
    // Attaching is then done by hand with addView, so a true attachToParent with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.row_item_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemChannelListBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block is the single exit for any missing child. The lookups run in the order
    // written, so if both clData and tvTitle are absent, id is left at clData when the break
    // happens, and only clData is reported. The later ids are not searched.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.clArrow;
      ConstraintLayout clArrow = ViewBindings.findChildViewById(rootView, id);
      if (clArrow == null) {
        break missingId;
      }

      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivManage;
      AppCompatImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.shimmerIv;
      ShimmerFrameLayout shimmerIv = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIv == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so bind on a view whose class is not ConstraintLayout
      // throws ClassCastException here, after every child lookup has already succeeded.
      return new RowItemChannelListBinding((ConstraintLayout) rootView, barrier2, clArrow, clData,
          divider1, ivArrow, ivManage, shimmerIv, switchButton, tvDescription, tvTitle);
    }
    // The numeric id is turned into its full resource name only on this failure path. This keeps
    // the exception message readable while the success path makes no Resources call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
