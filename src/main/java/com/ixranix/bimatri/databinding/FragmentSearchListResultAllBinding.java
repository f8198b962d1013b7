/*
 * Holds typed references to the views of the fragment_search_list_result_all layout, whose root is
 * a NestedScrollView. Either inflate method builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor, so an instance exists only when every child was found. The first absent id stops
 * the lookups and is reported by resource name in a NullPointerException. The fields are final and
 * set once, so the binding reflects the tree as it was when bind ran.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * All fields are public and final, so callers read views straight from them rather than through
 * getters.
 */
public final class FragmentSearchListResultAllBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnContentCount;

  @NonNull
  public final CustomButton btnProductCount;

  @NonNull
  public final CustomButton btnRewardCount;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentCount;

  @NonNull
  public final LinearLayout llProdcutCount;

  @NonNull
  public final LinearLayout llProduct;

  /**
   * Holds a PopularSearchItemBinding wrapped around the included view with id llRecentSearch, so
   * its children are reached through that binding rather than as plain views.
   */
  @NonNull
  public final PopularSearchItemBinding llRecentSearch;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llRewardCount;

  @NonNull
  public final LinearLayout llSuggestionList;

  /**
   * Refers to the same object as rootView, since bind assigns it from the cast root rather than
   * from a child lookup.
   */
  @NonNull
  public final NestedScrollView nsvAllSuggestion;

  @NonNull
  public final CustomRecyclerView rvSearchContent;

  @NonNull
  public final CustomRecyclerView rvSearchPackages;

  @NonNull
  public final CustomRecyclerView rvSearchReward;

  @NonNull
  public final ShimmerFrameLayout shimmerContenetView;

  @NonNull
  public final ShimmerFrameLayout shimmerPackageView;

  @NonNull
  public final ShimmerFrameLayout shimmerRewardView;

  @NonNull
  public final ShimmerFrameLayout tabShimmer;

  @NonNull
  public final CustomTextView tvContentCount;

  @NonNull
  public final CustomTextView tvContentTitle;

  @NonNull
  public final CustomTextView tvProductCount;

  @NonNull
  public final CustomTextView tvProductTitle;

  @NonNull
  public final CustomTextView tvRewardsCount;

  @NonNull
  public final CustomTextView tvRewardsTitle;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewReward;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * relies on bind having checked each one for null.
   */
  private FragmentSearchListResultAllBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnContentCount, @NonNull CustomButton btnProductCount,
      @NonNull CustomButton btnRewardCount, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentCount, @NonNull LinearLayout llProdcutCount,
      @NonNull LinearLayout llProduct, @NonNull PopularSearchItemBinding llRecentSearch,
      @NonNull LinearLayout llReward, @NonNull LinearLayout llRewardCount,
      @NonNull LinearLayout llSuggestionList, @NonNull NestedScrollView nsvAllSuggestion,
      @NonNull CustomRecyclerView rvSearchContent, @NonNull CustomRecyclerView rvSearchPackages,
      @NonNull CustomRecyclerView rvSearchReward, @NonNull ShimmerFrameLayout shimmerContenetView,
      @NonNull ShimmerFrameLayout shimmerPackageView, @NonNull ShimmerFrameLayout shimmerRewardView,
      @NonNull ShimmerFrameLayout tabShimmer, @NonNull CustomTextView tvContentCount,
      @NonNull CustomTextView tvContentTitle, @NonNull CustomTextView tvProductCount,
      @NonNull CustomTextView tvProductTitle, @NonNull CustomTextView tvRewardsCount,
      @NonNull CustomTextView tvRewardsTitle, @NonNull View viewContent, @NonNull View viewReward) {
    this.rootView = rootView;
    this.btnContentCount = btnContentCount;
    this.btnProductCount = btnProductCount;
    this.btnRewardCount = btnRewardCount;
    this.llContent = llContent;
    this.llContentCount = llContentCount;
    this.llProdcutCount = llProdcutCount;
    this.llProduct = llProduct;
    this.llRecentSearch = llRecentSearch;
    this.llReward = llReward;
    this.llRewardCount = llRewardCount;
    this.llSuggestionList = llSuggestionList;
    this.nsvAllSuggestion = nsvAllSuggestion;
    this.rvSearchContent = rvSearchContent;
    this.rvSearchPackages = rvSearchPackages;
    this.rvSearchReward = rvSearchReward;
    this.shimmerContenetView = shimmerContenetView;
    this.shimmerPackageView = shimmerPackageView;
    this.shimmerRewardView = shimmerRewardView;
    this.tabShimmer = tabShimmer;
    this.tvContentCount = tvContentCount;
    this.tvContentTitle = tvContentTitle;
    this.tvProductCount = tvProductCount;
    this.tvProductTitle = tvProductTitle;
    this.tvRewardsCount = tvRewardsCount;
    this.tvRewardsTitle = tvRewardsTitle;
    this.viewContent = viewContent;
    this.viewReward = viewReward;
  }

  /**
   * Returns the root the field was set to, which is the same NestedScrollView as nsvAllSuggestion.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, which leaves the root without layout params
   * taken from a parent.
   */
  @NonNull
  public static FragmentSearchListResultAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params come from it, and always gives
   * false for attaching. When attaching is asked for, it happens through addView before bind runs.
   * With attachToParent true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSearchListResultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_list_result_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids, not only one made by inflate, but the
   * root must be a NestedScrollView for the casts to succeed.
   */
  @NonNull
  public static FragmentSearchListResultAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup stores its id in id first, so when a check breaks out, the statement after the
    // block knows which view was missing. Lookups run in declaration order and stop at the first
    // absent one.
    missingId: {
      id = R.id.btnContentCount;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id. The generic return casts to the declared type, so a view of another class with that id
      // throws ClassCastException.
      CustomButton btnContentCount = ViewBindings.findChildViewById(rootView, id);
      if (btnContentCount == null) {
        break missingId;
      }

      id = R.id.btnProductCount;
      CustomButton btnProductCount = ViewBindings.findChildViewById(rootView, id);
      if (btnProductCount == null) {
        break missingId;
      }

      id = R.id.btnRewardCount;
      CustomButton btnRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardCount == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentCount;
      LinearLayout llContentCount = ViewBindings.findChildViewById(rootView, id);
      if (llContentCount == null) {
        break missingId;
      }

      id = R.id.llProdcutCount;
      LinearLayout llProdcutCount = ViewBindings.findChildViewById(rootView, id);
      if (llProdcutCount == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llRecentSearch;
      // Kept as a plain View because it is only used to build the nested binding below.
      View llRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llRecentSearch == null) {
        break missingId;
      }
      // The nested PopularSearchItemBinding.bind runs here on the included view, before the
      // lookups that follow, so any error it raises comes ahead of a later missing id.
      PopularSearchItemBinding binding_llRecentSearch = PopularSearchItemBinding.bind(llRecentSearch);

      id = R.id.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.llRewardCount;
      LinearLayout llRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (llRewardCount == null) {
        break missingId;
      }

      id = R.id.llSuggestionList;
      LinearLayout llSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestionList == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. If the root is not a
      // NestedScrollView, the cast throws ClassCastException here, after the eleven lookups above
      // have succeeded.
      NestedScrollView nsvAllSuggestion = (NestedScrollView) rootView;

      id = R.id.rvSearchContent;
      CustomRecyclerView rvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchContent == null) {
        break missingId;
      }

      id = R.id.rvSearchPackages;
      CustomRecyclerView rvSearchPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPackages == null) {
        break missingId;
      }

      id = R.id.rvSearchReward;
      CustomRecyclerView rvSearchReward = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchReward == null) {
        break missingId;
      }

      id = R.id.shimmerContenetView;
      ShimmerFrameLayout shimmerContenetView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContenetView == null) {
        break missingId;
      }

      id = R.id.shimmerPackageView;
      ShimmerFrameLayout shimmerPackageView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPackageView == null) {
        break missingId;
      }

      id = R.id.shimmerRewardView;
      ShimmerFrameLayout shimmerRewardView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRewardView == null) {
        break missingId;
      }

      id = R.id.tabShimmer;
      ShimmerFrameLayout tabShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tabShimmer == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      CustomTextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      CustomTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      CustomTextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      CustomTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardsCount;
      CustomTextView tvRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsCount == null) {
        break missingId;
      }

      id = R.id.tvRewardsTitle;
      CustomTextView tvRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewReward;
      View viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the root cast again yields the rootView
      // field, identical to nsvAllSuggestion.
      return new FragmentSearchListResultAllBinding((NestedScrollView) rootView, btnContentCount,
          btnProductCount, btnRewardCount, llContent, llContentCount, llProdcutCount, llProduct,
          binding_llRecentSearch, llReward, llRewardCount, llSuggestionList, nsvAllSuggestion,
          rvSearchContent, rvSearchPackages, rvSearchReward, shimmerContenetView,
          shimmerPackageView, shimmerRewardView, tabShimmer, tvContentCount, tvContentTitle,
          tvProductCount, tvProductTitle, tvRewardsCount, tvRewardsTitle, viewContent, viewReward);
    }
    // Reached only by a break, with id holding the first missing view's id. getResourceName turns
    // it into the package-qualified name, so a missing tabShimmer gives a message ending in
    // id/tabShimmer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so it reaches the caller of bind or inflate without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
