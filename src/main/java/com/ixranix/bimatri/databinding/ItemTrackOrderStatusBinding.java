/*
 * Gathers the order-status row layout's ConstraintLayout root and its five required children: two
 * image views, a plain view and two text views. An instance is built only through bind, either
 * directly on an existing root or at the end of either inflate method. bind checks each child by
 * id and stops at the first missing one, which turns into a NullPointerException naming that id.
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
import com.ixranix.bimatri.R;

public final class ItemTrackOrderStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivStage;

  @NonNull
  public final View nextLine;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvStatusTitle;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ItemTrackOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivStage,
      @NonNull View nextLine, @NonNull CustomTextView tvDateTime,
      @NonNull CustomTextView tvStatusTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivStage = ivStage;
    this.nextLine = nextLine;
    this.tvDateTime = tvDateTime;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and adding it to the parent happens
    // separately so that bind receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_track_order_status, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackOrderStatusBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in field order: ivIcon, ivStage, nextLine, tvDateTime, tvStatusTitle. If both
      // ivStage and tvDateTime are absent, only ivStage is reported, because the block is left at
      // the first failure.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStage;
      AppCompatImageView ivStage = ViewBindings.findChildViewById(rootView, id);
      if (ivStage == null) {
        break missingId;
      }

      id = R.id.nextLine;
      View nextLine = ViewBindings.findChildViewById(rootView, id);
      if (nextLine == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      CustomTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      CustomTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      return new ItemTrackOrderStatusBinding((ConstraintLayout) rootView, ivIcon, ivStage, nextLine,
          tvDateTime, tvStatusTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the view's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
