/*
 * Gives typed access to the six child views of the item_personalise layout, whose root is a
 * MaterialCardView. inflate builds the tree and passes its root to bind. bind finds each child by
 * ID in field order and throws, naming the first one absent. Otherwise it builds the binding
 * through the private constructor, the only way to create one.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemPersonaliseBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  /**
   * A ConstraintLayout Guideline is a View and is found by ID like any other child, so it must be
   * present in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivPersonalise;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvPrice;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View view;

  private ItemPersonaliseBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivPersonalise, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvPrice, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.guideline = guideline;
    this.ivPersonalise = ivPersonalise;
    this.shimmerView = shimmerView;
    this.tvPrice = tvPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonaliseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonaliseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so root stays the MaterialCardView that bind casts. A
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_personalise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonaliseBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPersonalise;
      AppCompatImageView ivPersonalise = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalise == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemPersonaliseBinding((MaterialCardView) rootView, appCompatImageView3, guideline,
          ivPersonalise, shimmerView, tvPrice, view);
    }
    // For a missing shimmerView, the message ends in id/shimmerView, since id still holds that
    // view's ID when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
