/*
 * Binds hp_movies_adapter_item_view. inflate produces the layout and always routes through bind,
 * which finds three required children (two image views and a shimmer layout). bind builds the
 * holder only when all three are present. Callers that already hold an inflated root of this
 * layout can call bind directly.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class HpMoviesAdapterItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPartner;

  @NonNull
  public final ShapeableImageView ivReactSquare;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  /**
   * The constructor is private so that no instance can exist with a null field, and bind checks
   * all three views before calling it.
   */
  private HpMoviesAdapterItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPartner, @NonNull ShapeableImageView ivReactSquare,
      @NonNull ShimmerFrameLayout shimmerViewIcon) {
    this.rootView = rootView;
    this.ivPartner = ivPartner;
    this.ivReactSquare = ivReactSquare;
    this.shimmerViewIcon = shimmerViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpMoviesAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpMoviesAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done manually below, so bind gets the
    // layout root instead of parent.
    View root = inflater.inflate(R.layout.hp_movies_adapter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpMoviesAdapterItemViewBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any failed lookup breaks out to the throw below, with id pointing at
    // the missing view. Falling through to the return happens only when every lookup succeeds.
    missingId: {
      id = R.id.ivPartner;
      AppCompatImageView ivPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivPartner == null) {
        break missingId;
      }

      // ivReactSquare is requested as a ShapeableImageView while ivPartner is an
      // AppCompatImageView. The type requested here must match the view's class in the layout, or
      // this assignment throws ClassCastException.
      id = R.id.ivReactSquare;
      ShapeableImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      return new HpMoviesAdapterItemViewBinding((ConstraintLayout) rootView, ivPartner,
          ivReactSquare, shimmerViewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failed lookup into a NullPointerException that carries the resource name, rather
    // than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
