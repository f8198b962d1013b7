/*
 * Binds the views of the item_bottom_floating_buttons layout, whose root is a FrameLayout, to
 * final typed fields. It covers left and right swipe cards, each with an animation view and a
 * shimmer container, plus a linear layout, a space and a plain view. inflate creates the view tree
 * and passes its root to bind. bind checks all nine children by ID in a fixed order. It returns
 * the binding only if every child is present; otherwise it throws an exception naming the first
 * one that is missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * A class used to access view references directly instead of the usual way by calling
 * findViewById etc.
 */
@SuppressWarnings("unused")
public final class ItemBottomFloatingButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView ivSwipeLeft;

  @NonNull
  public final LottieAnimationView ivSwipeRight;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final MaterialCardView mcvSwipeLeft;

  @NonNull
  public final MaterialCardView mcvSwipeRight;

  @NonNull
  public final ShimmerFrameLayout shimmerViewLeft;

  @NonNull
  public final ShimmerFrameLayout shimmerViewRight;

  @NonNull
  public final Space space;

  /**
   * Declared as plain View, so the view with ID view can be of any View subclass without failing
   * the binding.
   */
  @NonNull
  public final View view;

  private ItemBottomFloatingButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView ivSwipeLeft, @NonNull LottieAnimationView ivSwipeRight,
      @NonNull LinearLayout llView, @NonNull MaterialCardView mcvSwipeLeft,
      @NonNull MaterialCardView mcvSwipeRight, @NonNull ShimmerFrameLayout shimmerViewLeft,
      @NonNull ShimmerFrameLayout shimmerViewRight, @NonNull Space space, @NonNull View view) {
    this.rootView = rootView;
    this.ivSwipeLeft = ivSwipeLeft;
    this.ivSwipeRight = ivSwipeRight;
    this.llView = llView;
    this.mcvSwipeLeft = mcvSwipeLeft;
    this.mcvSwipeRight = mcvSwipeRight;
    this.shimmerViewLeft = shimmerViewLeft;
    this.shimmerViewRight = shimmerViewRight;
    this.space = space;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomFloatingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the XML root's layout attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomFloatingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view. attaching is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_floating_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomFloatingButtonsBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    // The lookup order runs left before right for the swipe views, cards and shimmers, then space,
    // then view. This order decides which ID is reported: if mcvSwipeRight and view are both
    // absent, the message names mcvSwipeRight.
    missingId: {
      id = R.id.ivSwipeLeft;
      LottieAnimationView ivSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeLeft == null) {
        break missingId;
      }

      id = R.id.ivSwipeRight;
      LottieAnimationView ivSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeRight == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.mcvSwipeLeft;
      MaterialCardView mcvSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (mcvSwipeLeft == null) {
        break missingId;
      }

      id = R.id.mcvSwipeRight;
      MaterialCardView mcvSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (mcvSwipeRight == null) {
        break missingId;
      }

      id = R.id.shimmerViewLeft;
      ShimmerFrameLayout shimmerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewLeft == null) {
        break missingId;
      }

      id = R.id.shimmerViewRight;
      ShimmerFrameLayout shimmerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewRight == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The lookup result is typed View, so this check only fails when no view with this ID
      // exists, not when the view is of some other type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemBottomFloatingButtonsBinding((FrameLayout) rootView, ivSwipeLeft, ivSwipeRight,
          llView, mcvSwipeLeft, mcvSwipeRight, shimmerViewLeft, shimmerViewRight, space, view);
    }
    // getResourceName turns the ID held at the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
