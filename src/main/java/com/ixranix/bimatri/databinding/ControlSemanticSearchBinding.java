/*
 * Binds the control_semantic_search layout, exposing its ConstraintLayout root, a result list, a
 * Lottie loading animation, a shimmer placeholder and a header label. Inflation and binding follow
 * one path: inflate builds the tree, bind resolves four children by id, and the private
 * constructor stores them. An instance therefore exists only when every child was found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ControlSemanticSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView crvPromptResult;

  @NonNull
  public final LottieAnimationView ivLoadingIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerViewGif;

  @NonNull
  public final CustomTextView tvPromptHeader;

  private ControlSemanticSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView crvPromptResult, @NonNull LottieAnimationView ivLoadingIcon,
      @NonNull ShimmerFrameLayout shimmerViewGif, @NonNull CustomTextView tvPromptHeader) {
    this.rootView = rootView;
    this.crvPromptResult = crvPromptResult;
    this.ivLoadingIcon = ivLoadingIcon;
    this.shimmerViewGif = shimmerViewGif;
    this.tvPromptHeader = tvPromptHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSemanticSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSemanticSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. It is added to parent
    // afterwards only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.control_semantic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSemanticSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each failed lookup leaves id at the view just searched for and jumps past the return. With
    // only tvPromptHeader absent, three lookups succeed and the error names tvPromptHeader.
    missingId: {
      id = R.id.crvPromptResult;
      CustomRecyclerView crvPromptResult = ViewBindings.findChildViewById(rootView, id);
      if (crvPromptResult == null) {
        break missingId;
      }

      id = R.id.ivLoadingIcon;
      LottieAnimationView ivLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingIcon == null) {
        break missingId;
      }

      id = R.id.shimmerViewGif;
      ShimmerFrameLayout shimmerViewGif = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewGif == null) {
        break missingId;
      }

      id = R.id.tvPromptHeader;
      CustomTextView tvPromptHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptHeader == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new ControlSemanticSearchBinding((ConstraintLayout) rootView, crvPromptResult,
          ivLoadingIcon, shimmerViewGif, tvPromptHeader);
    }
    // Reached only via break, so id is always the first missing view's id, which is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
