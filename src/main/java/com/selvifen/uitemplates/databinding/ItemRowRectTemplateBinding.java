/*
 * Binds the item_row_rect_template layout: its CardView root, which is also exposed as
 * cvCardLayout, plus three required children. The inflate overloads inflate the layout and pass
 * its root to bind. bind casts the root, then looks up ivReactSquare, shimmerView and tvTitle in
 * that order, throwing on the first one that is missing.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRowRectTemplateBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView cvCardLayout;

  @NonNull
  public final ShapeableImageView ivReactSquare;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemRowRectTemplateBinding(@NonNull CardView rootView, @NonNull CardView cvCardLayout,
      @NonNull ShapeableImageView ivReactSquare, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.cvCardLayout = cvCardLayout;
    this.ivReactSquare = ivReactSquare;
    this.shimmerView = shimmerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_rect_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowRectTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvCardLayout is the root itself, not a child lookup, so it can never be reported missing.
      // A root that is not a CardView throws ClassCastException here, before id is assigned.
      CardView cvCardLayout = (CardView) rootView;

      id = R.id.ivReactSquare;
      ShapeableImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRowRectTemplateBinding((CardView) rootView, cvCardLayout, ivReactSquare,
          shimmerView, tvTitle);
    }
    // id still holds the lookup that failed. For example, with ivReactSquare found but shimmerView
    // absent, the message names the resource for R.id.shimmerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
