/*
 * Binds the category-list layout, a RelativeLayout root that must contain a CustomRecyclerView
 * with ID rvCategory and a ShimmerFrameLayout with ID shimmerView. inflate creates the view tree
 * and hands it to bind. bind returns a binding only when both children are found, and otherwise
 * throws a NullPointerException naming the missing one.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView rvCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView rvCategory, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so the result is always
    // the inflated RelativeLayout, never the parent.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCategory;
      CustomRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // Searched only after rvCategory was found, so if both are missing the message names
      // rvCategory.
      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Casting here means a root that is not a RelativeLayout fails with ClassCastException even
      // though both children exist.
      return new FragmentCategoryListBinding((RelativeLayout) rootView, rvCategory, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
