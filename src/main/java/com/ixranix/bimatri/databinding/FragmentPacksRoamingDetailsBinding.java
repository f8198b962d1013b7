/*
 * Holds typed references to the views of the fragment_packs_roaming_details layout, so callers can
 * reach them without their own id lookups. The static inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up each of the 43 child views by id, in a
 * fixed order, and hands them with the root to the private constructor. A binding object therefore
 * exists only when every listed view was found. The first id that cannot be found stops the
 * lookups and becomes the message of a NullPointerException, and every field is final and set
 * once.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomListPackDetailControl;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.CustomWebViewWrapper;
import com.selvifen.controls.PaymentMethodControlV1;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class FragmentPacksRoamingDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field from here down is a descendant that bind found under rootView. None can be null,
   * because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierPack;

  @NonNull
  public final CustomButton btnLoginTri;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clNestedScroll;

  @NonNull
  public final ConstraintLayout clPaymentJourney;

  @NonNull
  public final ConstraintLayout clTeBus;

  @NonNull
  public final ConstraintLayout clTopImage;

  @NonNull
  public final CustomListPackDetailControl clclPackDetails;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayoutCompat constraint1;

  @NonNull
  public final CustomToastView ctRoamingAlert;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final LottieAnimationView ivAntiProtection;

  @NonNull
  public final ImageView ivDataRollOver;

  @NonNull
  public final AppCompatImageView ivMainRoamingDetail;

  @NonNull
  public final ShapeableImageView ivTeBus;

  @NonNull
  public final LinearLayout llGuestUi;

  @NonNull
  public final LinearLayoutCompat llMoreInfo;

  @NonNull
  public final LinearLayout llPackDetailsContainer;

  @NonNull
  public final LinearLayoutCompat llPackageInfo;

  @NonNull
  public final ConstraintLayout llPacksDetailsPage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout packageShimmer;

  @NonNull
  public final PaymentMethodControlV1 pmc;

  @NonNull
  public final CoordinatorLayout roamingCordLayout;

  @NonNull
  public final ShimmerFrameLayout sfAntiProtection;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerWebView;

  @NonNull
  public final CustomTabLayout tabsHeader;

  @NonNull
  public final CustomMaterialButton tvLearnMore;

  @NonNull
  public final CustomTextView tvOrContinueOptionText;

  /**
   * view1 to view7 are held as plain View, so code using them gets only View methods unless it
   * casts.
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
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The parameter order must match the argument list in bind's return statement, because
   * many parameters share a type (ConstraintLayout, ShimmerFrameLayout, View) and a swap between
   * two of them would still compile.
   */
  private FragmentPacksRoamingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier,
      @NonNull Barrier barrierPack, @NonNull CustomButton btnLoginTri,
      @NonNull ConstraintLayout clBottomActions, @NonNull ConstraintLayout clNestedScroll,
      @NonNull ConstraintLayout clPaymentJourney, @NonNull ConstraintLayout clTeBus,
      @NonNull ConstraintLayout clTopImage,
      @NonNull CustomListPackDetailControl clclPackDetails,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayoutCompat constraint1, @NonNull CustomToastView ctRoamingAlert,
      @NonNull CustomToastView customToastView, @NonNull FrameLayout flNoData,
      @NonNull LottieAnimationView ivAntiProtection, @NonNull ImageView ivDataRollOver,
      @NonNull AppCompatImageView ivMainRoamingDetail, @NonNull ShapeableImageView ivTeBus,
      @NonNull LinearLayout llGuestUi, @NonNull LinearLayoutCompat llMoreInfo,
      @NonNull LinearLayout llPackDetailsContainer, @NonNull LinearLayoutCompat llPackageInfo,
      @NonNull ConstraintLayout llPacksDetailsPage, @NonNull NestedScrollView nestedScrollView,
      @NonNull ShimmerFrameLayout packageShimmer, @NonNull PaymentMethodControlV1 pmc,
      @NonNull CoordinatorLayout roamingCordLayout,
      @NonNull ShimmerFrameLayout sfAntiProtection, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull ShimmerFrameLayout shimmerWebView, @NonNull CustomTabLayout tabsHeader,
      @NonNull CustomMaterialButton tvLearnMore, @NonNull CustomTextView tvOrContinueOptionText,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull CustomWebViewWrapper wvMore, @NonNull CustomWebViewWrapper wvPackInfo) {
    // Plain one-to-one assignments with no checks of their own. Adding a view means keeping a
    // field, a parameter, an assignment and a lookup in bind in step.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.barrierPack = barrierPack;
    this.btnLoginTri = btnLoginTri;
    this.clBottomActions = clBottomActions;
    this.clNestedScroll = clNestedScroll;
    this.clPaymentJourney = clPaymentJourney;
    this.clTeBus = clTeBus;
    this.clTopImage = clTopImage;
    this.clclPackDetails = clclPackDetails;
    this.collapsingToolbar = collapsingToolbar;
    this.constraint1 = constraint1;
    this.ctRoamingAlert = ctRoamingAlert;
    this.customToastView = customToastView;
    this.flNoData = flNoData;
    this.ivAntiProtection = ivAntiProtection;
    this.ivDataRollOver = ivDataRollOver;
    this.ivMainRoamingDetail = ivMainRoamingDetail;
    this.ivTeBus = ivTeBus;
    this.llGuestUi = llGuestUi;
    this.llMoreInfo = llMoreInfo;
    this.llPackDetailsContainer = llPackDetailsContainer;
    this.llPackageInfo = llPackageInfo;
    this.llPacksDetailsPage = llPacksDetailsPage;
    this.nestedScrollView = nestedScrollView;
    this.packageShimmer = packageShimmer;
    this.pmc = pmc;
    this.roamingCordLayout = roamingCordLayout;
    this.sfAntiProtection = sfAntiProtection;
    this.shimmerViewIcon = shimmerViewIcon;
    this.shimmerWebView = shimmerWebView;
    this.tabsHeader = tabsHeader;
    this.tvLearnMore = tvLearnMore;
    this.tvOrContinueOptionText = tvOrContinueOptionText;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentPacksRoamingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes are not turned into LayoutParams
    // and nothing is attached, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacksRoamingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from parent
    // while still returning the layout's own root. With true, inflate would return parent instead,
    // and bind would then look up views on the wrong object.
    View root = inflater.inflate(R.layout.fragment_packs_roaming_details, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, and its lookups search only below root, so attaching does
    // not change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentPacksRoamingDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // Every failed lookup jumps to one shared error path after this labelled block. Reaching the
    // return inside the block means all 43 views were found.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if both barrier and wvPackInfo were absent, the break at the barrier check leaves
      // id at R.id.barrier. The message then names barrier, and wvPackInfo is never looked up.
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. The result takes the type of the declared variable, so a view of another class
      // under this id fails with a ClassCastException rather than a break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierPack;
      Barrier barrierPack = ViewBindings.findChildViewById(rootView, id);
      if (barrierPack == null) {
        break missingId;
      }

      id = R.id.btnLoginTri;
      CustomButton btnLoginTri = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginTri == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clNestedScroll;
      ConstraintLayout clNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (clNestedScroll == null) {
        break missingId;
      }

      id = R.id.clPaymentJourney;
      ConstraintLayout clPaymentJourney = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentJourney == null) {
        break missingId;
      }

      id = R.id.clTeBus;
      ConstraintLayout clTeBus = ViewBindings.findChildViewById(rootView, id);
      if (clTeBus == null) {
        break missingId;
      }

      id = R.id.clTopImage;
      ConstraintLayout clTopImage = ViewBindings.findChildViewById(rootView, id);
      if (clTopImage == null) {
        break missingId;
      }

      id = R.id.clclPackDetails;
      CustomListPackDetailControl clclPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (clclPackDetails == null) {
        break missingId;
      }

      // The layout id here is collapsing_toolbar, which differs from the field name. A rename in
      // the layout must change this reference, not the field.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constraint1;
      LinearLayoutCompat constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.ctRoamingAlert;
      CustomToastView ctRoamingAlert = ViewBindings.findChildViewById(rootView, id);
      if (ctRoamingAlert == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.flNoData;
      FrameLayout flNoData = ViewBindings.findChildViewById(rootView, id);
      if (flNoData == null) {
        break missingId;
      }

      id = R.id.ivAntiProtection;
      LottieAnimationView ivAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiProtection == null) {
        break missingId;
      }

      id = R.id.ivDataRollOver;
      ImageView ivDataRollOver = ViewBindings.findChildViewById(rootView, id);
      if (ivDataRollOver == null) {
        break missingId;
      }

      id = R.id.ivMainRoamingDetail;
      AppCompatImageView ivMainRoamingDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRoamingDetail == null) {
        break missingId;
      }

      id = R.id.ivTeBus;
      ShapeableImageView ivTeBus = ViewBindings.findChildViewById(rootView, id);
      if (ivTeBus == null) {
        break missingId;
      }

      id = R.id.llGuestUi;
      LinearLayout llGuestUi = ViewBindings.findChildViewById(rootView, id);
      if (llGuestUi == null) {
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
      ConstraintLayout llPacksDetailsPage = ViewBindings.findChildViewById(rootView, id);
      if (llPacksDetailsPage == null) {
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

      id = R.id.pmc;
      PaymentMethodControlV1 pmc = ViewBindings.findChildViewById(rootView, id);
      if (pmc == null) {
        break missingId;
      }

      id = R.id.roamingCordLayout;
      CoordinatorLayout roamingCordLayout = ViewBindings.findChildViewById(rootView, id);
      if (roamingCordLayout == null) {
        break missingId;
      }

      id = R.id.sfAntiProtection;
      ShimmerFrameLayout sfAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiProtection == null) {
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

      // These seven lookups need only a View, so any element type carrying these ids passes.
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

      id = R.id.wvPackInfo;
      CustomWebViewWrapper wvPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvPackInfo == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException if the layout's root
      // element is not a ConstraintLayout. The arguments follow the constructor's parameter order
      // exactly.
      return new FragmentPacksRoamingDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          barrier, barrierPack, btnLoginTri, clBottomActions, clNestedScroll, clPaymentJourney,
          clTeBus, clTopImage, clclPackDetails, collapsingToolbar, constraint1, ctRoamingAlert,
          customToastView, flNoData, ivAntiProtection, ivDataRollOver, ivMainRoamingDetail, ivTeBus,
          llGuestUi, llMoreInfo, llPackDetailsContainer, llPackageInfo, llPacksDetailsPage,
          nestedScrollView, packageShimmer, pmc, roamingCordLayout, sfAntiProtection,
          shimmerViewIcon, shimmerWebView, tabsHeader, tvLearnMore, tvOrContinueOptionText, view1,
          view2, view3, view4, view5, view6, view7, wvMore, wvPackInfo);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // package, type and entry name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
