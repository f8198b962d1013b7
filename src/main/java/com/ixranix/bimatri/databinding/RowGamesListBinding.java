/*
 * Holds typed references to the views of the row_games_list layout, whose root is a CardView.
 * Callers either inflate the layout through one of the inflate overloads or hand an existing root
 * to bind, and both paths end in bind. bind looks up five required children by ID and builds the
 * holder. The fields are final and set once in the private constructor, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class RowGamesListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final ShapeableImageView ivReactSquare;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvType;

  private RowGamesListBinding(@NonNull CardView rootView, @NonNull FrameLayout flShadow,
      @NonNull ShapeableImageView ivReactSquare, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvType) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.ivReactSquare = ivReactSquare;
    this.shimmerView = shimmerView;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so parent only supplies layout parameters here. Attaching,
    // when asked, is done separately below, and then parent must not be null.
    View root = inflater.inflate(R.layout.row_games_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGamesListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID that was not found. For example, if tvTitle is absent, the break leaves id as
    // R.id.tvTitle and the message names that resource. Lookups run in field order, so the first
    // missing view is the one reported.
    missingId: {
      id = R.id.flShadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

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

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so a layout whose root is another type fails
      // here with a ClassCastException rather than the missing-view error.
      return new RowGamesListBinding((CardView) rootView, flShadow, ivReactSquare, shimmerView,
          tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
