/*
 * Wraps the root LinearLayout of shimmer_pp_platinum_rewards in a ViewBinding. Inflation and
 * binding share one path: both inflate overloads finish in bind, which rejects null and casts.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixranix.bimatri.R;

/**
 * Binding for the shimmer_pp_platinum_rewards layout, which has no views with IDs: only the root is exposed.
 */
public final class ShimmerPpPlatinumRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerPpPlatinumRewardsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPpPlatinumRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPpPlatinumRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with a parent it only borrows that parent's layout params,
    // and the attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.shimmer_pp_platinum_rewards, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPpPlatinumRewardsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view passed in is not a LinearLayout, this cast throws ClassCastException.
    return new ShimmerPpPlatinumRewardsBinding((LinearLayout) rootView);
  }
}
