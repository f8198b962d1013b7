/*
 * Holds typed, non-null references to the views of the fragment_onboarding_video layout so callers
 * need not look them up by id. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child in a fixed order, wraps the included no-data layout in its own
 * binding, and hands everything to the private constructor. If a child is missing, the lookup
 * stops with an exception naming it. Fields are final and set once, so the references stay fixed
 * for the binding's life.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so bind and the two inflate overloads are the only ways to get an
 * instance.
 */
public final class FragmentOnboardingVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton buttonOverlay;

  @NonNull
  public final LottieAnimationView circularProgressBar;

  @NonNull
  public final FrameLayout clActionsTemplate;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final CustomTextView loadingContent;

  /**
   * The included layout's root is wrapped by LayoutNoDataFoundBinding.bind, so its children are
   * reached through this nested binding rather than a raw view.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataFoundLayout;

  @NonNull
  public final PlayerView videoView;

  private FragmentOnboardingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton buttonOverlay,
      @NonNull LottieAnimationView circularProgressBar, @NonNull FrameLayout clActionsTemplate,
      @NonNull LinearLayout llLoader, @NonNull CustomTextView loadingContent,
      @NonNull LayoutNoDataFoundBinding noDataFoundLayout, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.buttonOverlay = buttonOverlay;
    this.circularProgressBar = circularProgressBar;
    this.clActionsTemplate = clActionsTemplate;
    this.llLoader = llLoader;
    this.loadingContent = loadingContent;
    this.noDataFoundLayout = noDataFoundLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false even when attaching is requested. The parent
    // then only supplies layout params, and the root is added by hand below. A true flag needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_onboarding_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a check breaks out of this labeled block it
    // still holds the id that was not found.
    missingId: {
      id = R.id.buttonOverlay;
      CustomMaterialButton buttonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOverlay == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      LottieAnimationView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.clActionsTemplate;
      FrameLayout clActionsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clActionsTemplate == null) {
        break missingId;
      }

      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      CustomTextView loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.noDataFoundLayout;
      View noDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLayout == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_noDataFoundLayout = LayoutNoDataFoundBinding.bind(noDataFoundLayout);

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOnboardingVideoBinding((ConstraintLayout) rootView, buttonOverlay,
          circularProgressBar, clActionsTemplate, llLoader, loadingContent,
          binding_noDataFoundLayout, videoView);
    }
    // Reached only through a break. For example, if buttonOverlay is found but circularProgressBar
    // is not, id holds R.id.circularProgressBar, the message ends with that resource name, and
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
