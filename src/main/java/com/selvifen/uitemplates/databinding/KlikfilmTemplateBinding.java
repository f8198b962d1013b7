/*
 * Binds the klikfilm_template layout to typed fields: a nested ConstraintLayout, a
 * MaterialCardView, an image view and a shimmer container under a ConstraintLayout root. Both
 * inflate overloads funnel into bind, which resolves the four child ids in a fixed order and
 * builds the object through the private constructor. A missing child stops construction with a
 * NullPointerException that names the id. Each returned instance therefore has every field set.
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

import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class KlikfilmTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by id below the root; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Typed as MaterialCardView even though the id reads frameLayout; a view of another type under
   * this id would fail the implicit cast in bind.
   */
  @NonNull
  public final MaterialCardView frameLayout;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private KlikfilmTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull MaterialCardView frameLayout,
      @NonNull AppCompatImageView ivBanner, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.frameLayout = frameLayout;
    this.ivBanner = ivBanner;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KlikfilmTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlikfilmTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the root is added to it only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.klikfilm_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlikfilmTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      MaterialCardView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Casting the root comes last, so a missing child is reported even when the root is not a
      // ConstraintLayout.
      return new KlikfilmTemplateBinding((ConstraintLayout) rootView, constraintLayout6,
          frameLayout, ivBanner, shimmerView);
    }
    // id still holds the id whose lookup returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
