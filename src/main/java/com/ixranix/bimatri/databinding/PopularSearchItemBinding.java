/*
 * Binds the popular_search_item layout, whose LinearLayout root is exposed both as rootView and as
 * llLocalRecentSearchParent. bind requires the llLocalRecentSearch and view children, checks them
 * in that order, and throws naming the first one missing.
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

import com.ixranix.bimatri.R;

public final class PopularSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLocalRecentSearch;

  @NonNull
  public final LinearLayout llLocalRecentSearchParent;

  @NonNull
  public final View view;

  private PopularSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocalRecentSearch, @NonNull LinearLayout llLocalRecentSearchParent,
      @NonNull View view) {
    this.rootView = rootView;
    this.llLocalRecentSearch = llLocalRecentSearch;
    this.llLocalRecentSearchParent = llLocalRecentSearchParent;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popular_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularSearchItemBinding bind(@NonNull View rootView) {
    // llLocalRecentSearch is checked first, so a layout missing both children reports
    // llLocalRecentSearch.
    int id = R.id.llLocalRecentSearch;
    LinearLayout llLocalRecentSearch = ViewBindings.findChildViewById(rootView, id);
    if (llLocalRecentSearch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The parent field is the root itself, so it and rootView are the same LinearLayout. The cast
    // runs only after the first lookup succeeds.
    LinearLayout llLocalRecentSearchParent = (LinearLayout) rootView;

    // id is reassigned, so when only this child is absent the message names view.
    id = R.id.view;
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopularSearchItemBinding((LinearLayout) rootView, llLocalRecentSearch,
        llLocalRecentSearchParent, view);
  }
}
