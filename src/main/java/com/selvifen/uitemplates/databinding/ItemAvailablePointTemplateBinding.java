/*
 * Binds an inflated layout whose root is a ConstraintLayout and exposes an image view, a shimmer
 * container and two text views from it as typed fields. The inflate overloads create the view
 * tree, optionally add it to a parent and pass the root to bind. bind resolves the children one
 * after another and either returns a binding holding all four or throws. Once built, a binding
 * only hands out the same views.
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

/**
 * Holds the views of item_available_point_template, one point type card: its image, shimmer, title
 * and description. The root must be a ConstraintLayout.
 */
public final class ItemAvailablePointTemplateBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot, so callers can reach the root either way.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvailablePoint;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvAvailablePointTitle;

  @NonNull
  public final CustomTextView tvAvailablePointDesc;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ItemAvailablePointTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvailablePoint, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvAvailablePointTitle, @NonNull CustomTextView tvAvailablePointDesc) {
    this.rootView = rootView;
    this.ivAvailablePoint = ivAvailablePoint;
    this.shimmerView = shimmerView;
    this.tvAvailablePointTitle = tvAvailablePointTitle;
    this.tvAvailablePointDesc = tvAvailablePointDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailablePointTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailablePointTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the new view itself; attaching is handled just
    // below.
    View root = inflater.inflate(R.layout.item_available_point_template, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailablePointTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A break anywhere inside the labeled block skips the constructor call and jumps to the throw
    // below, and id still names the lookup that failed.
    missingId: {
      id = R.id.ivAvailablePoint;
      AppCompatImageView ivAvailablePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAvailablePoint == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvAvailablePointTitle;
      CustomTextView tvAvailablePointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePointTitle == null) {
        break missingId;
      }

      id = R.id.tvAvailablePointDesc;
      CustomTextView tvAvailablePointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePointDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemAvailablePointTemplateBinding((ConstraintLayout) rootView, ivAvailablePoint,
          shimmerView, tvAvailablePointTitle, tvAvailablePointDesc);
    }
    // For example, if ivAvailablePoint and shimmerView are found but tvAvailablePointTitle is not,
    // id holds R.id.tvAvailablePointTitle, and tvAvailablePointDesc is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
