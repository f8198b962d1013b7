/*
 * Holds typed references to the fragment_search_suggestion_list layout: a ConstraintLayout root, a
 * custom recycler list, a shimmer placeholder, a title text view and a plain view. inflate
 * inflates the layout and hands the root to bind, which looks the four children up by id in field
 * order. bind returns an instance only when all four are found; otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentSearchSuggestionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView rvList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvSuggestionTitle;

  @NonNull
  public final View view1;

  /**
   * Stores the views unchecked; only bind verifies that they exist.
   */
  public FragmentSearchSuggestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView rvList, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvSuggestionTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.shimmerView = shimmerView;
    this.tvSuggestionTitle = tvSuggestionTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and the inflated root is returned; attaching happens
    // next when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_suggestion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestionListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rvList;
      CustomRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvSuggestionTitle;
      CustomTextView tvSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTitle == null) {
        break missingId;
      }

      // view1 is typed as a plain View, so a view of any class carrying this id is accepted.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FragmentSearchSuggestionListBinding((ConstraintLayout) rootView, rvList,
          shimmerView, tvSuggestionTitle, view1);
    }
    // id holds whichever lookup broke out; for example, it is R.id.shimmerView when rvList was
    // found but the shimmer view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
