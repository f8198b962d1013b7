/*
 * Holds typed references to the views of the active voucher list layout: a filter bar with two
 * filter labels, two dividers, a voucher count label and a custom recycler view. Callers get an
 * instance from inflate, which builds the layout and passes its root to bind, or by calling bind
 * on a view already inflated from that layout. bind looks up each required child by id in a fixed
 * order and fails on the first one it cannot find, so every field of a returned instance is
 * non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentActiveVoucherListBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot hands it back so a
   * fragment can return it as its content view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final View divider21;

  @NonNull
  public final View divider22;

  @NonNull
  public final CustomRecyclerView recyclerview;

  @NonNull
  public final CustomTextView tvActiveFilter;

  @NonNull
  public final CustomTextView tvNewestFilter;

  @NonNull
  public final CustomTextView tvVoucherCount;

  private FragmentActiveVoucherListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull View divider21, @NonNull View divider22,
      @NonNull CustomRecyclerView recyclerview, @NonNull CustomTextView tvActiveFilter,
      @NonNull CustomTextView tvNewestFilter, @NonNull CustomTextView tvVoucherCount) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.divider21 = divider21;
    this.divider22 = divider22;
    this.recyclerview = recyclerview;
    this.tvActiveFilter = tvActiveFilter;
    this.tvNewestFilter = tvNewestFilter;
    this.tvVoucherCount = tvVoucherCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent still supplies layout parameters, and attaching is done by hand
    // below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_active_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveVoucherListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that was searched for; reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.divider21;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.divider22;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      CustomRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvActiveFilter;
      CustomTextView tvActiveFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveFilter == null) {
        break missingId;
      }

      id = R.id.tvNewestFilter;
      CustomTextView tvNewestFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestFilter == null) {
        break missingId;
      }

      id = R.id.tvVoucherCount;
      CustomTextView tvVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentActiveVoucherListBinding((ConstraintLayout) rootView, clFilter, divider21,
          divider22, recyclerview, tvActiveFilter, tvNewestFilter, tvVoucherCount);
    }
    // Example: if clFilter and both dividers are found but recyclerview is not, id equals
    // R.id.recyclerview and the message ends with that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
