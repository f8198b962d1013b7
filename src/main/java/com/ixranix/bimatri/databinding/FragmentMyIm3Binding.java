/*
 * Holds typed references to the views of the fragment_my_im3 layout, so callers reach them through
 * fields instead of repeated id lookups. Control runs from inflate, which builds the view tree
 * from R.layout.fragment_my_im3 and can attach it to a parent. It then passes to bind, which looks
 * up each required child by id, wraps two subtrees in LayoutToolbarBinding objects and hands
 * everything to the private constructor. Every field is final and set once. If any looked-up id is
 * absent, bind throws a NullPointerException naming that id, so it never returns a partly filled
 * binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.ContextualControl;
import com.selvifen.controls.CustomBalance;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * getRoot meets the ViewBinding contract, so code that only knows ViewBinding can still reach the
 * root view.
 */
public final class FragmentMyIm3Binding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to SwipeRefreshLayout, so the layout's
   * top element must be one, and the swipeRefreshLayout field holds this same object.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomMaterialButton btnReactivateNumber;

  @NonNull
  public final ConstraintLayout c0lRoot;

  @NonNull
  public final CustomBalance cbBalance;

  @NonNull
  public final CustomBalance cbImPoints;

  @NonNull
  public final CustomBalance cbQuota;

  @NonNull
  public final ContextualControl cccMain;

  @NonNull
  public final ConstraintLayout clDashboard;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clPlatinumFamDetail;

  @NonNull
  public final ConstraintLayout clRoamingDetail;

  @NonNull
  public final CustomToastView ctvRoamingToast;

  /**
   * Not a view but a nested LayoutToolbarBinding built over the view found under the dashBoardView
   * id; that subtree's children are reached through the nested binding's fields.
   */
  @NonNull
  public final LayoutToolbarBinding dashBoardView;

  @NonNull
  public final ShimmerFrameLayout homeShimmerView;

  @NonNull
  public final LottieAnimationView ivAntiProtection;

  @NonNull
  public final LottieAnimationView ivMainHome;

  @NonNull
  public final AppCompatImageView ivPlatinumFam;

  @NonNull
  public final AppCompatImageView ivPlatinumFamArrow;

  @NonNull
  public final AppCompatImageView ivRoam;

  @NonNull
  public final AppCompatImageView ivRoamArrow;

  @NonNull
  public final LinearLayout llFloating;

  @NonNull
  public final LinearLayout llMain3Container;

  @NonNull
  public final LinearLayout llMainDashboard;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout llMyIm3Container;

  @NonNull
  public final LinearLayout llProtection;

  @NonNull
  public final LinearLayout llSingleContainer;

  @NonNull
  public final LinearLayout llTBWOContainer;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout sflPlatinumFam;

  @NonNull
  public final ShimmerFrameLayout sflProtection;

  @NonNull
  public final ShimmerFrameLayout sflRoam;

  /**
   * Second LayoutToolbarBinding, built the same way as dashBoardView but over the view under the
   * sliderView id, so the two are separate instances over separate views.
   */
  @NonNull
  public final LayoutToolbarBinding sliderView;

  @NonNull
  public final LinearLayout slidingView;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found by id, so both fields
   * always refer to one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvPlatinumFam;

  @NonNull
  public final CustomTextView tvPlatinumFamValidity;

  @NonNull
  public final CustomTextView tvRAPDesc;

  @NonNull
  public final CustomTextView tvRAPTitle;

  /**
   * Holds a MaterialCardView, so only card and container methods apply to it, not text-view ones.
   */
  @NonNull
  public final MaterialCardView tvReActivatePrepaid;

  @NonNull
  public final CustomTextView tvReload;

  @NonNull
  public final CustomTextView tvRoamingPack;

  @NonNull
  public final CustomTextView tvRoamingValidity;

  /**
   * These four are declared as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewBalance;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewQuota;

  @NonNull
  public final View viewStatus;

  /**
   * Private so that only bind, after it has found every view, can create an instance; the argument
   * list in bind must match these parameters position by position, since many neighbouring
   * parameters share a type and a swapped pair would still compile.
   */
  private FragmentMyIm3Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomMaterialButton btnReactivateNumber, @NonNull ConstraintLayout c0lRoot,
      @NonNull CustomBalance cbBalance, @NonNull CustomBalance cbImPoints,
      @NonNull CustomBalance cbQuota, @NonNull ContextualControl cccMain,
      @NonNull ConstraintLayout clDashboard, @NonNull ConstraintLayout clError,
      @NonNull ConstraintLayout clPlatinumFamDetail, @NonNull ConstraintLayout clRoamingDetail,
      @NonNull CustomToastView ctvRoamingToast, @NonNull LayoutToolbarBinding dashBoardView,
      @NonNull ShimmerFrameLayout homeShimmerView, @NonNull LottieAnimationView ivAntiProtection,
      @NonNull LottieAnimationView ivMainHome, @NonNull AppCompatImageView ivPlatinumFam,
      @NonNull AppCompatImageView ivPlatinumFamArrow, @NonNull AppCompatImageView ivRoam,
      @NonNull AppCompatImageView ivRoamArrow, @NonNull LinearLayout llFloating,
      @NonNull LinearLayout llMain3Container, @NonNull LinearLayout llMainDashboard,
      @NonNull LinearLayout llMainView, @NonNull LinearLayout llMyIm3Container,
      @NonNull LinearLayout llProtection, @NonNull LinearLayout llSingleContainer,
      @NonNull LinearLayout llTBWOContainer, @NonNull CustomNestedScrollView scrollView,
      @NonNull ShimmerFrameLayout sflPlatinumFam, @NonNull ShimmerFrameLayout sflProtection,
      @NonNull ShimmerFrameLayout sflRoam, @NonNull LayoutToolbarBinding sliderView,
      @NonNull LinearLayout slidingView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvHeader,
      @NonNull CustomTextView tvPlatinumFam, @NonNull CustomTextView tvPlatinumFamValidity,
      @NonNull CustomTextView tvRAPDesc, @NonNull CustomTextView tvRAPTitle,
      @NonNull MaterialCardView tvReActivatePrepaid, @NonNull CustomTextView tvReload,
      @NonNull CustomTextView tvRoamingPack, @NonNull CustomTextView tvRoamingValidity,
      @NonNull View viewBalance, @NonNull View viewEmpty, @NonNull View viewQuota,
      @NonNull View viewStatus) {
    // Plain assignments with no checks: the non-null guarantee of each field rests on bind having
    // tested every lookup before calling here.
    this.rootView = rootView;
    this.btnReactivateNumber = btnReactivateNumber;
    this.c0lRoot = c0lRoot;
    this.cbBalance = cbBalance;
    this.cbImPoints = cbImPoints;
    this.cbQuota = cbQuota;
    this.cccMain = cccMain;
    this.clDashboard = clDashboard;
    this.clError = clError;
    this.clPlatinumFamDetail = clPlatinumFamDetail;
    this.clRoamingDetail = clRoamingDetail;
    this.ctvRoamingToast = ctvRoamingToast;
    this.dashBoardView = dashBoardView;
    this.homeShimmerView = homeShimmerView;
    this.ivAntiProtection = ivAntiProtection;
    this.ivMainHome = ivMainHome;
    this.ivPlatinumFam = ivPlatinumFam;
    this.ivPlatinumFamArrow = ivPlatinumFamArrow;
    this.ivRoam = ivRoam;
    this.ivRoamArrow = ivRoamArrow;
    this.llFloating = llFloating;
    this.llMain3Container = llMain3Container;
    this.llMainDashboard = llMainDashboard;
    this.llMainView = llMainView;
    this.llMyIm3Container = llMyIm3Container;
    this.llProtection = llProtection;
    this.llSingleContainer = llSingleContainer;
    this.llTBWOContainer = llTBWOContainer;
    this.scrollView = scrollView;
    this.sflPlatinumFam = sflPlatinumFam;
    this.sflProtection = sflProtection;
    this.sflRoam = sflRoam;
    this.sliderView = sliderView;
    this.slidingView = slidingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvPlatinumFam = tvPlatinumFam;
    this.tvPlatinumFamValidity = tvPlatinumFamValidity;
    this.tvRAPDesc = tvRAPDesc;
    this.tvRAPTitle = tvRAPTitle;
    this.tvReActivatePrepaid = tvReActivatePrepaid;
    this.tvReload = tvReload;
    this.tvRoamingPack = tvRoamingPack;
    this.tvRoamingValidity = tvRoamingValidity;
    this.viewBalance = viewBalance;
    this.viewEmpty = viewEmpty;
    this.viewQuota = viewQuota;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the SwipeRefreshLayout at the top of the tree, the single view that represents the
   * whole layout to a caller.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; without a parent the inflater cannot
   * build LayoutParams for the root, so the root's layout_ attributes are not applied at this
   * point.
   */
  @NonNull
  public static FragmentMyIm3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyIm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes; attachToRoot stays false so that inflate returns the layout's own root rather
    // than the parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.fragment_my_im3, parent, false);
    // Attaching is done by hand after inflating; a true attachToParent needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so with attachToParent true the returned object refers to
    // views already placed in the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; rootView must be a SwipeRefreshLayout,
   * otherwise the cast partway through throws ClassCastException, provided no earlier lookup has
   * failed first.
   */
  @NonNull
  public static FragmentMyIm3Binding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The id variable always holds the id most recently tried, so when a check breaks out of this
    // labelled block it still names the view that failed; for example, if cbQuota is absent, id
    // equals R.id.cbQuota at the break and the exception message names that resource.
    missingId: {
      id = R.id.btnReactivateNumber;
      // findChildViewById returns null rather than throwing when the id is absent; its generic
      // result is assigned straight to the declared type, so a view of a different class under
      // this id would fail with ClassCastException here rather than give null.
      CustomMaterialButton btnReactivateNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivateNumber == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are absent only the first in this
      // sequence is reported and the later ones are never examined.
      id = R.id.c0lRoot;
      ConstraintLayout c0lRoot = ViewBindings.findChildViewById(rootView, id);
      if (c0lRoot == null) {
        break missingId;
      }

      id = R.id.cbBalance;
      CustomBalance cbBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbBalance == null) {
        break missingId;
      }

      id = R.id.cbImPoints;
      CustomBalance cbImPoints = ViewBindings.findChildViewById(rootView, id);
      if (cbImPoints == null) {
        break missingId;
      }

      id = R.id.cbQuota;
      CustomBalance cbQuota = ViewBindings.findChildViewById(rootView, id);
      if (cbQuota == null) {
        break missingId;
      }

      id = R.id.cccMain;
      ContextualControl cccMain = ViewBindings.findChildViewById(rootView, id);
      if (cccMain == null) {
        break missingId;
      }

      id = R.id.clDashboard;
      ConstraintLayout clDashboard = ViewBindings.findChildViewById(rootView, id);
      if (clDashboard == null) {
        break missingId;
      }

      id = R.id.clError;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clPlatinumFamDetail;
      ConstraintLayout clPlatinumFamDetail = ViewBindings.findChildViewById(rootView, id);
      if (clPlatinumFamDetail == null) {
        break missingId;
      }

      id = R.id.clRoamingDetail;
      ConstraintLayout clRoamingDetail = ViewBindings.findChildViewById(rootView, id);
      if (clRoamingDetail == null) {
        break missingId;
      }

      id = R.id.ctvRoamingToast;
      CustomToastView ctvRoamingToast = ViewBindings.findChildViewById(rootView, id);
      if (ctvRoamingToast == null) {
        break missingId;
      }

      id = R.id.dashBoardView;
      // Looked up as a plain View because only LayoutToolbarBinding needs its concrete children;
      // the null check must come first so the nested bind never receives null.
      View dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind for this subtree; anything it throws propagates
      // out of this method unchanged, because nothing here catches it.
      LayoutToolbarBinding binding_dashBoardView = LayoutToolbarBinding.bind(dashBoardView);

      id = R.id.homeShimmerView;
      ShimmerFrameLayout homeShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (homeShimmerView == null) {
        break missingId;
      }

      id = R.id.ivAntiProtection;
      LottieAnimationView ivAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiProtection == null) {
        break missingId;
      }

      id = R.id.ivMainHome;
      LottieAnimationView ivMainHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHome == null) {
        break missingId;
      }

      id = R.id.ivPlatinumFam;
      AppCompatImageView ivPlatinumFam = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinumFam == null) {
        break missingId;
      }

      id = R.id.ivPlatinumFamArrow;
      AppCompatImageView ivPlatinumFamArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinumFamArrow == null) {
        break missingId;
      }

      id = R.id.ivRoam;
      AppCompatImageView ivRoam = ViewBindings.findChildViewById(rootView, id);
      if (ivRoam == null) {
        break missingId;
      }

      id = R.id.ivRoamArrow;
      AppCompatImageView ivRoamArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoamArrow == null) {
        break missingId;
      }

      id = R.id.llFloating;
      LinearLayout llFloating = ViewBindings.findChildViewById(rootView, id);
      if (llFloating == null) {
        break missingId;
      }

      id = R.id.llMain3Container;
      LinearLayout llMain3Container = ViewBindings.findChildViewById(rootView, id);
      if (llMain3Container == null) {
        break missingId;
      }

      id = R.id.llMainDashboard;
      LinearLayout llMainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llMainDashboard == null) {
        break missingId;
      }

      id = R.id.llMainView;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.llMyIm3Container;
      LinearLayout llMyIm3Container = ViewBindings.findChildViewById(rootView, id);
      if (llMyIm3Container == null) {
        break missingId;
      }

      id = R.id.llProtection;
      LinearLayout llProtection = ViewBindings.findChildViewById(rootView, id);
      if (llProtection == null) {
        break missingId;
      }

      id = R.id.llSingleContainer;
      LinearLayout llSingleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSingleContainer == null) {
        break missingId;
      }

      id = R.id.llTBWOContainer;
      LinearLayout llTBWOContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTBWOContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sflPlatinumFam;
      ShimmerFrameLayout sflPlatinumFam = ViewBindings.findChildViewById(rootView, id);
      if (sflPlatinumFam == null) {
        break missingId;
      }

      id = R.id.sflProtection;
      ShimmerFrameLayout sflProtection = ViewBindings.findChildViewById(rootView, id);
      if (sflProtection == null) {
        break missingId;
      }

      id = R.id.sflRoam;
      ShimmerFrameLayout sflRoam = ViewBindings.findChildViewById(rootView, id);
      if (sflRoam == null) {
        break missingId;
      }

      id = R.id.sliderView;
      View sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }
      // Same nesting as dashBoardView: a second LayoutToolbarBinding over the sliderView subtree,
      // created only after its null check passes.
      LayoutToolbarBinding binding_sliderView = LayoutToolbarBinding.bind(sliderView);

      id = R.id.slidingView;
      LinearLayout slidingView = ViewBindings.findChildViewById(rootView, id);
      if (slidingView == null) {
        break missingId;
      }

      // Not looked up: the root itself is the SwipeRefreshLayout, so it is taken by casting
      // rootView; no id is assigned for it, so it can never be the one reported as missing.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPlatinumFam;
      CustomTextView tvPlatinumFam = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumFam == null) {
        break missingId;
      }

      id = R.id.tvPlatinumFamValidity;
      CustomTextView tvPlatinumFamValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumFamValidity == null) {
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

      id = R.id.tvReload;
      CustomTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tvRoamingPack;
      CustomTextView tvRoamingPack = ViewBindings.findChildViewById(rootView, id);
      if (tvRoamingPack == null) {
        break missingId;
      }

      id = R.id.tvRoamingValidity;
      CustomTextView tvRoamingValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvRoamingValidity == null) {
        break missingId;
      }

      // From here on the last four entries are held as plain View, so any view class under these
      // ids is accepted and only their presence is checked.
      id = R.id.viewBalance;
      View viewBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBalance == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewQuota;
      View viewQuota = ViewBindings.findChildViewById(rootView, id);
      if (viewQuota == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the first argument,
      // so rootView and swipeRefreshLayout receive the same object, and the argument order mirrors
      // the constructor's parameters.
      return new FragmentMyIm3Binding((SwipeRefreshLayout) rootView, btnReactivateNumber, c0lRoot,
          cbBalance, cbImPoints, cbQuota, cccMain, clDashboard, clError, clPlatinumFamDetail,
          clRoamingDetail, ctvRoamingToast, binding_dashBoardView, homeShimmerView,
          ivAntiProtection, ivMainHome, ivPlatinumFam, ivPlatinumFamArrow, ivRoam, ivRoamArrow,
          llFloating, llMain3Container, llMainDashboard, llMainView, llMyIm3Container,
          llProtection, llSingleContainer, llTBWOContainer, scrollView, sflPlatinumFam, sflProtection,
          sflRoam, binding_sliderView, slidingView, swipeRefreshLayout, tvDesc, tvHeader, tvPlatinumFam,
          tvPlatinumFamValidity, tvRAPDesc, tvRAPTitle, tvReActivatePrepaid, tvReload, tvRoamingPack,
          tvRoamingValidity, viewBalance, viewEmpty, viewQuota, viewStatus);
    }
    // Reached only by a break, with id still set to the failing lookup; getResourceName turns it
    // into the package:type/entry form used in the message, for example a name ending in
    // id/tvReload when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no throws clause, and it is
    // raised only when the view tree lacks one of the ids this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
