/*
 * Gives typed access to the buy_sim_template layout: two CustomMaterialButton actions, an image
 * and a Shimmer library ShimmerFrameLayout, all under a FrameLayout root. Callers inflate through
 * an inflate overload or call bind on an existing view. Either way bind resolves the four children
 * in order and throws a NullPointerException naming the first id it cannot find. The private
 * constructor means bind is the only way to get an instance.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BuySimTemplateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomMaterialButton btnOrderESim;

  @NonNull
  public final CustomMaterialButton btnUpgradeSim;

  @NonNull
  public final AppCompatImageView ivBuySim;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private BuySimTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull CustomMaterialButton btnOrderESim, @NonNull CustomMaterialButton btnUpgradeSim,
      @NonNull AppCompatImageView ivBuySim, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.btnOrderESim = btnOrderESim;
    this.btnUpgradeSim = btnUpgradeSim;
    this.ivBuySim = ivBuySim;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySimTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySimTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; the parent only shapes the layout params,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.buy_sim_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySimTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id already
    // set to the view that was not found.
    missingId: {
      id = R.id.btnOrderESim;
      CustomMaterialButton btnOrderESim = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderESim == null) {
        break missingId;
      }

      id = R.id.btnUpgradeSim;
      CustomMaterialButton btnUpgradeSim = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeSim == null) {
        break missingId;
      }

      id = R.id.ivBuySim;
      AppCompatImageView ivBuySim = ViewBindings.findChildViewById(rootView, id);
      if (ivBuySim == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one or this cast
      // throws.
      return new BuySimTemplateBinding((FrameLayout) rootView, btnOrderESim, btnUpgradeSim,
          ivBuySim, shimmerView);
    }
    // The resource name comes from the root's Resources, so the message names the id even though
    // the view itself was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
