/*
 * Wraps the views of the top-up list layout so callers reach them as typed fields instead of
 * repeated id lookups. Callers either inflate the layout, which then binds the new tree, or bind
 * an existing tree directly. Both paths end in bind, which resolves four required children and
 * fails fast with the id of the first one missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomKiosBalance;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentTopUpListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomKiosBalance kiosBalance;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomRecyclerView rvTopUp;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found.
   */
  private FragmentTopUpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomKiosBalance kiosBalance, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomRecyclerView rvTopUp, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.kiosBalance = kiosBalance;
    this.nestedScrollView = nestedScrollView;
    this.rvTopUp = rvTopUp;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received; this is the view to attach to or return to the host.
    return rootView;
  }

  @NonNull
  public static FragmentTopUpListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView below, because inflating with attach set to true would return the
    // parent, and bind would then get the wrong view.
    View root = inflater.inflate(R.layout.fragment_top_up_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block to the throw, with id still holding the
    // resource that was just tried; only a complete set of views reaches the return.
    missingId: {
      id = R.id.kiosBalance;
      CustomKiosBalance kiosBalance = ViewBindings.findChildViewById(rootView, id);
      if (kiosBalance == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvTopUp;
      CustomRecyclerView rvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (rvTopUp == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentTopUpListBinding((ConstraintLayout) rootView, kiosBalance, nestedScrollView,
          rvTopUp, shimmerView);
    }
    // getResourceName gives the package:id/name form, so the message names the exact view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
