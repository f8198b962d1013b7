/*
 * Wraps the views of the activity_onboard_v1 layout for typed access. inflate loads the layout and
 * hands its root to bind. bind casts the root, looks up the nav host child by id and builds the
 * binding, or throws if that child is absent. The root is exposed twice, as rootView and as
 * onboardV1ContainerMain, and both hold the same ConstraintLayout.
 */
package com.example.oninstalldynamicfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oninstalldynamicfeature.R;

/** ActivityOnboardV1Binding implements ViewBinding. */
public final class ActivityOnboardV1Binding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull public final ConstraintLayout onboardV1ContainerMain;

  @NonNull public final FragmentContainerView onboardV1NavHostFragment;

  private ActivityOnboardV1Binding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onboardV1ContainerMain,
      @NonNull FragmentContainerView onboardV1NavHostFragment) {
    this.rootView = rootView;
    this.onboardV1ContainerMain = onboardV1ContainerMain;
    this.onboardV1NavHostFragment = onboardV1NavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardV1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent, while
    // false keeps it unattached until the explicit addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboard_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so the view passed to bind must be a ConstraintLayout or
      // this cast fails.
      ConstraintLayout onboardV1ContainerMain = (ConstraintLayout) rootView;

      id = R.id.onboard_v1_nav_host_fragment;
      FragmentContainerView onboardV1NavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (onboardV1NavHostFragment == null) {
        break missingId;
      }

      return new ActivityOnboardV1Binding(
          (ConstraintLayout) rootView, onboardV1ContainerMain, onboardV1NavHostFragment);
    }
    // Reached only when the nav host lookup returns null, so id still names it and the message
    // carries its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
