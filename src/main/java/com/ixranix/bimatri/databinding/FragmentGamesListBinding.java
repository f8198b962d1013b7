/*
 * Binds the games-list layout to typed references for the views a fragment needs: a top card with
 * an image and shimmer placeholder, a shadow frame, a category list, a second shimmer view and two
 * text views. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each required child by id in a fixed order, and only when all of them are found does it pass
 * them to the private constructor. A caller that already holds an inflated tree can call bind
 * directly.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class FragmentGamesListBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to NestedScrollView; getRoot returns it so the
   * caller can attach it or use it as the fragment's view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView clTopSection;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final ShapeableImageView ivTop;

  @NonNull
  public final CustomRecyclerView rvCategory;

  @NonNull
  public final ShimmerFrameLayout sflTop;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvType;

  private FragmentGamesListBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView clTopSection, @NonNull FrameLayout flShadow,
      @NonNull ShapeableImageView ivTop, @NonNull CustomRecyclerView rvCategory,
      @NonNull ShimmerFrameLayout sflTop, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvType) {
    this.rootView = rootView;
    this.clTopSection = clTopSection;
    this.flShadow = flShadow;
    this.ivTop = ivTop;
    this.rvCategory = rvCategory;
    this.sflTop = sflTop;
    this.shimmerView = shimmerView;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params derived from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the inflater build layout params
    // from the parent while leaving attachment to the step below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_games_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesListBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the absent view.
    // For example, if flShadow is missing, clTopSection was found and id still holds
    // R.id.flShadow.
    missingId: {
      id = R.id.clTopSection;
      MaterialCardView clTopSection = ViewBindings.findChildViewById(rootView, id);
      if (clTopSection == null) {
        break missingId;
      }

      id = R.id.flShadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ShapeableImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      CustomRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.sflTop;
      ShimmerFrameLayout sflTop = ViewBindings.findChildViewById(rootView, id);
      if (sflTop == null) {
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

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a NestedScrollView.
      return new FragmentGamesListBinding((NestedScrollView) rootView, clTopSection, flShadow,
          ivTop, rvCategory, sflTop, shimmerView, tvTitle, tvType);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
