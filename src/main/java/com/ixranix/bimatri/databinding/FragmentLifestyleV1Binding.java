/*
 * Binds the lifestyle v1 screen layout to typed final fields: a header, a scroll view with its
 * inner containers, a recycler, a shimmer placeholder, an animation view, a child fragment
 * container, a web view host frame and two included toolbar layouts. inflate creates the view tree
 * and passes it to bind. bind checks each required child by id in a fixed order and either returns
 * the full binding or throws a NullPointerException naming the first id it could not find. The two
 * included layouts are exposed as nested LayoutToolbarBinding objects rather than plain views, so
 * their children are reached through those bindings.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomLifestyleHeader;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomTimeBasedControl;
import com.selvifen.controls.DCRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentLifestyleV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomLifestyleHeader chiView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Nested binding built by LayoutToolbarBinding.bind on the view found under the dashBoardView
   * id, so the included layout's views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding dashBoardView;

  /**
   * Held as a plain View, as are recyclerDummy and viewStatus, so bind checks only that a view
   * with this id exists, not its class.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout flCategories;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final CustomTimeBasedControl hpeContainer;

  @NonNull
  public final LottieAnimationView ivMainLifestyle;

  @NonNull
  public final FragmentContainerView lifestyleChildContainer;

  @NonNull
  public final FrameLayout lifestyleChildWebViewContainer;

  @NonNull
  public final ShimmerFrameLayout lifestyleShimmerView;

  @NonNull
  public final FrameLayout llFLContainer;

  @NonNull
  public final LinearLayout llLSContainer;

  @NonNull
  public final LinearLayout llScrollContent;

  @NonNull
  public final LinearLayout llTBWOContainer;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final LinearLayout llTopScrollLayout;

  @NonNull
  public final View recyclerDummy;

  @NonNull
  public final DCRecyclerView recyclerView;

  @NonNull
  public final CustomNestedScrollView scrollView;

  /**
   * A second LayoutToolbarBinding over a different included view; its fields refer to views
   * separate from those of dashBoardView, since the two lookups use different ids.
   */
  @NonNull
  public final LayoutToolbarBinding sliderView;

  @NonNull
  public final LinearLayout slidingView;

  @NonNull
  public final View viewStatus;

  /**
   * Private so instances come only from bind, which passes every field non-null.
   */
  private FragmentLifestyleV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLifestyleHeader chiView, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clRoot, @NonNull LayoutToolbarBinding dashBoardView,
      @NonNull View emptyView, @NonNull FrameLayout flCategories,
      @NonNull LinearLayout flContainer, @NonNull CustomTimeBasedControl hpeContainer,
      @NonNull LottieAnimationView ivMainLifestyle,
      @NonNull FragmentContainerView lifestyleChildContainer,
      @NonNull FrameLayout lifestyleChildWebViewContainer,
      @NonNull ShimmerFrameLayout lifestyleShimmerView, @NonNull FrameLayout llFLContainer,
      @NonNull LinearLayout llLSContainer, @NonNull LinearLayout llScrollContent,
      @NonNull LinearLayout llTBWOContainer, @NonNull LinearLayout llTopLayout,
      @NonNull LinearLayout llTopScrollLayout, @NonNull View recyclerDummy,
      @NonNull DCRecyclerView recyclerView, @NonNull CustomNestedScrollView scrollView,
      @NonNull LayoutToolbarBinding sliderView, @NonNull LinearLayout slidingView,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.chiView = chiView;
    this.clContainer = clContainer;
    this.clRoot = clRoot;
    this.dashBoardView = dashBoardView;
    this.emptyView = emptyView;
    this.flCategories = flCategories;
    this.flContainer = flContainer;
    this.hpeContainer = hpeContainer;
    this.ivMainLifestyle = ivMainLifestyle;
    this.lifestyleChildContainer = lifestyleChildContainer;
    this.lifestyleChildWebViewContainer = lifestyleChildWebViewContainer;
    this.lifestyleShimmerView = lifestyleShimmerView;
    this.llFLContainer = llFLContainer;
    this.llLSContainer = llLSContainer;
    this.llScrollContent = llScrollContent;
    this.llTBWOContainer = llTBWOContainer;
    this.llTopLayout = llTopLayout;
    this.llTopScrollLayout = llTopScrollLayout;
    this.recyclerDummy = recyclerDummy;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.sliderView = sliderView;
    this.slidingView = slidingView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifestyleV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifestyleV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only supplies layout params; the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lifestyle_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifestyleV1Binding bind(@NonNull View rootView) {
    int id;
    // Example: if hpeContainer is absent, the checks from chiView through flContainer pass and id
    // is left at R.id.hpeContainer when the break happens. The exception then names that id, and
    // the views after it are never looked up.
    missingId: {
      id = R.id.chiView;
      // findChildViewById returns its result cast to the declared type, so a view with this id but
      // a different class fails with ClassCastException rather than the missing-view error.
      CustomLifestyleHeader chiView = ViewBindings.findChildViewById(rootView, id);
      if (chiView == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // Cast after the chiView and clContainer checks, so a missing one of those is reported
      // first; a root that is not a ConstraintLayout then fails here with ClassCastException
      // before any later lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.dashBoardView;
      // Found as a plain View because it is the root of an included layout; the null check must
      // come before LayoutToolbarBinding.bind, which receives this view as its root.
      View dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }
      // Not inside a try, so any exception from the nested bind leaves this method directly
      // instead of reaching the missing-view throw below.
      LayoutToolbarBinding binding_dashBoardView = LayoutToolbarBinding.bind(dashBoardView);

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.flCategories;
      FrameLayout flCategories = ViewBindings.findChildViewById(rootView, id);
      if (flCategories == null) {
        break missingId;
      }

      id = R.id.flContainer;
      LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.hpeContainer;
      CustomTimeBasedControl hpeContainer = ViewBindings.findChildViewById(rootView, id);
      if (hpeContainer == null) {
        break missingId;
      }

      id = R.id.ivMainLifestyle;
      LottieAnimationView ivMainLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLifestyle == null) {
        break missingId;
      }

      id = R.id.lifestyleChildContainer;
      FragmentContainerView lifestyleChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleChildContainer == null) {
        break missingId;
      }

      id = R.id.lifestyleChildWebViewContainer;
      FrameLayout lifestyleChildWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleChildWebViewContainer == null) {
        break missingId;
      }

      id = R.id.lifestyleShimmerView;
      ShimmerFrameLayout lifestyleShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleShimmerView == null) {
        break missingId;
      }

      id = R.id.llFLContainer;
      FrameLayout llFLContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFLContainer == null) {
        break missingId;
      }

      id = R.id.llLSContainer;
      LinearLayout llLSContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLSContainer == null) {
        break missingId;
      }

      id = R.id.llScrollContent;
      LinearLayout llScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (llScrollContent == null) {
        break missingId;
      }

      id = R.id.llTBWOContainer;
      LinearLayout llTBWOContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTBWOContainer == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.llTopScrollLayout;
      LinearLayout llTopScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopScrollLayout == null) {
        break missingId;
      }

      id = R.id.recyclerDummy;
      View recyclerDummy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDummy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DCRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sliderView;
      View sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }
      // Same pattern as dashBoardView: the included view must exist before it can be wrapped in
      // its own binding.
      LayoutToolbarBinding binding_sliderView = LayoutToolbarBinding.bind(sliderView);

      id = R.id.slidingView;
      LinearLayout slidingView = ViewBindings.findChildViewById(rootView, id);
      if (slidingView == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; rootView and clRoot are passed as the same
      // object.
      return new FragmentLifestyleV1Binding((ConstraintLayout) rootView, chiView, clContainer,
          clRoot, binding_dashBoardView, emptyView, flCategories, flContainer, hpeContainer,
          ivMainLifestyle, lifestyleChildContainer, lifestyleChildWebViewContainer,
          lifestyleShimmerView, llFLContainer, llLSContainer, llScrollContent, llTBWOContainer,
          llTopLayout, llTopScrollLayout, recyclerDummy, recyclerView, scrollView,
          binding_sliderView, slidingView, viewStatus);
    }
    // id holds the last id searched for, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
