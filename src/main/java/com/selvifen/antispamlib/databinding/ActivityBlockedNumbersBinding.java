/*
 * Binds the blocked-numbers layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each required child by ID, wraps the included toolbar and loading views in
 * their own bindings, and builds the holder. If any child is absent, bind throws naming the first
 * missing ID, so callers get either a complete binding or an exception.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;

public final class ActivityBlockedNumbersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LayoutToolbarSdkBinding incToolbarSDK;

  @NonNull
  public final ItemLoadingBinding loadingProgress;

  private ActivityBlockedNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutToolbarSdkBinding incToolbarSDK,
      @NonNull ItemLoadingBinding loadingProgress) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.incToolbarSDK = incToolbarSDK;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this root; attaching is done separately, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blocked_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedNumbersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking it, so breaking out of this block leaves id
    // on the first missing view for the error message.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.incToolbarSDK;
      View incToolbarSDK = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarSDK == null) {
        break missingId;
      }
      LayoutToolbarSdkBinding binding_incToolbarSDK = LayoutToolbarSdkBinding.bind(incToolbarSDK);

      id = R.id.loadingProgress;
      View loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingProgress = ItemLoadingBinding.bind(loadingProgress);

      // The cast assumes the layout root is a ConstraintLayout; a different root would throw
      // ClassCastException here.
      return new ActivityBlockedNumbersBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_incToolbarSDK, binding_loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
