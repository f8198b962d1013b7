/*
 * Binds the fragment_hub_shopping layout to typed fields. inflate builds the view tree from the
 * layout resource, bind looks up twelve required children by id, and the private constructor
 * stores them alongside the root. Unlike the other bindings here, no child is wrapped in a nested
 * binding, so each field is the found view itself. A binding is returned only when every lookup
 * succeeds; the first missing view stops bind with an exception naming its id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentHubShoppingBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object passed to bind, after its cast to ConstraintLayout.
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final CustomRecyclerView crvProductList;

  @NonNull
  public final CustomRecyclerView crvShimmerList;

  @NonNull
  public final View divider13;

  @NonNull
  public final LinearLayout llProductList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlCategories;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final ShimmerFrameLayout sflCategoryTabs;

  @NonNull
  public final CustomTabLayout tlCategoryTabLayout;

  @NonNull
  public final CustomTextView tvFoundPackageCount;

  @NonNull
  public final CustomTextView tvListFilter;

  /**
   * Private, and reached only from bind once all twelve lookups have returned non-null views.
   */
  private FragmentHubShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull CustomRecyclerView crvProductList,
      @NonNull CustomRecyclerView crvShimmerList, @NonNull View divider13,
      @NonNull LinearLayout llProductList, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlCategories, @NonNull CustomFilterLayout rlFilter,
      @NonNull ShimmerFrameLayout sflCategoryTabs, @NonNull CustomTabLayout tlCategoryTabLayout,
      @NonNull CustomTextView tvFoundPackageCount, @NonNull CustomTextView tvListFilter) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.crvProductList = crvProductList;
    this.crvShimmerList = crvShimmerList;
    this.divider13 = divider13;
    this.llProductList = llProductList;
    this.nestedScrollView = nestedScrollView;
    this.rlCategories = rlCategories;
    this.rlFilter = rlFilter;
    this.sflCategoryTabs = sflCategoryTabs;
    this.tlCategoryTabLayout = tlCategoryTabLayout;
    this.tvFoundPackageCount = tvFoundPackageCount;
    this.tvListFilter = tvListFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and the root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent. The addView below attaches it when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_hub_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubShoppingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores the id it is about to search for before the lookup, so a break leaves id
    // pointing at the first missing view. For example, with clFilter and crvProductList present
    // but crvShimmerList absent, the message reports crvShimmerList and the remaining nine lookups
    // never run.
    missingId: {
      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.crvProductList;
      CustomRecyclerView crvProductList = ViewBindings.findChildViewById(rootView, id);
      if (crvProductList == null) {
        break missingId;
      }

      id = R.id.crvShimmerList;
      CustomRecyclerView crvShimmerList = ViewBindings.findChildViewById(rootView, id);
      if (crvShimmerList == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.llProductList;
      LinearLayout llProductList = ViewBindings.findChildViewById(rootView, id);
      if (llProductList == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlCategories;
      RelativeLayout rlCategories = ViewBindings.findChildViewById(rootView, id);
      if (rlCategories == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      // The found view is assigned to a CustomFilterLayout variable, so a view of another type
      // under R.id.rlFilter throws ClassCastException here rather than breaking out.
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.sflCategoryTabs;
      ShimmerFrameLayout sflCategoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (sflCategoryTabs == null) {
        break missingId;
      }

      id = R.id.tlCategoryTabLayout;
      CustomTabLayout tlCategoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlCategoryTabLayout == null) {
        break missingId;
      }

      id = R.id.tvFoundPackageCount;
      CustomTextView tvFoundPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundPackageCount == null) {
        break missingId;
      }

      id = R.id.tvListFilter;
      CustomTextView tvListFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvListFilter == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentHubShoppingBinding((ConstraintLayout) rootView, clFilter, crvProductList,
          crvShimmerList, divider13, llProductList, nestedScrollView, rlCategories, rlFilter,
          sflCategoryTabs, tlCategoryTabLayout, tvFoundPackageCount, tvListFilter);
    }
    // Only the break path gets here. The id is turned into its resource name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
