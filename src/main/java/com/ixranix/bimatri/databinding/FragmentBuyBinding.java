/*
 * Gives typed access to the views of the fragment_buy layout, whose root is a SwipeRefreshLayout.
 * inflate builds the view tree and passes its top view to bind, which can also be used on a tree
 * inflated elsewhere. bind checks twenty-nine child views by ID, one by one in a fixed order, and
 * turns the three included layouts into nested bindings as it meets them. Only after every lookup
 * succeeds does it call the private constructor. Views are searched for once here, and later
 * access goes straight through the fields.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.ContextualControl;
import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.BuyCustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Every field is final and assigned once by the private constructor, so an instance exists only
 * when bind has found every view.
 */
public final class FragmentBuyBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns typed as SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomMaterialButton btnReactivateNumber;

  @NonNull
  public final ContextualControl cccMain;

  @NonNull
  public final ConstraintLayout clBuyDashboard;

  @NonNull
  public final ConstraintLayout constraintSubCategory;

  /**
   * Nested binding for one included toolbar. sliderView is a second, separate binding of the same
   * type over a different view, so the two toolbars' views are not shared.
   */
  @NonNull
  public final LayoutToolbarBinding dashBoardView;

  @NonNull
  public final CustomHorizontalScrollView hslScroll;

  @NonNull
  public final CustomHorizontalScrollView hslSubCategory;

  @NonNull
  public final View ignore;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView ivMainBuy;

  @NonNull
  public final LinearLayout llBuyContainer;

  @NonNull
  public final LinearLayout llSingleContainer;

  /**
   * Nested binding for the included no-data layout; its views are reached through it.
   */
  @NonNull
  public final LayoutNoDataFoundBinding mainNoData;

  @NonNull
  public final BuyCustomFilterLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterResult;

  @NonNull
  public final RelativeLayout rlSubCategory;

  @NonNull
  public final CustomRecyclerView rvAppliedFilterList;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final LayoutToolbarBinding sliderView;

  @NonNull
  public final LinearLayout slidingView;

  /**
   * Same object as rootView, exposed a second time under this name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTabLayout tlCategory;

  @NonNull
  public final CustomTabLayout tlSubCategory;

  @NonNull
  public final CustomTextView tvRAPDesc;

  @NonNull
  public final CustomTextView tvRAPTitle;

  @NonNull
  public final MaterialCardView tvReActivatePrepaid;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvSearchData;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final ViewPager2 vpBuy;

  /**
   * Parameters are positional, and many share a type, such as the two toolbar bindings, the two
   * CustomTabLayouts and the four CustomTextViews. A swap among those in the call inside bind
   * would still compile but would bind fields to the wrong views.
   */
  private FragmentBuyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomMaterialButton btnReactivateNumber, @NonNull ContextualControl cccMain,
      @NonNull ConstraintLayout clBuyDashboard, @NonNull ConstraintLayout constraintSubCategory,
      @NonNull LayoutToolbarBinding dashBoardView,
      @NonNull CustomHorizontalScrollView hslScroll,
      @NonNull CustomHorizontalScrollView hslSubCategory, @NonNull View ignore,
      @NonNull AppCompatImageView ivClose, @NonNull LottieAnimationView ivMainBuy,
      @NonNull LinearLayout llBuyContainer, @NonNull LinearLayout llSingleContainer,
      @NonNull LayoutNoDataFoundBinding mainNoData, @NonNull BuyCustomFilterLayout rlFilter,
      @NonNull RelativeLayout rlFilterResult, @NonNull RelativeLayout rlSubCategory,
      @NonNull CustomRecyclerView rvAppliedFilterList, @NonNull CustomNestedScrollView scrollView,
      @NonNull LayoutToolbarBinding sliderView, @NonNull LinearLayout slidingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomTabLayout tlCategory,
      @NonNull CustomTabLayout tlSubCategory, @NonNull CustomTextView tvRAPDesc,
      @NonNull CustomTextView tvRAPTitle, @NonNull MaterialCardView tvReActivatePrepaid,
      @NonNull CustomTextView tvReset, @NonNull CustomTextView tvSearchData,
      @NonNull View viewStatus, @NonNull ViewPager2 vpBuy) {
    // Plain assignments with no checks; non-null values come from bind, the only caller of this
    // private constructor.
    this.rootView = rootView;
    this.btnReactivateNumber = btnReactivateNumber;
    this.cccMain = cccMain;
    this.clBuyDashboard = clBuyDashboard;
    this.constraintSubCategory = constraintSubCategory;
    this.dashBoardView = dashBoardView;
    this.hslScroll = hslScroll;
    this.hslSubCategory = hslSubCategory;
    this.ignore = ignore;
    this.ivClose = ivClose;
    this.ivMainBuy = ivMainBuy;
    this.llBuyContainer = llBuyContainer;
    this.llSingleContainer = llSingleContainer;
    this.mainNoData = mainNoData;
    this.rlFilter = rlFilter;
    this.rlFilterResult = rlFilterResult;
    this.rlSubCategory = rlSubCategory;
    this.rvAppliedFilterList = rvAppliedFilterList;
    this.scrollView = scrollView;
    this.sliderView = sliderView;
    this.slidingView = slidingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlCategory = tlCategory;
    this.tlSubCategory = tlSubCategory;
    this.tvRAPDesc = tvRAPDesc;
    this.tvRAPTitle = tvRAPTitle;
    this.tvReActivatePrepaid = tvReActivatePrepaid;
    this.tvReset = tvReset;
    this.tvSearchData = tvSearchData;
    this.viewStatus = viewStatus;
    this.vpBuy = vpBuy;
  }

  /**
   * Returns the same object as swipeRefreshLayout.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Inflating with attach set would return parent instead of
    // the SwipeRefreshLayout root, and bind would then work on the wrong view.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Lookup order decides what is reported when several views are missing. For example, if both
      // tvReset and vpBuy are absent, the break happens at tvReset and the message names it.
      id = R.id.btnReactivateNumber;
      CustomMaterialButton btnReactivateNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivateNumber == null) {
        break missingId;
      }

      id = R.id.cccMain;
      ContextualControl cccMain = ViewBindings.findChildViewById(rootView, id);
      if (cccMain == null) {
        break missingId;
      }

      id = R.id.clBuyDashboard;
      ConstraintLayout clBuyDashboard = ViewBindings.findChildViewById(rootView, id);
      if (clBuyDashboard == null) {
        break missingId;
      }

      id = R.id.constraintSubCategory;
      ConstraintLayout constraintSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubCategory == null) {
        break missingId;
      }

      id = R.id.dashBoardView;
      // Includes are first found as plain Views and then handed to the nested binding's bind.
      View dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out directly, bypassing the missing-ID
      // message below.
      LayoutToolbarBinding binding_dashBoardView = LayoutToolbarBinding.bind(dashBoardView);

      id = R.id.hslScroll;
      CustomHorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.hslSubCategory;
      CustomHorizontalScrollView hslSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (hslSubCategory == null) {
        break missingId;
      }

      // Required like every other lookup, so a layout without this ID fails bind.
      id = R.id.ignore;
      View ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMainBuy;
      // The lookup result is cast to the declared type at this assignment. A view of another type
      // under this ID fails with ClassCastException rather than the missing-ID error.
      LottieAnimationView ivMainBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBuy == null) {
        break missingId;
      }

      id = R.id.llBuyContainer;
      LinearLayout llBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyContainer == null) {
        break missingId;
      }

      id = R.id.llSingleContainer;
      LinearLayout llSingleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSingleContainer == null) {
        break missingId;
      }

      id = R.id.mainNoData;
      View mainNoData = ViewBindings.findChildViewById(rootView, id);
      if (mainNoData == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_mainNoData = LayoutNoDataFoundBinding.bind(mainNoData);

      id = R.id.rlFilter;
      BuyCustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlFilterResult;
      RelativeLayout rlFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterResult == null) {
        break missingId;
      }

      id = R.id.rlSubCategory;
      RelativeLayout rlSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlSubCategory == null) {
        break missingId;
      }

      id = R.id.rvAppliedFilterList;
      CustomRecyclerView rvAppliedFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppliedFilterList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sliderView;
      View sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }
      // A second, independent LayoutToolbarBinding over a different included view than
      // dashBoardView.
      LayoutToolbarBinding binding_sliderView = LayoutToolbarBinding.bind(sliderView);

      id = R.id.slidingView;
      LinearLayout slidingView = ViewBindings.findChildViewById(rootView, id);
      if (slidingView == null) {
        break missingId;
      }

      // The root itself, not a lookup; a root of another type throws ClassCastException here.
      // Because this cast runs after twenty lookups, a wrong root type is only detected when all
      // of those views exist.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tlCategory;
      CustomTabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tlSubCategory;
      CustomTabLayout tlSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlSubCategory == null) {
        break missingId;
      }

      id = R.id.tvRAPDesc;
      CustomTextView tvRAPDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRAPDesc == null) {
        break missingId;
      }

      id = R.id.tvRAPTitle;
      CustomTextView tvRAPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRAPTitle == null) {
        break missingId;
      }

      id = R.id.tvReActivatePrepaid;
      MaterialCardView tvReActivatePrepaid = ViewBindings.findChildViewById(rootView, id);
      if (tvReActivatePrepaid == null) {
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

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Last lookup; once it passes, no break is possible and the instance is built.
      id = R.id.vpBuy;
      ViewPager2 vpBuy = ViewBindings.findChildViewById(rootView, id);
      if (vpBuy == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. rootView is cast again here and also
      // passed as swipeRefreshLayout, so both fields point at the same view.
      return new FragmentBuyBinding((SwipeRefreshLayout) rootView, btnReactivateNumber, cccMain,
          clBuyDashboard, constraintSubCategory, binding_dashBoardView, hslScroll, hslSubCategory,
          ignore, ivClose, ivMainBuy, llBuyContainer, llSingleContainer, binding_mainNoData,
          rlFilter, rlFilterResult, rlSubCategory, rvAppliedFilterList, scrollView,
          binding_sliderView, slidingView, swipeRefreshLayout, tlCategory, tlSubCategory,
          tvRAPDesc, tvRAPTitle, tvReActivatePrepaid, tvReset, tvSearchData, viewStatus, vpBuy);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into the full name, of
    // the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
