/*
 * View binding for the custom_swipe_refresh_layout layout, whose root is a SwipeRefreshLayout
 * holding an empty-state LinearLayout and a RecyclerView. inflate creates the tree unattached,
 * optionally adds it to a parent, then hands it to bind. bind finds each required child by id and
 * fails with a NullPointerException that names the first id it cannot find.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.R;

public final class CustomSwipeRefreshLayoutBinding implements ViewBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  /**
   * This is the same object as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout csRefreshList;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final RecyclerView rvCustomList;

  public CustomSwipeRefreshLayoutBinding(
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout csRefreshList,
      @NonNull LinearLayout llNoRecord, @NonNull RecyclerView rvCustomList) {
    this.rootView = rootView;
    this.csRefreshList = csRefreshList;
    this.llNoRecord = llNoRecord;
    this.rvCustomList = rvCustomList;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwipeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwipeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only the layout params. Attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.custom_swipe_refresh_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwipeRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the view that was
    // missing. For example, if ll_no_record is found but rv_custom_list is not, id is
    // R.id.rv_custom_list.
    missingId: {
      id = R.id.ll_no_record;
      LinearLayout llNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.rv_custom_list;
      RecyclerView rvCustomList = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomList == null) {
        break missingId;
      }

      // No lookup is made here; the root itself is cast. A root of any other type throws
      // ClassCastException instead of the missing-id error.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout csRefreshList = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;

      return new CustomSwipeRefreshLayoutBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView,
          csRefreshList, llNoRecord, rvCustomList);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
