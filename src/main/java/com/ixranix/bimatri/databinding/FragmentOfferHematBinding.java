/*
 * Wraps the fragment_offer_hemat layout, giving typed access to an inner ConstraintLayout and a
 * RecyclerView under a ConstraintLayout root. The inflate overloads create the tree and pass it to
 * bind. bind finds both children by id and either builds the binding or throws, naming the one it
 * could not find.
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

import com.ixranix.bimatri.R;

public final class FragmentOfferHematBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A descendant found by id, distinct from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rlayout;

  @NonNull
  public final RecyclerView rvBestOfferHemat;

  private FragmentOfferHematBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlayout, @NonNull RecyclerView rvBestOfferHemat) {
    this.rootView = rootView;
    this.rlayout = rlayout;
    this.rvBestOfferHemat = rvBestOfferHemat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferHematBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferHematBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_offer_hemat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferHematBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlayout;
      ConstraintLayout rlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlayout == null) {
        break missingId;
      }

      // Checked after rlayout, so when both views are absent the error names rlayout.
      id = R.id.rvBestOfferHemat;
      RecyclerView rvBestOfferHemat = ViewBindings.findChildViewById(rootView, id);
      if (rvBestOfferHemat == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentOfferHematBinding((ConstraintLayout) rootView, rlayout, rvBestOfferHemat);
    }
    // getResourceName resolves the id to a name like <package>:id/rvBestOfferHemat for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
