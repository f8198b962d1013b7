/*
 * Connects the layout fragment_track_order_list to typed fields for its root LinearLayout, one
 * CustomRecyclerView and one ShimmerFrameLayout. Inflate builds the view tree and passes it to
 * bind. Bind looks up both children and then either builds the binding through the private
 * constructor or throws if either child is absent.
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

import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentTrackOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView rvTrackOrderList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentTrackOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView rvTrackOrderList, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.rvTrackOrderList = rvTrackOrderList;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // to parent afterwards, and a given parent supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_track_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to that view's ID. For
    // example, if rvTrackOrderList is present and shimmerView is not, the exception names
    // shimmerView.
    missingId: {
      id = R.id.rvTrackOrderList;
      CustomRecyclerView rvTrackOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackOrderList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentTrackOrderListBinding((LinearLayout) rootView, rvTrackOrderList,
          shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
