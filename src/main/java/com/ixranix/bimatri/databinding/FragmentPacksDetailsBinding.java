/*
 * Gives typed access to the views of the fragment_packs_details layout, so callers can use them
 * without repeating id lookups. Both inflate overloads expand that layout and pass its root to
 * bind. bind looks up 41 child ids one after another and builds an instance only when every lookup
 * succeeds. If any lookup fails, bind throws and names the missing id. Callers therefore either
 * get an object whose fields are all filled, or an exception and no object.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomListCardLayout;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.CustomWebViewWrapper;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

/**
 * Every field is final and set once in the private constructor, so an instance always points at
 * the same views. Inflating the layout again means creating a new binding.
 */
public final class FragmentPacksDetailsBinding implements ViewBinding {
  /**
   * The layout's own root, as received by bind and cast there. getRoot returns this view, and
   * every other field is a descendant found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every child field is non-null by construction: bind breaks out before calling the constructor
   * whenever any lookup returns null. Code using these fields needs no null checks for as long as
   * it holds this binding.
   */
  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomButton btnLoginTri;

  @NonNull
  public final CustomCheckbox cbTermsAndConditions;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clCounter;

  @NonNull
  public final ConstraintLayout clTeBus;

  @NonNull
  public final CustomListCardLayout clclPackDetails;

  @NonNull
  public final LinearLayoutCompat constraint1;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final ImageView ivDataRollOver;

  @NonNull
  public final ShapeableImageView ivTeBus;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llGuestUi;

  @NonNull
  public final LinearLayout llLoginUi;

  @NonNull
  public final LinearLayoutCompat llMoreInfo;

  @NonNull
  public final LinearLayout llPackDetailsContainer;

  @NonNull
  public final LinearLayoutCompat llPackageInfo;

  @NonNull
  public final LinearLayout llPacksDetailsPage;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout packageShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerWebView;

  @NonNull
  public final CustomTabLayout tabsHeader;

  @NonNull
  public final CustomTextView tvGift;

  @NonNull
  public final CustomMaterialButton tvGopay;

  @NonNull
  public final CustomTextView tvLOEndsIn;

  @NonNull
  public final CustomTextView tvLOText;

  @NonNull
  public final CustomTextView tvLOTime;

  @NonNull
  public final CustomMaterialButton tvLearnMore;

  @NonNull
  public final CustomTextView tvOrContinueOptionText;

  @NonNull
  public final CustomTextView tvTermsAndConditionText;

