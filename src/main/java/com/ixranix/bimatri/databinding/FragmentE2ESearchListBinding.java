/*
 * Wraps the search-list layout, a LinearLayout holding a CustomRecyclerView and a CustomTextView,
 * in an object whose public final fields point at those views. Both inflate overloads feed into
 * bind. bind looks up each child by id and then either builds the object through the private
 * constructor or throws, naming the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentE2ESearchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView rvSearchItem;

  @NonNull
  public final CustomTextView tvShowResult;

  private FragmentE2ESearchListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView rvSearchItem, @NonNull CustomTextView tvShowResult) {
    this.rootView = rootView;
    this.rvSearchItem = rvSearchItem;
    this.tvShowResult = tvShowResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentE2ESearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentE2ESearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so this call returns the layout's
    // own root rather than the parent. Attaching is then done by hand, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_e2_e_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentE2ESearchListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvSearchItem;
      CustomRecyclerView rvSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItem == null) {
        break missingId;
      }

      id = R.id.tvShowResult;
      CustomTextView tvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResult == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type fails here
      // with ClassCastException.
      return new FragmentE2ESearchListBinding((LinearLayout) rootView, rvSearchItem,
          tvShowResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
