/*
 * Binds the transaction history list layout, exposing a CustomRecyclerView and a
 * ShimmerFrameLayout under a LinearLayout root. The inflate overloads produce the view and hand it
 * to bind. bind resolves both children by id, in order, and throws naming the first one absent
 * instead of returning a binding with null fields.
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

public final class FragmentTransactionHistoryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView rvHistoryList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentTransactionHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView rvHistoryList, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.rvHistoryList = rvHistoryList;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the attachToParent check, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    // rvHistoryList is checked first, so if both ids are missing the exception names it and
    // shimmerView is never searched.
    missingId: {
      id = R.id.rvHistoryList;
      CustomRecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new FragmentTransactionHistoryListBinding((LinearLayout) rootView, rvHistoryList,
          shimmerView);
    }
    // getResourceName gives the full resource name for the id stored at the break, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
