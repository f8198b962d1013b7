/*
 * Holds typed references to the five child views of the fragment_i_m_poin_histroy layout, whose
 * root is a ConstraintLayout. The inflate overloads inflate that layout and delegate to bind. bind
 * finds clFilter, rvImpoinHistoryList, rvSelectedItemList, shimmerView and tvReset in that order
 * and throws on the first one that is absent, so only a fully resolved set reaches the private
 * constructor.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentIMPoinHistroyBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout, unlike the NestedScrollView roots of the two other bindings; bind
   * casts the view it is given to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final CustomRecyclerView rvImpoinHistoryList;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvReset;

  private FragmentIMPoinHistroyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull CustomRecyclerView rvImpoinHistoryList,
      @NonNull RecyclerView rvSelectedItemList, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvReset) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.rvImpoinHistoryList = rvImpoinHistoryList;
    this.rvSelectedItemList = rvSelectedItemList;
    this.shimmerView = shimmerView;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIMPoinHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIMPoinHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, if asked for, is done by hand on the next
    // line.
    View root = inflater.inflate(R.layout.fragment_i_m_poin_histroy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIMPoinHistroyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id set to the view that was not found. If only tvReset is absent, the four
    // earlier lookups all run and id ends as R.id.tvReset.
    missingId: {
      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.rvImpoinHistoryList;
      CustomRecyclerView rvImpoinHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvImpoinHistoryList == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // All five views were found; a root that is not a ConstraintLayout still throws
      // ClassCastException at this cast.
      return new FragmentIMPoinHistroyBinding((ConstraintLayout) rootView, clFilter,
          rvImpoinHistoryList, rvSelectedItemList, shimmerView, tvReset);
    }
    // The full resource name, package:id/entry, identifies which required id the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
