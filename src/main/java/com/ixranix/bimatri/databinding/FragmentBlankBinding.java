/*
 * Binds a layout whose ConstraintLayout root holds a toolbar include, a Lottie animation view, a
 * shimmer placeholder, a scroll view, a linear container, a frame and a status view. Callers
 * either inflate through the inflate overloads or hand an existing root to bind, and both routes
 * end in bind. bind resolves the seven children in a fixed order and builds the binding only once
 * all are found. The first absent child stops the process with an exception naming its resource
 * ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentBlankBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clActionsTemplate;

  /**
   * Binding of the included toolbar layout, created from the view found under this ID.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final LottieAnimationView ivMainBlank;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Kept as a plain View; bind only checks that some view carries this ID.
   */
  @NonNull
  public final View viewStatus;

  private FragmentBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clActionsTemplate, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull LottieAnimationView ivMainBlank, @NonNull LinearLayout llContainer,
      @NonNull NestedScrollView nsv, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clActionsTemplate = clActionsTemplate;
    this.incToolbar = incToolbar;
    this.ivMainBlank = ivMainBlank;
    this.llContainer = llContainer;
    this.nsv = nsv;
    this.shimmerView = shimmerView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so attaching on the next line cannot
    // add the root twice.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID before searching, so breaking out leaves id naming the missing child
    // for the exception after the block.
    missingId: {
      id = R.id.clActionsTemplate;
      FrameLayout clActionsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clActionsTemplate == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The nested bind can throw as well if the toolbar layout is missing one of its own required
      // views.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivMainBlank;
      LottieAnimationView ivMainBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBlank == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the unchecked cast needs the layout's top
      // element to be a ConstraintLayout.
      return new FragmentBlankBinding((ConstraintLayout) rootView, clActionsTemplate,
          binding_incToolbar, ivMainBlank, llContainer, nsv, shimmerView, viewStatus);
    }
    // Converts the failed ID into its package:type/entry name so the message shows which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
