/*
 * Wraps the fragment_network_coverage_5g layout in an object that holds its root ConstraintLayout,
 * eight child views and, for the included incToolbar layout, a nested binding in place of a raw
 * view. inflate creates the tree from the layout resource and passes it to bind, which searches
 * for each child by id in declaration order. Once the included view is found, it is handed to
 * LayoutToolbarChildFragmentBinding.bind before the remaining lookups run. Any absent child ends
 * binding with a NullPointerException naming its resource, so a returned object never holds a null
 * field.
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
import com.selvifen.controls.CurrentLocationDetails;
import com.ixranix.bimatri.R;

public final class FragmentNetworkCoverage5gBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final LottieAnimationView ivAntiProtection;

  @NonNull
  public final LottieAnimationView ivLocationLoading;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLoadingDetails;

  @NonNull
  public final LinearLayout llProtection;

  @NonNull
  public final CurrentLocationDetails mcvCurrentLocation1;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * This field is typed as plain View, so the lookup accepts any view class found under the
   * viewStatus id.
   */
  @NonNull
  public final View viewStatus;

  private FragmentNetworkCoverage5gBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull LottieAnimationView ivAntiProtection,
      @NonNull LottieAnimationView ivLocationLoading, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLoadingDetails, @NonNull LinearLayout llProtection,
      @NonNull CurrentLocationDetails mcvCurrentLocation1, @NonNull NestedScrollView nsv,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.ivAntiProtection = ivAntiProtection;
    this.ivLocationLoading = ivLocationLoading;
    this.llContainer = llContainer;
    this.llLoadingDetails = llLoadingDetails;
    this.llProtection = llProtection;
    this.mcvCurrentLocation1 = mcvCurrentLocation1;
    this.nsv = nsv;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkCoverage5gBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no parent to derive the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkCoverage5gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater derives layout params for the root from it. Attaching
    // happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_coverage_5g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkCoverage5gBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null breaks here past the return. For example, if
    // incToolbar and nsv are both absent, id is still R.id.incToolbar when the block exits, and
    // nothing after it is searched or bound.
    missingId: {
      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // This line is reached only after the included view was found, and that view becomes the
      // root handed to the nested bind. If a later lookup fails, the nested binding made here is
      // discarded along with everything else.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivAntiProtection;
      LottieAnimationView ivAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiProtection == null) {
        break missingId;
      }

      id = R.id.ivLocationLoading;
      LottieAnimationView ivLocationLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationLoading == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llLoadingDetails;
      LinearLayout llLoadingDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingDetails == null) {
        break missingId;
      }

      id = R.id.llProtection;
      LinearLayout llProtection = ViewBindings.findChildViewById(rootView, id);
      if (llProtection == null) {
        break missingId;
      }

      id = R.id.mcvCurrentLocation1;
      CurrentLocationDetails mcvCurrentLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (mcvCurrentLocation1 == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout for this cast to succeed, even when all
      // nine lookups found their views.
      return new FragmentNetworkCoverage5gBinding((ConstraintLayout) rootView, binding_incToolbar,
          ivAntiProtection, ivLocationLoading, llContainer, llLoadingDetails, llProtection,
          mcvCurrentLocation1, nsv, viewStatus);
    }
    // getResourceName converts the stored numeric id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
