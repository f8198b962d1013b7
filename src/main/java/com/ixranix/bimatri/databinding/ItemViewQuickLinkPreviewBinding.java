/*
 * Wraps an inflated quick link preview row and keeps direct references to its views, so callers
 * reach them through fields instead of repeated lookups. Both inflate overloads end in bind, which
 * either returns a binding with every field filled or throws, so no field of a returned instance
 * is null. The row view is the root itself rather than a child found by id, so rootView and cvRow
 * hold the same ConstraintLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemViewQuickLinkPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root view, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout cvRow;

  @NonNull
  public final FrameLayout flPinContainer;

  @NonNull
  public final FrameLayout flQuick;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemViewQuickLinkPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvRow, @NonNull FrameLayout flPinContainer,
      @NonNull FrameLayout flQuick, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivPin, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.cvRow = cvRow;
    this.flPinContainer = flPinContainer;
    this.flQuick = flQuick;
    this.ivIcon = ivIcon;
    this.ivPin = ivPin;
    this.sflIcon = sflIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ItemViewQuickLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewQuickLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params; attaching is
    // done by the explicit addView below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_quick_link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewQuickLinkPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, with id still
    // set to the view that was missing. Lookups run in field order, so if several views are absent
    // only the first one is reported.
    missingId: {
      // A cast rather than a lookup, so a root of another type fails here with ClassCastException
      // instead of the missing-view error below.
      ConstraintLayout cvRow = (ConstraintLayout) rootView;

      id = R.id.flPinContainer;
      FrameLayout flPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPinContainer == null) {
        break missingId;
      }

      id = R.id.flQuick;
      FrameLayout flQuick = ViewBindings.findChildViewById(rootView, id);
      if (flQuick == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPin;
      AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemViewQuickLinkPreviewBinding((ConstraintLayout) rootView, cvRow, flPinContainer,
          flQuick, ivIcon, ivPin, sflIcon, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
