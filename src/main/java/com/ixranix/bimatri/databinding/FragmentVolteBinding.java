/*
 * Holds typed references to the views of the fragment_volte layout. The two inflate methods create
 * the view tree and pass its root to bind, which looks up each required view by ID and wraps the
 * toolbar include in its own binding before building the immutable instance. A missing ID stops
 * bind with an exception that names it.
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

public final class FragmentVolteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar, not a view; bind builds it from the view found
   * under R.id.incToolbar.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final LottieAnimationView ivAntiProtection;

  @NonNull
  public final LottieAnimationView ivVolteLoading;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLoadingDetails;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null.
   */
  private FragmentVolteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull LottieAnimationView ivAntiProtection, @NonNull LottieAnimationView ivVolteLoading,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llLoadingDetails,
      @NonNull NestedScrollView nsv, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.ivAntiProtection = ivAntiProtection;
    this.ivVolteLoading = ivVolteLoading;
    this.llContainer = llContainer;
    this.llLoadingDetails = llLoadingDetails;
    this.nsv = nsv;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call, so the layout root is returned and then
    // added by hand; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_volte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolteBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Control leaves this block either by returning a complete binding or by breaking to the throw
    // below; there is no other path.
    missingId: {
      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The include's own bind checks its views now and throws by itself if one is missing, before
      // ivAntiProtection is looked up.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivAntiProtection;
      LottieAnimationView ivAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiProtection == null) {
        break missingId;
      }

      id = R.id.ivVolteLoading;
      LottieAnimationView ivVolteLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivVolteLoading == null) {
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

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentVolteBinding((ConstraintLayout) rootView, binding_incToolbar,
          ivAntiProtection, ivVolteLoading, llContainer, llLoadingDetails, nsv, viewStatus);
    }
    // Example: if nsv is absent, id is R.id.nsv when the break happens, and the message ends with
    // that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
