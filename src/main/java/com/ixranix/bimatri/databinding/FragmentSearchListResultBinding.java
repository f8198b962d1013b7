/*
 * Holds typed references to the views of the fragment_search_list_result layout, whose root is a
 * LinearLayout. The inflate methods build the tree and call bind. bind finds the barrier, the
 * included recent-search item, the list and the empty view in that order, and throws a
 * NullPointerException naming the first one absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentSearchListResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds a binding built around the included view, not the view itself.
   */
  @NonNull
  public final PopularSearchItemBinding llRecentSearch;

  @NonNull
  public final CustomRecyclerView rvList;

  @NonNull
  public final View viewEmpty;

  private FragmentSearchListResultBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull PopularSearchItemBinding llRecentSearch,
      @NonNull CustomRecyclerView rvList, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.llRecentSearch = llRecentSearch;
    this.rvList = rvList;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives false to the inflater and attaches with addView afterwards, so parent supplies layout
   * params but must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSearchListResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_list_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Same stop-at-first-missing pattern: id always holds the id of the last lookup attempted.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.llRecentSearch;
      View llRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llRecentSearch == null) {
        break missingId;
      }
      // The nested bind runs before rvList and viewEmpty are looked up.
      PopularSearchItemBinding binding_llRecentSearch = PopularSearchItemBinding.bind(llRecentSearch);

      id = R.id.rvList;
      CustomRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, which happens only
      // after all four lookups succeed.
      return new FragmentSearchListResultBinding((LinearLayout) rootView, barrier,
          binding_llRecentSearch, rvList, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
