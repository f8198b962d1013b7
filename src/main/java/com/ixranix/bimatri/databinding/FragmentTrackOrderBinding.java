/*
 * Connects the layout fragment_track_order to typed fields: one for each child view the code looks
 * up by ID, plus the root ConstraintLayout. Callers get an instance only through the inflate
 * overloads or bind. Inflate creates the view tree and passes it to bind, which finds each child
 * and then either calls the private constructor with all of them or throws. The fields are final
 * and set once, so a binding always refers to the views of a single tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentTrackOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final RelativeLayout rlCategories;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final CustomRecyclerView rvTrackOrder;

  @NonNull
  public final ShimmerFrameLayout sflCategoryTabs;

  @NonNull
  public final ShimmerFrameLayout sflList;

  @NonNull
  public final CustomTabLayout tlTrackOrder;

  @NonNull
  public final CustomTextView tvReset;

  private FragmentTrackOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull RelativeLayout rlCategories,
      @NonNull CustomFilterLayout rlFilter, @NonNull RecyclerView rvSelectedItemList,
      @NonNull CustomRecyclerView rvTrackOrder, @NonNull ShimmerFrameLayout sflCategoryTabs,
      @NonNull ShimmerFrameLayout sflList, @NonNull CustomTabLayout tlTrackOrder,
      @NonNull CustomTextView tvReset) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.rlCategories = rlCategories;
    this.rlFilter = rlFilter;
    this.rvSelectedItemList = rvSelectedItemList;
    this.rvTrackOrder = rvTrackOrder;
    this.sflCategoryTabs = sflCategoryTabs;
    this.sflList = sflList;
    this.tlTrackOrder = tlTrackOrder;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of the parent. When a
    // non-null parent is given it still supplies the root's layout parameters, and attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.fragment_track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackOrderBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a break leaves the block it holds the ID of the view that
    // was not found.
    int id;
    // The nine lookups run in order, and the first null breaks out of this labeled block; the
    // block returns only if all of them succeed. For example, if clFilter is found but
    // rlCategories is not, id is still R.id.rlCategories at the break and the exception names that
    // resource.
    missingId: {
      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.rlCategories;
      RelativeLayout rlCategories = ViewBindings.findChildViewById(rootView, id);
      if (rlCategories == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.rvTrackOrder;
      CustomRecyclerView rvTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackOrder == null) {
        break missingId;
      }

      id = R.id.sflCategoryTabs;
      ShimmerFrameLayout sflCategoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (sflCategoryTabs == null) {
        break missingId;
      }

      id = R.id.sflList;
      ShimmerFrameLayout sflList = ViewBindings.findChildViewById(rootView, id);
      if (sflList == null) {
        break missingId;
      }

      id = R.id.tlTrackOrder;
      CustomTabLayout tlTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (tlTrackOrder == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout. Any other type fails here with a
      // ClassCastException, even after every lookup has succeeded.
      return new FragmentTrackOrderBinding((ConstraintLayout) rootView, clFilter, rlCategories,
          rlFilter, rvSelectedItemList, rvTrackOrder, sflCategoryTabs, sflList, tlTrackOrder,
          tvReset);
    }
    // Converts the numeric ID into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
