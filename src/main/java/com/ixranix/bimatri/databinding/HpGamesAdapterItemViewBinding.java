/*
 * Binds the hp_games_adapter_item_view layout, whose root is a ConstraintLayout with two required
 * children: an image view and a shimmer layout. inflate creates the tree and passes its root to
 * bind. bind looks up both children, throws if either is absent, and otherwise returns an instance
 * with every field set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class HpGamesAdapterItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivMain;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  private HpGamesAdapterItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivMain, @NonNull ShimmerFrameLayout shimmerViewIcon) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.shimmerViewIcon = shimmerViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpGamesAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpGamesAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hp_games_adapter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpGamesAdapterItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_main is checked before shimmerViewIcon, so if both are missing the message names
      // iv_main.
      id = R.id.iv_main;
      ShapeableImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      // This is reached only once both lookups return non-null, and the cast requires a
      // ConstraintLayout root.
      return new HpGamesAdapterItemViewBinding((ConstraintLayout) rootView, ivMain,
          shimmerViewIcon);
    }
    // For example, a layout lacking shimmerViewIcon fails here with a message ending in
    // id/shimmerViewIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
