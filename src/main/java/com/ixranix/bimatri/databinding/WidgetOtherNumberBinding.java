/*
 * Binds the widget_other_number layout to final fields: the ConstraintLayout root, a second
 * reference to that same root, and ten descendants. The descendants are two ShimmerFrameLayouts, a
 * MaterialCardView, three image views and four CustomTextViews. Inflation ends in bind, which
 * takes clOtherNumber from the root itself and finds the other ten children by id in order. When a
 * child is missing, bind throws a NullPointerException with the first missing id. As a result,
 * rootView and clOtherNumber hold one and the same view object.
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

public final class WidgetOtherNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set by bind to the root view itself, not looked up by id, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clOtherNumber;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final MaterialCardView mcvNumber;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPrimaryNumber;

  @NonNull
  public final CustomTextView tvServiceType;

  @NonNull
  public final AppCompatImageView tvTypeImage;

  private WidgetOtherNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOtherNumber, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivTick, @NonNull MaterialCardView mcvNumber,
      @NonNull ShimmerFrameLayout sfPlatinumImg, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvHeader, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvPrimaryNumber, @NonNull CustomTextView tvServiceType,
      @NonNull AppCompatImageView tvTypeImage) {
    this.rootView = rootView;
    this.clOtherNumber = clOtherNumber;
    this.ivAvatar = ivAvatar;
    this.ivTick = ivTick;
    this.mcvNumber = mcvNumber;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvPrimaryNumber = tvPrimaryNumber;
    this.tvServiceType = tvServiceType;
    this.tvTypeImage = tvTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOtherNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent LayoutParams and is not added to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOtherNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching only shapes the root's LayoutParams; the addView
    // call then needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_other_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOtherNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast rather than searched for. This cast runs before any lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException at once instead of reporting a
      // missing child.
      ConstraintLayout clOtherNumber = (ConstraintLayout) rootView;

      // Lookups follow field order. For example, if only sflIcon is absent, the first four lookups
      // succeed and the fifth breaks out, leaving tvHeader through tvTypeImage unsearched.
      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.mcvNumber;
      MaterialCardView mcvNumber = ViewBindings.findChildViewById(rootView, id);
      if (mcvNumber == null) {
        break missingId;
      }

      id = R.id.sfPlatinumImg;
      ShimmerFrameLayout sfPlatinumImg = ViewBindings.findChildViewById(rootView, id);
      if (sfPlatinumImg == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrimaryNumber;
      CustomTextView tvPrimaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryNumber == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      CustomTextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvTypeImage;
      AppCompatImageView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      // This cast cannot fail, because the same cast of rootView already succeeded when
      // clOtherNumber was assigned.
      return new WidgetOtherNumberBinding((ConstraintLayout) rootView, clOtherNumber, ivAvatar,
          ivTick, mcvNumber, sfPlatinumImg, sflIcon, tvHeader, tvName, tvPrimaryNumber,
          tvServiceType, tvTypeImage);
    }
    // Names the first absent child in lookup order, e.g. "com.ixranix.bimatri:id/ivTick".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
