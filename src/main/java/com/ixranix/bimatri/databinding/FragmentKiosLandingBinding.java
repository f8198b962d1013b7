/*
 * Binds the fragment_kios_landing layout to typed fields. inflate builds the tree, and bind finds
 * five required children in order. bind wraps the incToolbar and shimmer_view includes in their
 * own binding classes and constructs an instance only when every child is present. Otherwise it
 * throws with the name of the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixranix.bimatri.R;

public final class FragmentKiosLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final LottieAnimationView ivMainBlank;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * A binding of an included layout, not a View, built from the view with id shimmer_view.
   */
  @NonNull
  public final ShimmerLayoutKiosLandingBinding shimmerView;

  private FragmentKiosLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull LottieAnimationView ivMainBlank, @NonNull LinearLayout llContainer,
      @NonNull NestedScrollView nsv, @NonNull ShimmerLayoutKiosLandingBinding shimmerView) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.ivMainBlank = ivMainBlank;
    this.llContainer = llContainer;
    this.nsv = nsv;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params while returning the layout's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kios_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiosLandingBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block and reaches the throw below, and id names the lookup that failed.
    missingId: {
      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Any error raised while binding the toolbar include surfaces here, before the later ids are
      // checked.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivMainBlank;
      LottieAnimationView ivMainBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBlank == null) {
        break missingId;
      }

      // The resource ids ll_container and shimmer_view use snake_case while their fields use
      // camelCase, so searching the layout file for the field name will not find them.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ShimmerLayoutKiosLandingBinding binding_shimmerView = ShimmerLayoutKiosLandingBinding.bind(shimmerView);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentKiosLandingBinding((ConstraintLayout) rootView, binding_incToolbar,
          ivMainBlank, llContainer, nsv, binding_shimmerView);
    }
    // For example, if incToolbar is found but ivMainBlank is not, id equals R.id.ivMainBlank and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
