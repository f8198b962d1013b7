/*
 * Wraps an inflated voucher benefit list layout whose root is a NestedScrollView, keeping direct
 * references to its note container and recycler view. Both inflate overloads create the view and
 * hand it to bind. Callers that already hold the view can call bind directly. bind looks up each
 * required child by id and throws as soon as one is absent, so an instance never holds a null
 * view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentVoucherBenefitListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flNoteContainer;

  @NonNull
  public final CustomRecyclerView rvVoucherList;

  private FragmentVoucherBenefitListBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flNoteContainer, @NonNull CustomRecyclerView rvVoucherList) {
    this.rootView = rootView;
    this.flNoteContainer = flNoteContainer;
    this.rvVoucherList = rvVoucherList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBenefitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBenefitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and attaching is
    // done manually below. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_voucher_benefit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBenefitListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.flNoteContainer;
      FrameLayout flNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNoteContainer == null) {
        break missingId;
      }

      id = R.id.rvVoucherList;
      CustomRecyclerView rvVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; binding a view of another type
      // throws ClassCastException.
      return new FragmentVoucherBenefitListBinding((NestedScrollView) rootView, flNoteContainer,
          rvVoucherList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, as a full resource name such as
    // package:id/rvVoucherList; lookups after it are not attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
