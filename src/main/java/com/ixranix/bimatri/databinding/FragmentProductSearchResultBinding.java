/*
 * Binds the views of the fragment_product_search_result layout to typed final fields. Both inflate
 * methods inflate that layout and pass the root to bind, which can also be called on a root that
 * is already inflated. bind looks up fourteen required children by id in a fixed order and returns
 * a binding through the private constructor only if all of them are found. Otherwise, the first
 * missing id is named in a NullPointerException. The root itself is cast to ConstraintLayout and
 * kept as rootView.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Every field is final and set only by the private constructor, so instances come only from bind
 * and hold fixed view references.
 */
public final class FragmentProductSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSubCategory;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NestedScrollView nsvViewPager;

  @NonNull
  public final RelativeLayout rLFilterLayout;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterResult;

  @NonNull
  public final HorizontalScrollView rlTabFilter;

  @NonNull
  public final CustomRecyclerView rvAppliedFilterList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvSearchData;

  @NonNull
  public final CustomTextView tvSearchResultCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references as given and checks nothing, since bind has already rejected any null
   * child.
   */
  private FragmentProductSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSubCategory, @NonNull AppCompatImageView ivClose,
      @NonNull NestedScrollView nsvViewPager, @NonNull RelativeLayout rLFilterLayout,
      @NonNull CustomFilterLayout rlFilter, @NonNull RelativeLayout rlFilterResult,
      @NonNull HorizontalScrollView rlTabFilter, @NonNull CustomRecyclerView rvAppliedFilterList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTabLayout tabLayout,
      @NonNull CustomTextView tvReset, @NonNull CustomTextView tvSearchData,
      @NonNull CustomTextView tvSearchResultCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.constraintSubCategory = constraintSubCategory;
    this.ivClose = ivClose;
    this.nsvViewPager = nsvViewPager;
    this.rLFilterLayout = rLFilterLayout;
    this.rlFilter = rlFilter;
    this.rlFilterResult = rlFilterResult;
    this.rlTabFilter = rlTabFilter;
    this.rvAppliedFilterList = rvAppliedFilterList;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.tvReset = tvReset;
    this.tvSearchData = tvSearchData;
    this.tvSearchResultCount = tvSearchResultCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and the caller must add getRoot to
   * a container.
   */
  @NonNull
  public static FragmentProductSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false, so it only shapes the root's
   * layout params. Attaching is done here by addView when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen children in the order written and stops at the first null. If viewPager is
   * absent, all thirteen earlier lookups succeed, id ends as R.id.viewPager, and the message names
   * that id. If ivClose is absent, nothing after it is looked up.
   */
  @NonNull
  public static FragmentProductSearchResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each assignment to id must come before its lookup, because the error path reads whatever id
    // held last.
    missingId: {
      id = R.id.constraintSubCategory;
      ConstraintLayout constraintSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubCategory == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nsvViewPager;
      NestedScrollView nsvViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nsvViewPager == null) {
        break missingId;
      }

      id = R.id.rLFilterLayout;
      RelativeLayout rLFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLFilterLayout == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlFilterResult;
      RelativeLayout rlFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterResult == null) {
        break missingId;
      }

      id = R.id.rlTabFilter;
      HorizontalScrollView rlTabFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlTabFilter == null) {
        break missingId;
      }

      id = R.id.rvAppliedFilterList;
      CustomRecyclerView rvAppliedFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppliedFilterList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSearchData;
      CustomTextView tvSearchData = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchData == null) {
        break missingId;
      }

      id = R.id.tvSearchResultCount;
      CustomTextView tvSearchResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, but only after
      // all fourteen lookups have passed. The arguments must follow the constructor's order, as
      // several share a type.
      return new FragmentProductSearchResultBinding((ConstraintLayout) rootView,
          constraintSubCategory, ivClose, nsvViewPager, rLFilterLayout, rlFilter, rlFilterResult,
          rlTabFilter, rvAppliedFilterList, shimmerView, tabLayout, tvReset, tvSearchData,
          tvSearchResultCount, viewPager);
    }
    // Reached only by a break; getResourceName expands the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
