/*
 * Wraps the fragment_onboarding_browser layout: a ConstraintLayout root holding toolbar views, a
 * progress bar and a web view wrapper. inflate loads the layout and passes its root to bind. bind
 * finds eight children by id in a fixed order, aborts with the first missing id's resource name,
 * and otherwise builds the binding through the private constructor. The root appears both as
 * rootView and as onboardingBrowserRoot.
 */
package com.example.oninstalldynamicfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomWebViewWrapper;
import com.example.oninstalldynamicfeature.R;

/** FragmentOnboardingBrowserBinding implements ViewBinding. */
public final class FragmentOnboardingBrowserBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout incToolbar;

  @NonNull public final AppCompatImageView ivBack;

  @NonNull public final AppCompatImageView ivEnd;

  @NonNull public final ProgressBar onboardingBrowserProgress;

  /**
   * Holds the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull public final ConstraintLayout onboardingBrowserRoot;

  @NonNull public final CustomWebViewWrapper onboardingBrowserWebviewWrapper;

  @NonNull public final Toolbar toolbar;

  @NonNull public final CustomTextView toolbarTitle;

  @NonNull public final ConstraintLayout toolbarView;

  private FragmentOnboardingBrowserBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout incToolbar,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEnd,
      @NonNull ProgressBar onboardingBrowserProgress,
      @NonNull ConstraintLayout onboardingBrowserRoot,
      @NonNull CustomWebViewWrapper onboardingBrowserWebviewWrapper,
      @NonNull Toolbar toolbar,
      @NonNull CustomTextView toolbarTitle,
      @NonNull ConstraintLayout toolbarView) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.onboardingBrowserProgress = onboardingBrowserProgress;
    this.onboardingBrowserRoot = onboardingBrowserRoot;
    this.onboardingBrowserWebviewWrapper = onboardingBrowserWebviewWrapper;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but with the parent for layout params; attachment happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was not found.
    missingId: {
      // Lookups stop at the first miss; if incToolbar and toolbar were both absent, only
      // incToolbar would be reported.
      id = R.id.incToolbar;
      ConstraintLayout incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_browser_progress;
      ProgressBar onboardingBrowserProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBrowserProgress == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root itself, so id is not changed; a
      // root of another class fails with a ClassCastException instead of the missing-view error.
      ConstraintLayout onboardingBrowserRoot = (ConstraintLayout) rootView;

      id = R.id.onboarding_browser_webview_wrapper;
      CustomWebViewWrapper onboardingBrowserWebviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBrowserWebviewWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The children must be passed in the constructor's parameter order; several are
      // ConstraintLayout or AppCompatImageView, so a swap would compile yet store the wrong view.
      return new FragmentOnboardingBrowserBinding((ConstraintLayout) rootView, incToolbar, ivBack,
          ivEnd, onboardingBrowserProgress, onboardingBrowserRoot, onboardingBrowserWebviewWrapper,
          toolbar, toolbarTitle, toolbarView);
    }
    // Reached only after a break; for example a missing toolbar leaves id at R.id.toolbar, and its
    // resource name in package:id/toolbar form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
