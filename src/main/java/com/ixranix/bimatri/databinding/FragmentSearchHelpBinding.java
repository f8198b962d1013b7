/*
 * Holds typed references to the six required views of the search-help layout, using the same
 * pattern as the search screen binding. inflate builds the layout without attaching and passes its
 * root to bind. bind looks up each ID in order and returns a fully populated instance, or throws a
 * NullPointerException that names the first missing ID.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentSearchHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain androidx RecyclerView, unlike the custom recycler type used for the lists on the
   * search screen.
   */
  @NonNull
  public final RecyclerView crvSearchHelp;

  @NonNull
  public final RecyclerView crvSearchHint;

  @NonNull
  public final CustomTextView customTextView7;

  /**
   * Shares its ID name with the search field on the search screen, but is resolved under this
   * layout's root, so each binding finds its own instance.
   */
  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvSearchCount;

  private FragmentSearchHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView crvSearchHelp, @NonNull RecyclerView crvSearchHint,
      @NonNull CustomTextView customTextView7, @NonNull CustomEditText etSearch,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvSearchCount) {
    this.rootView = rootView;
    this.crvSearchHelp = crvSearchHelp;
    this.crvSearchHint = crvSearchHint;
    this.customTextView7 = customTextView7;
    this.etSearch = etSearch;
    this.shimmerView = shimmerView;
    this.tvSearchCount = tvSearchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the new root rather than parent.
    // Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHelpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, and id still holds the ID that was
    // not found. Example: with no tvSearchCount in the layout, the first five lookups succeed, id
    // is R.id.tvSearchCount, and the exception names it.
    missingId: {
      id = R.id.crvSearchHelp;
      RecyclerView crvSearchHelp = ViewBindings.findChildViewById(rootView, id);
      if (crvSearchHelp == null) {
        break missingId;
      }

      id = R.id.crvSearchHint;
      RecyclerView crvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (crvSearchHint == null) {
        break missingId;
      }

      id = R.id.customTextView7;
      CustomTextView customTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView7 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvSearchCount;
      CustomTextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so a root of another type throws
      // ClassCastException here.
      return new FragmentSearchHelpBinding((ConstraintLayout) rootView, crvSearchHelp, crvSearchHint,
          customTextView7, etSearch, shimmerView, tvSearchCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
