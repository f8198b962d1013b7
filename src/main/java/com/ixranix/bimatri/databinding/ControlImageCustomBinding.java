/*
 * Binds the control_image_custom layout to typed fields: a MaterialCardView root holding a Lottie
 * animation view and a shimmer layout. bind checks the two children by id and returns a binding
 * only when both exist; otherwise it throws, naming the missing one.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ControlImageCustomBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ControlImageCustomBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView imageCard, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.lottieAnimationView = lottieAnimationView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlImageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlImageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself. Attachment happens below, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.control_image_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlImageCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageCard is the root card itself, so it and rootView are the same object and need no
      // lookup.
      MaterialCardView imageCard = (MaterialCardView) rootView;

      // This is checked before shimmerView, so if both are absent the exception names
      // lottieAnimationView.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new ControlImageCustomBinding((MaterialCardView) rootView, imageCard,
          lottieAnimationView, shimmerView);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