  /**
   * view1 to view7 are typed as plain View. The matching lookups in bind accept a view of any
   * class carrying those ids, and callers get only View methods without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final CustomWebViewWrapper wvMore;

  @NonNull
  public final CustomWebViewWrapper wvPackInfo;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the field
   * list in bind's single constructor call. Swapping two arguments of the same type, such as two
   * CustomTextView or two View values, would still compile but bind the wrong views.
   */
  private FragmentPacksDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnContinue, @NonNull CustomButton btnLoginTri,
      @NonNull CustomCheckbox cbTermsAndConditions, @NonNull ConstraintLayout clBottomActions,
      @NonNull ConstraintLayout clCounter, @NonNull ConstraintLayout clTeBus,
      @NonNull CustomListCardLayout clclPackDetails, @NonNull LinearLayoutCompat constraint1,
      @NonNull CustomToastView customToastView, @NonNull ImageView ivDataRollOver,
      @NonNull ShapeableImageView ivTeBus, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llGuestUi, @NonNull LinearLayout llLoginUi,
      @NonNull LinearLayoutCompat llMoreInfo, @NonNull LinearLayout llPackDetailsContainer,
      @NonNull LinearLayoutCompat llPackageInfo, @NonNull LinearLayout llPacksDetailsPage,
      @NonNull LinearLayout llTermsCondition, @NonNull NestedScrollView nestedScrollView,
      @NonNull ShimmerFrameLayout packageShimmer, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull ShimmerFrameLayout shimmerWebView, @NonNull CustomTabLayout tabsHeader,
      @NonNull CustomTextView tvGift, @NonNull CustomMaterialButton tvGopay,
      @NonNull CustomTextView tvLOEndsIn, @NonNull CustomTextView tvLOText,
      @NonNull CustomTextView tvLOTime, @NonNull CustomMaterialButton tvLearnMore,
      @NonNull CustomTextView tvOrContinueOptionText,
      @NonNull CustomTextView tvTermsAndConditionText, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull CustomWebViewWrapper wvMore,
      @NonNull CustomWebViewWrapper wvPackInfo) {
    // Plain one-to-one copying with no checks. The non-null guarantee comes entirely from bind
    // having tested each value before this call.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLoginTri = btnLoginTri;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.clBottomActions = clBottomActions;
    this.clCounter = clCounter;
    this.clTeBus = clTeBus;
    this.clclPackDetails = clclPackDetails;
    this.constraint1 = constraint1;
    this.customToastView = customToastView;
    this.ivDataRollOver = ivDataRollOver;
    this.ivTeBus = ivTeBus;
    this.llActions = llActions;
    this.llGuestUi = llGuestUi;
    this.llLoginUi = llLoginUi;
    this.llMoreInfo = llMoreInfo;
    this.llPackDetailsContainer = llPackDetailsContainer;
    this.llPackageInfo = llPackageInfo;
    this.llPacksDetailsPage = llPacksDetailsPage;
    this.llTermsCondition = llTermsCondition;
    this.nestedScrollView = nestedScrollView;
    this.packageShimmer = packageShimmer;
    this.shimmerViewIcon = shimmerViewIcon;
    this.shimmerWebView = shimmerWebView;
    this.tabsHeader = tabsHeader;
    this.tvGift = tvGift;
    this.tvGopay = tvGopay;
    this.tvLOEndsIn = tvLOEndsIn;
    this.tvLOText = tvLOText;
    this.tvLOTime = tvLOTime;
    this.tvLearnMore = tvLearnMore;
    this.tvOrContinueOptionText = tvOrContinueOptionText;
    this.tvTermsAndConditionText = tvTermsAndConditionText;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.wvMore = wvMore;
    this.wvPackInfo = wvPackInfo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint-layout
   * methods on the root without casting. It returns the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The layout is inflated with no parent to resolve its root
   * layout parameters against, and the returned root is attached to nothing until the caller adds
   * it somewhere.
   */
  @NonNull
  public static FragmentPacksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build root layout parameters suited to it.
    // attachToRoot is still false because with true, inflate would return the parent instead of
    // the layout root. bind would then search the wrong view and cast the parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_packs_details, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, the addView call
    // fails with a NullPointerException. Adding the view by hand here matches the attachToRoot
    // effect while keeping root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing-view failure can leave the inflated
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPacksDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after the block can still read it. At any
    // break, it holds the id of the lookup that just returned null.
    int id;
    // Each break leaves this block immediately, skipping the remaining lookups and the return, and
    // control reaches the throw below. Only the first missing id in this order is reported.
    // Example: if btnContinue is found but btnLoginTri is absent, id is R.id.btnLoginTri at the
    // break, and the message names btnLoginTri even if later views are also missing.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById is generic and returns whatever view carries the id, so the cast to the
      // declared type happens at this assignment. A view with this id but an incompatible class
      // fails with ClassCastException here, not through the missing-view path.
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLoginTri;
      CustomButton btnLoginTri = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginTri == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: set id first, then search, then break on null.
      // Setting id before the search keeps the error message correct; if it were set afterwards, a
      // failure would report the previous id.
      id = R.id.cbTermsAndConditions;
      CustomCheckbox cbTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clCounter;
      ConstraintLayout clCounter = ViewBindings.findChildViewById(rootView, id);
      if (clCounter == null) {
        break missingId;
      }

      id = R.id.clTeBus;
      ConstraintLayout clTeBus = ViewBindings.findChildViewById(rootView, id);
      if (clTeBus == null) {
        break missingId;
      }

      id = R.id.clclPackDetails;
      CustomListCardLayout clclPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (clclPackDetails == null) {
        break missingId;
      }

      id = R.id.constraint1;
      LinearLayoutCompat constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.ivDataRollOver;
      ImageView ivDataRollOver = ViewBindings.findChildViewById(rootView, id);
      if (ivDataRollOver == null) {
        break missingId;
      }

      id = R.id.ivTeBus;
      ShapeableImageView ivTeBus = ViewBindings.findChildViewById(rootView, id);
      if (ivTeBus == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llGuestUi;
      LinearLayout llGuestUi = ViewBindings.findChildViewById(rootView, id);
      if (llGuestUi == null) {
        break missingId;
      }

      id = R.id.llLoginUi;
      LinearLayout llLoginUi = ViewBindings.findChildViewById(rootView, id);
      if (llLoginUi == null) {
        break missingId;
      }

      id = R.id.llMoreInfo;
      LinearLayoutCompat llMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfo == null) {
        break missingId;
      }

      id = R.id.llPackDetailsContainer;
      LinearLayout llPackDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackDetailsContainer == null) {
        break missingId;
      }

      id = R.id.llPackageInfo;
      LinearLayoutCompat llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      id = R.id.llPacksDetailsPage;
      LinearLayout llPacksDetailsPage = ViewBindings.findChildViewById(rootView, id);
      if (llPacksDetailsPage == null) {
        break missingId;
      }

      id = R.id.llTermsCondition;
      LinearLayout llTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.packageShimmer;
      ShimmerFrameLayout packageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (packageShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.shimmerWebView;
      ShimmerFrameLayout shimmerWebView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWebView == null) {
        break missingId;
      }

      id = R.id.tabsHeader;
      CustomTabLayout tabsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabsHeader == null) {
        break missingId;
      }

      id = R.id.tvGift;
      CustomTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGopay;
      CustomMaterialButton tvGopay = ViewBindings.findChildViewById(rootView, id);
      if (tvGopay == null) {
        break missingId;
      }

      id = R.id.tvLOEndsIn;
      CustomTextView tvLOEndsIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLOEndsIn == null) {
        break missingId;
      }

      id = R.id.tvLOText;
      CustomTextView tvLOText = ViewBindings.findChildViewById(rootView, id);
      if (tvLOText == null) {
        break missingId;
      }

      id = R.id.tvLOTime;
      CustomTextView tvLOTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLOTime == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      CustomMaterialButton tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvOrContinueOptionText;
      CustomTextView tvOrContinueOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrContinueOptionText == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionText;
      CustomTextView tvTermsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionText == null) {
        break missingId;
      }

      // Because the declared type here is View, this lookup and the six after it cannot fail on
      // class, only on absence.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.wvMore;
      CustomWebViewWrapper wvMore = ViewBindings.findChildViewById(rootView, id);
      if (wvMore == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all 41 child ids were
      // found under rootView.
      id = R.id.wvPackInfo;
      CustomWebViewWrapper wvPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvPackInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout. No lookup checks
      // this, so a different root class fails here with ClassCastException instead of the
      // missing-view message. The argument list must stay in the same order as the constructor's
      // parameters.
      return new FragmentPacksDetailsBinding((ConstraintLayout) rootView, btnContinue, btnLoginTri,
          cbTermsAndConditions, clBottomActions, clCounter, clTeBus, clclPackDetails, constraint1,
          customToastView, ivDataRollOver, ivTeBus, llActions, llGuestUi, llLoginUi, llMoreInfo,
          llPackDetailsContainer, llPackageInfo, llPacksDetailsPage, llTermsCondition,
          nestedScrollView, packageShimmer, shimmerViewIcon, shimmerWebView, tabsHeader, tvGift,
          tvGopay, tvLOEndsIn, tvLOText, tvLOTime, tvLearnMore, tvOrContinueOptionText,
          tvTermsAndConditionText, view1, view2, view3, view4, view5, view6, view7, wvMore,
          wvPackInfo);
    }
    // getResourceName gives the full name, for example "com.ixranix.bimatri:id/wvPackInfo", so the
    // message shows which view is absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
