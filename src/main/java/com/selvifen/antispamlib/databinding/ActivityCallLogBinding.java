/*
 * Gives typed, non-null access to the views of the activity_call_log layout so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up ten required children in a fixed order and wraps the two included sub-layouts in their
 * own bindings. It creates the object only when every lookup succeeds. A missing view stops
 * binding with a NullPointerException that names its resource, so no caller ever receives a partly
 * filled binding.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTabLayout;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class ActivityCallLogBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAntiSpam;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A nested binding rather than a View: the toolbar's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final LayoutToolbarSdkBinding incToolbarSDK;

  @NonNull
  public final AppCompatImageView ivAnti;

  /**
   * Also a nested binding, built from the included loading layout found under the loadingProgress
   * id.
   */
  @NonNull
  public final ItemLoadingBinding loadingProgress;

  @NonNull
  public final NestedScrollView nestedScrollCall;

  @NonNull
  public final CustomTextView planType;

  @NonNull
  public final CustomTabLayout tlCategory;

  @NonNull
  public final FrameLayout tlFrameLayout;

  @NonNull
  public final CustomTextView tvSubtitle;

  /**
   * Private, so the only instances are the ones bind creates after all ten lookups have succeeded.
   */
  private ActivityCallLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAntiSpam, @NonNull ConstraintLayout constraintLayout,
      @NonNull LayoutToolbarSdkBinding incToolbarSDK, @NonNull AppCompatImageView ivAnti,
      @NonNull ItemLoadingBinding loadingProgress, @NonNull NestedScrollView nestedScrollCall,
      @NonNull CustomTextView planType, @NonNull CustomTabLayout tlCategory,
      @NonNull FrameLayout tlFrameLayout, @NonNull CustomTextView tvSubtitle) {
    this.rootView = rootView;
    this.clAntiSpam = clAntiSpam;
    this.constraintLayout = constraintLayout;
    this.incToolbarSDK = incToolbarSDK;
    this.ivAnti = ivAnti;
    this.loadingProgress = loadingProgress;
    this.nestedScrollCall = nestedScrollCall;
    this.planType = planType;
    this.tlCategory = tlCategory;
    this.tlFrameLayout = tlFrameLayout;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout params from XML are not applied, because no
    // container exists to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind receives the layout's own root and not the parent. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallLogBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.clAntiSpam;
      ConstraintLayout clAntiSpam = ViewBindings.findChildViewById(rootView, id);
      if (clAntiSpam == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.incToolbarSDK;
      View incToolbarSDK = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarSDK == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks, so a toolbar missing one of its views
      // fails here, before ivAnti and the later lookups run.
      LayoutToolbarSdkBinding binding_incToolbarSDK = LayoutToolbarSdkBinding.bind(incToolbarSDK);

      id = R.id.ivAnti;
      AppCompatImageView ivAnti = ViewBindings.findChildViewById(rootView, id);
      if (ivAnti == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      View loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingProgress = ItemLoadingBinding.bind(loadingProgress);

      id = R.id.nested_scroll_call;
      NestedScrollView nestedScrollCall = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollCall == null) {
        break missingId;
      }

      id = R.id.planType;
      CustomTextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      id = R.id.tlCategory;
      CustomTabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tlFrameLayout;
      FrameLayout tlFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      CustomTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the layout's root to be a
      // ConstraintLayout, otherwise a ClassCastException is raised.
      return new ActivityCallLogBinding((ConstraintLayout) rootView, clAntiSpam, constraintLayout,
          binding_incToolbarSDK, ivAnti, binding_loadingProgress, nestedScrollCall, planType,
          tlCategory, tlFrameLayout, tvSubtitle);
    }
    // id still holds the first id that was not found. getResourceName returns the
    // package:type/entry form, so a missing tvSubtitle gives a message ending in id/tvSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
