/*
 * Binds the help-center layout, rooted in a NestedScrollView, to a container layout, a shimmer
 * placeholder for popular questions and three text views. inflate builds the tree and always
 * finishes with bind. bind checks each required child in turn and constructs the binding only when
 * all five are present.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentHelpCenterBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A LinearLayout found by id below the root.
   */
  @NonNull
  public final LinearLayout llHelpContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerPopularQuestions;

  @NonNull
  public final CustomTextView tvHelpCenterDesc;

  @NonNull
  public final CustomTextView tvHelpTitle;

  @NonNull
  public final CustomTextView tvSearch;

  private FragmentHelpCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llHelpContainer, @NonNull ShimmerFrameLayout shimmerPopularQuestions,
      @NonNull CustomTextView tvHelpCenterDesc, @NonNull CustomTextView tvHelpTitle,
      @NonNull CustomTextView tvSearch) {
    this.rootView = rootView;
    this.llHelpContainer = llHelpContainer;
    this.shimmerPopularQuestions = shimmerPopularQuestions;
    this.tvHelpCenterDesc = tvHelpCenterDesc;
    this.tvHelpTitle = tvHelpTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params; the caller is responsible for
    // adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    // The block is left early on the first null lookup, and id then names that view for the error
    // below.
    missingId: {
      id = R.id.llHelpContainer;
      LinearLayout llHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHelpContainer == null) {
        break missingId;
      }

      // The layout id shimmer_popular_questions is stored in the field shimmerPopularQuestions, so
      // searching for one name does not find the other.
      id = R.id.shimmer_popular_questions;
      ShimmerFrameLayout shimmerPopularQuestions = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPopularQuestions == null) {
        break missingId;
      }

      id = R.id.tvHelpCenterDesc;
      CustomTextView tvHelpCenterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenterDesc == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      CustomTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      CustomTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Runs only when all five lookups return views. The cast requires the bound root to be a
      // NestedScrollView and otherwise throws ClassCastException.
      return new FragmentHelpCenterBinding((NestedScrollView) rootView, llHelpContainer,
          shimmerPopularQuestions, tvHelpCenterDesc, tvHelpTitle, tvSearch);
    }
    // Builds the message from the resource name of the missing id, so the failure names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
