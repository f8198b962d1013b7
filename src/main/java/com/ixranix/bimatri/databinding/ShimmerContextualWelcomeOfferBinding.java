/*
 * Binds the shimmer_contextual_welcome_offer layout, whose root is a ShimmerFrameLayout holding a
 * LinearLayout child, llDummy. The inflate overloads create the view detached and pass it to bind.
 * bind requires llDummy and reuses the root for svContextualPacks. A missing child stops bind with
 * an exception rather than a partial binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ShimmerContextualWelcomeOfferBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llDummy;

  /**
   * This is the root view itself, assigned in bind by a cast, so it and rootView are one object.
   */
  @NonNull
  public final ShimmerFrameLayout svContextualPacks;

  public ShimmerContextualWelcomeOfferBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llDummy, @NonNull ShimmerFrameLayout svContextualPacks) {
    this.rootView = rootView;
    this.llDummy = llDummy;
    this.svContextualPacks = svContextualPacks;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerContextualWelcomeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflated root. Attaching happens separately and
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ShimmerContextualWelcomeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_contextual_welcome_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerContextualWelcomeOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.llDummy;
      // This is the only child lookup, so if it fails, the exception message names llDummy.
      LinearLayout llDummy = ViewBindings.findChildViewById(rootView, id);
      if (llDummy == null) {
        break missingId;
      }

      // No id search is done for this field. The cast throws ClassCastException if the root is not
      // a ShimmerFrameLayout.
      ShimmerFrameLayout svContextualPacks = (ShimmerFrameLayout) rootView;

      return new ShimmerContextualWelcomeOfferBinding((ShimmerFrameLayout) rootView, llDummy,
          svContextualPacks);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
