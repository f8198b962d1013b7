/*
 * Holds typed references to every view that the search screen's layout requires, so callers reach
 * those views without repeated lookups. Callers get an instance through inflate, which builds the
 * layout and passes its root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up each required ID beneath the root in a fixed order and builds the object
 * only when every view is found. The first absent ID stops the process with a NullPointerException
 * that names it. Every field is final and is set once by the private constructor, so a returned
 * instance never holds a null view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomSemanticSearch;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is the same object that bind received, cast to
   * ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.bottom_semantic_search, the only ID in this layout not written in the field's
   * own camel case. cssSemanticSearch has the same type but is looked up under a separate ID.
   */
  @NonNull
  public final CustomSemanticSearch bottomSemanticSearch;

  @NonNull
  public final ConstraintLayout clPrompt;

  @NonNull
  public final CustomNestedScrollView cnvSearch;

  @NonNull
  public final CustomSemanticSearch cssSemanticSearch;

  @NonNull
  public final CustomEditText etSearch;

  /**
   * Declared as plain View, so a view of any class under this ID binds, and callers that need a
   * subtype must cast it. The same holds for tabBottomLine, viewContent, viewPackage and
   * viewReward.
   */
  @NonNull
  public final View fakeView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPromptBackground;

  @NonNull
  public final LinearLayout llLocalRecentSearch;

  @NonNull
  public final LinearLayout llMainPageSearch;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout rather than a
   * view. It wraps the view found under R.id.llRecentSearch, and that layout's own children are
   * reached through it.
   */
  @NonNull
  public final PopularSearchItemBinding llRecentSearch;

  @NonNull
  public final ConstraintLayout llResultPageSearch;

  @NonNull
  public final LinearLayout llSearchFeature;

  @NonNull
  public final LinearLayout llSuggestionList;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final CustomRecyclerView rvSearchContent;

  @NonNull
  public final CustomRecyclerView rvSearchPackages;

  @NonNull
  public final CustomRecyclerView rvSearchReward;

  @NonNull
  public final CustomRecyclerView rvSearchSuggestion;

  @NonNull
  public final ShimmerFrameLayout shimmerContenetView;

  @NonNull
  public final ShimmerFrameLayout shimmerPackageView;

  @NonNull
  public final ShimmerFrameLayout shimmerRewardView;

  @NonNull
  public final ShimmerFrameLayout shimmerSuggestionView;

  @NonNull
  public final View tabBottomLine;

  @NonNull
  public final CustomTabLayout tabLayoutPage;

  @NonNull
  public final CustomTextView tvContentTitle;

  @NonNull
  public final CustomTextView tvRewardsTitle;

  @NonNull
  public final CustomTextView tvSuggestionTitle;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewPackage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewReward;

  /**
   * Private, so an instance can only be obtained through bind, which checks every argument for
   * null before calling it. The parameter order must match the argument order in bind's final
   * call, because several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSemanticSearch bottomSemanticSearch, @NonNull ConstraintLayout clPrompt,
      @NonNull CustomNestedScrollView cnvSearch, @NonNull CustomSemanticSearch cssSemanticSearch,
      @NonNull CustomEditText etSearch, @NonNull View fakeView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivPromptBackground,
      @NonNull LinearLayout llLocalRecentSearch, @NonNull LinearLayout llMainPageSearch,
      @NonNull PopularSearchItemBinding llRecentSearch,
      @NonNull ConstraintLayout llResultPageSearch, @NonNull LinearLayout llSearchFeature,
      @NonNull LinearLayout llSuggestionList, @NonNull RelativeLayout rlSearch,
      @NonNull CustomRecyclerView rvSearchContent, @NonNull CustomRecyclerView rvSearchPackages,
      @NonNull CustomRecyclerView rvSearchReward, @NonNull CustomRecyclerView rvSearchSuggestion,
      @NonNull ShimmerFrameLayout shimmerContenetView,
      @NonNull ShimmerFrameLayout shimmerPackageView,
      @NonNull ShimmerFrameLayout shimmerRewardView,
      @NonNull ShimmerFrameLayout shimmerSuggestionView, @NonNull View tabBottomLine,
      @NonNull CustomTabLayout tabLayoutPage, @NonNull CustomTextView tvContentTitle,
      @NonNull CustomTextView tvRewardsTitle, @NonNull CustomTextView tvSuggestionTitle,
      @NonNull View viewContent, @NonNull View viewPackage, @NonNull ViewPager2 viewPager,
      @NonNull View viewReward) {
    this.rootView = rootView;
    this.bottomSemanticSearch = bottomSemanticSearch;
    this.clPrompt = clPrompt;
    this.cnvSearch = cnvSearch;
    this.cssSemanticSearch = cssSemanticSearch;
    this.etSearch = etSearch;
    this.fakeView = fakeView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivPromptBackground = ivPromptBackground;
    this.llLocalRecentSearch = llLocalRecentSearch;
    this.llMainPageSearch = llMainPageSearch;
    this.llRecentSearch = llRecentSearch;
    this.llResultPageSearch = llResultPageSearch;
    this.llSearchFeature = llSearchFeature;
    this.llSuggestionList = llSuggestionList;
    this.rlSearch = rlSearch;
    this.rvSearchContent = rvSearchContent;
    this.rvSearchPackages = rvSearchPackages;
    this.rvSearchReward = rvSearchReward;
    this.rvSearchSuggestion = rvSearchSuggestion;
    this.shimmerContenetView = shimmerContenetView;
    this.shimmerPackageView = shimmerPackageView;
    this.shimmerRewardView = shimmerRewardView;
    this.shimmerSuggestionView = shimmerSuggestionView;
    this.tabBottomLine = tabBottomLine;
    this.tabLayoutPage = tabLayoutPage;
    this.tvContentTitle = tvContentTitle;
    this.tvRewardsTitle = tvRewardsTitle;
    this.tvSuggestionTitle = tvSuggestionTitle;
    this.viewContent = viewContent;
    this.viewPackage = viewPackage;
    this.viewPager = viewPager;
    this.viewReward = viewReward;
  }

  /**
   * Satisfies ViewBinding and returns the narrower ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
    // would return the parent instead of the new root, and bind would then search the wrong view.
    // Passing parent still lets the root's layout_ attributes become layout params for that parent
    // type.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating itself, so it works on any root built from fragment_search, however that
   * root was inflated.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break this variable names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the throw
    // below. Lookups run in the order written, so only the first absent view is reported. Example:
    // if the layout lacks clPrompt, bottom_semantic_search is found, id becomes R.id.clPrompt, the
    // lookup returns null, and the exception names clPrompt.
    missingId: {
      id = R.id.bottom_semantic_search;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the ID. Its generic return is cast to the declared type on assignment, so a view
      // of an incompatible class under this ID fails with ClassCastException rather than with the
      // missing-view error.
      CustomSemanticSearch bottomSemanticSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSemanticSearch == null) {
        break missingId;
      }

      id = R.id.clPrompt;
      ConstraintLayout clPrompt = ViewBindings.findChildViewById(rootView, id);
      if (clPrompt == null) {
        break missingId;
      }

      id = R.id.cnvSearch;
      CustomNestedScrollView cnvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cnvSearch == null) {
        break missingId;
      }

      id = R.id.cssSemanticSearch;
      CustomSemanticSearch cssSemanticSearch = ViewBindings.findChildViewById(rootView, id);
      if (cssSemanticSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fakeView;
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPromptBackground;
      AppCompatImageView ivPromptBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPromptBackground == null) {
        break missingId;
      }

      id = R.id.llLocalRecentSearch;
      LinearLayout llLocalRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llLocalRecentSearch == null) {
        break missingId;
      }

      id = R.id.llMainPageSearch;
      LinearLayout llMainPageSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMainPageSearch == null) {
        break missingId;
      }

      id = R.id.llRecentSearch;
      // Looked up as plain View because its type is only needed by the nested binding built from
      // it.
      View llRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llRecentSearch == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding as soon as it is found, before the
      // remaining lookups run. The local holds the nested binding, not the raw view, and that
      // binding is what the constructor receives.
      PopularSearchItemBinding binding_llRecentSearch = PopularSearchItemBinding.bind(llRecentSearch);

      id = R.id.llResultPageSearch;
      ConstraintLayout llResultPageSearch = ViewBindings.findChildViewById(rootView, id);
      if (llResultPageSearch == null) {
        break missingId;
      }

      id = R.id.llSearchFeature;
      LinearLayout llSearchFeature = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFeature == null) {
        break missingId;
      }

      id = R.id.llSuggestionList;
      LinearLayout llSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestionList == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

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

      id = R.id.rvSearchSuggestion;
      CustomRecyclerView rvSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSuggestion == null) {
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

      id = R.id.shimmerSuggestionView;
      ShimmerFrameLayout shimmerSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSuggestionView == null) {
        break missingId;
      }

      id = R.id.tabBottomLine;
      View tabBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomLine == null) {
        break missingId;
      }

      id = R.id.tabLayoutPage;
      CustomTabLayout tabLayoutPage = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPage == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      CustomTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardsTitle;
      CustomTextView tvRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggestionTitle;
      CustomTextView tvSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewPackage;
      View viewPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewPackage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Last required ID. Passing this check means every lookup succeeded.
      id = R.id.viewReward;
      View viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout unchecked. bind must therefore be given a root of
      // that type, or it throws ClassCastException even when every child ID is present.
      return new FragmentSearchBinding((ConstraintLayout) rootView, bottomSemanticSearch, clPrompt,
          cnvSearch, cssSemanticSearch, etSearch, fakeView, ivBack, ivClose, ivPromptBackground,
          llLocalRecentSearch, llMainPageSearch, binding_llRecentSearch, llResultPageSearch,
          llSearchFeature, llSuggestionList, rlSearch, rvSearchContent, rvSearchPackages,
          rvSearchReward, rvSearchSuggestion, shimmerContenetView, shimmerPackageView,
          shimmerRewardView, shimmerSuggestionView, tabBottomLine, tabLayoutPage, tvContentTitle,
          tvRewardsTitle, tvSuggestionTitle, viewContent, viewPackage, viewPager, viewReward);
    }
    // getResourceName turns the integer ID into its full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate need not declare or catch
    // it, and a layout that lacks a required view fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
