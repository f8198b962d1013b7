/*
 * Holds direct references to the views of the fragment_packs_v2_details layout, so callers reach
 * each one by field instead of searching by id each time. Callers either inflate the layout
 * through one of the inflate methods or pass an already inflated tree to bind. Both routes end in
 * bind, which looks up every required id beneath the root and passes the found views to the
 * private constructor. If any id is not found, bind throws. Every field is final and set once, and
 * getRoot hands back the same root the object was built from.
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

/**
 * Implements the ViewBinding contract, whose only required method is getRoot. Instances can only
 * be obtained through bind, directly or through inflate, because the constructor is private.
 */
public final class FragmentPacksV2DetailsBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts it to ConstraintLayout, so the layout's outermost
   * element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Barrier is a ConstraintLayout helper that positions itself from a set of referenced views and
   * is never drawn. The reference is kept like any other view, so callers can change its
   * referenced ids or direction at runtime.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierPack;

  @NonNull
  public final CustomButton btnLoginTri;

  /**
   * The ConstraintLayout fields below are child containers, not the root. They are held separately
   * from rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout clAddons;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clCounter;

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

  /**
   * Field name is in camel case while the layout id it is looked up by in bind is
   * collapsing_toolbar. Renaming either side on its own breaks the lookup.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayoutCompat constraint1;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final FrameLayout flPack;

  @NonNull
  public final AppCompatImageView ivAddonBg;

  @NonNull
  public final AppCompatImageView ivAddonButton;

  @NonNull
  public final LottieAnimationView ivAntiProtection;

  @NonNull
  public final ImageView ivDataRollOver;

  @NonNull
  public final AppCompatImageView ivPack;

  @NonNull
  public final AppCompatImageView ivSelectedAddon;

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
  public final ShimmerFrameLayout sfAddon;

  @NonNull
  public final ShimmerFrameLayout sfAntiProtection;

  @NonNull
  public final ShimmerFrameLayout sfSelectedAddon;

  @NonNull
  public final ShimmerFrameLayout shimmerPack;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerWebView;

  @NonNull
  public final CustomTabLayout tabsHeader;

  @NonNull
  public final CustomTextView tvAddOnTitle;

  @NonNull
  public final CustomTextView tvAddonDes;

  @NonNull
  public final CustomTextView tvChange;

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

  /**
   * The fields from view through view7 are typed as plain View, so only the base View API is
   * available on them without a cast. They are still required: bind throws if any of them is
   * absent from the tree.
   */
  @NonNull
  public final View view;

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

  /**
   * Like the numbered View fields, this is a plain View, and bind requires it to be present.
   */
  @NonNull
  public final View viewStatus;

  @NonNull
  public final CustomWebViewWrapper wvMore;

  @NonNull
  public final CustomWebViewWrapper wvPackInfo;

  private FragmentPacksV2DetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier, @NonNull Barrier barrier2,
      @NonNull Barrier barrierPack, @NonNull CustomButton btnLoginTri,
      @NonNull ConstraintLayout clAddons, @NonNull ConstraintLayout clBottomActions,
      @NonNull ConstraintLayout clCounter, @NonNull ConstraintLayout clNestedScroll,
      @NonNull ConstraintLayout clPaymentJourney, @NonNull ConstraintLayout clTeBus,
      @NonNull ConstraintLayout clTopImage, @NonNull CustomListPackDetailControl clclPackDetails,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayoutCompat constraint1,
      @NonNull CustomToastView customToastView, @NonNull FrameLayout flPack,
      @NonNull AppCompatImageView ivAddonBg, @NonNull AppCompatImageView ivAddonButton,
      @NonNull LottieAnimationView ivAntiProtection, @NonNull ImageView ivDataRollOver,
      @NonNull AppCompatImageView ivPack, @NonNull AppCompatImageView ivSelectedAddon,
      @NonNull ShapeableImageView ivTeBus, @NonNull LinearLayout llGuestUi,
      @NonNull LinearLayoutCompat llMoreInfo, @NonNull LinearLayout llPackDetailsContainer,
      @NonNull LinearLayoutCompat llPackageInfo, @NonNull ConstraintLayout llPacksDetailsPage,
      @NonNull NestedScrollView nestedScrollView, @NonNull ShimmerFrameLayout packageShimmer,
      @NonNull PaymentMethodControlV1 pmc, @NonNull ShimmerFrameLayout sfAddon,
      @NonNull ShimmerFrameLayout sfAntiProtection, @NonNull ShimmerFrameLayout sfSelectedAddon,
      @NonNull ShimmerFrameLayout shimmerPack, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull ShimmerFrameLayout shimmerWebView, @NonNull CustomTabLayout tabsHeader,
      @NonNull CustomTextView tvAddOnTitle, @NonNull CustomTextView tvAddonDes,
      @NonNull CustomTextView tvChange, @NonNull CustomTextView tvLOEndsIn,
      @NonNull CustomTextView tvLOText, @NonNull CustomTextView tvLOTime,
      @NonNull CustomMaterialButton tvLearnMore, @NonNull CustomTextView tvOrContinueOptionText,
      @NonNull View view, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View viewStatus, @NonNull CustomWebViewWrapper wvMore,
      @NonNull CustomWebViewWrapper wvPackInfo) {
    // Assignments follow the parameter order, which matches the argument order in bind's
    // constructor call. Parameters of the same type sit side by side, for example the seven
    // ShimmerFrameLayout ones, so swapping two arguments there would still compile but wire the
    // wrong view into a field.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.barrierPack = barrierPack;
    this.btnLoginTri = btnLoginTri;
    this.clAddons = clAddons;
    this.clBottomActions = clBottomActions;
    this.clCounter = clCounter;
    this.clNestedScroll = clNestedScroll;
    this.clPaymentJourney = clPaymentJourney;
    this.clTeBus = clTeBus;
    this.clTopImage = clTopImage;
    this.clclPackDetails = clclPackDetails;
    this.collapsingToolbar = collapsingToolbar;
    this.constraint1 = constraint1;
    this.customToastView = customToastView;
    this.flPack = flPack;
    this.ivAddonBg = ivAddonBg;
    this.ivAddonButton = ivAddonButton;
    this.ivAntiProtection = ivAntiProtection;
    this.ivDataRollOver = ivDataRollOver;
    this.ivPack = ivPack;
    this.ivSelectedAddon = ivSelectedAddon;
    this.ivTeBus = ivTeBus;
    this.llGuestUi = llGuestUi;
    this.llMoreInfo = llMoreInfo;
    this.llPackDetailsContainer = llPackDetailsContainer;
    this.llPackageInfo = llPackageInfo;
    this.llPacksDetailsPage = llPacksDetailsPage;
    this.nestedScrollView = nestedScrollView;
    this.packageShimmer = packageShimmer;
    this.pmc = pmc;
    this.sfAddon = sfAddon;
    this.sfAntiProtection = sfAntiProtection;
    this.sfSelectedAddon = sfSelectedAddon;
    this.shimmerPack = shimmerPack;
    this.shimmerViewIcon = shimmerViewIcon;
    this.shimmerWebView = shimmerWebView;
    this.tabsHeader = tabsHeader;
    this.tvAddOnTitle = tvAddOnTitle;
    this.tvAddonDes = tvAddonDes;
    this.tvChange = tvChange;
    this.tvLOEndsIn = tvLOEndsIn;
    this.tvLOText = tvLOText;
    this.tvLOTime = tvLOTime;
    this.tvLearnMore = tvLearnMore;
    this.tvOrContinueOptionText = tvOrContinueOptionText;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.viewStatus = viewStatus;
    this.wvMore = wvMore;
    this.wvPackInfo = wvPackInfo;
  }

  /**
   * Returns the stored root rather than looking anything up. Repeated calls give the same object
   * that was passed to bind, or that inflate created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The inflated tree gets no layout parameters from a parent and
   * is not attached anywhere; the caller must add getRoot to a container itself if it is to be
   * shown.
   */
  @NonNull
  public static FragmentPacksV2DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_packs_v2_details and binds it in one step. The parent, when given, supplies
   * layout parameters for the root. Attachment is decided by attachToParent and done here, not by
   * the inflater.
   */
  @NonNull
  public static FragmentPacksV2DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as the inflater's attach flag makes it return the inflated root itself rather
    // than the parent. bind needs that root, because it casts it to ConstraintLayout and searches
    // beneath it.
    View root = inflater.inflate(R.layout.fragment_packs_v2_details, parent, false);
    // Attachment is done by hand after inflation so the returned root is always the layout's own
    // top view. When attachToParent is true, parent must be non-null for addView to be called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends here, so a layout without one of the required ids throws
    // from bind even after the tree has been inflated or added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order. The first lookup that returns null
   * ends the search and leads to an exception naming that id; only when all lookups succeed is a
   * binding built. Works on any view tree whose root is a ConstraintLayout and which contains
   * every id listed below, not only trees made by inflate.
   */
  @NonNull
  public static FragmentPacksV2DetailsBinding bind(@NonNull View rootView) {
    // Each step overwrites id with the id about to be looked up. After a break it still holds the
    // id that failed, and the code after the labelled block uses it to build the error message.
    int id;
    // A labelled block used as a single exit point for failure: every null check breaks out of it
    // to the shared error path. The block's only other way out is the return at its end.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView for this id. The result
      // is assigned to the declared subclass without an explicit cast, so a view of an unexpected
      // type under a matching id fails with a ClassCastException, not with the missing-id error.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is not present in this tree. Breaking here skips all later
      // lookups, so only this first absent id is reported even if others are absent too.
      if (appBarLayout == null) {
        break missingId;
      }

      // Same pattern for each remaining id. Example: if appBarLayout and barrier are found but
      // barrier2 is not, id holds R.id.barrier2 when the break runs, and the message names
      // barrier2's resource.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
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

      id = R.id.clAddons;
      ConstraintLayout clAddons = ViewBindings.findChildViewById(rootView, id);
      if (clAddons == null) {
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

      // Looked up by collapsing_toolbar, the layout's snake-case id. The result is stored in the
      // camel-case collapsingToolbar variable and field.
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

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.flPack;
      FrameLayout flPack = ViewBindings.findChildViewById(rootView, id);
      if (flPack == null) {
        break missingId;
      }

      id = R.id.ivAddonBg;
      AppCompatImageView ivAddonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddonBg == null) {
        break missingId;
      }

      id = R.id.ivAddonButton;
      AppCompatImageView ivAddonButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddonButton == null) {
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

      id = R.id.ivPack;
      AppCompatImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.ivSelectedAddon;
      AppCompatImageView ivSelectedAddon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedAddon == null) {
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

      // Looked up as PaymentMethodControlV1. An element under this id of any other View type would
      // fail at assignment rather than being treated as absent.
      id = R.id.pmc;
      PaymentMethodControlV1 pmc = ViewBindings.findChildViewById(rootView, id);
      if (pmc == null) {
        break missingId;
      }

      id = R.id.sfAddon;
      ShimmerFrameLayout sfAddon = ViewBindings.findChildViewById(rootView, id);
      if (sfAddon == null) {
        break missingId;
      }

      id = R.id.sfAntiProtection;
      ShimmerFrameLayout sfAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiProtection == null) {
        break missingId;
      }

      id = R.id.sfSelectedAddon;
      ShimmerFrameLayout sfSelectedAddon = ViewBindings.findChildViewById(rootView, id);
      if (sfSelectedAddon == null) {
        break missingId;
      }

      id = R.id.shimmerPack;
      ShimmerFrameLayout shimmerPack = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPack == null) {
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

      id = R.id.tvAddOnTitle;
      CustomTextView tvAddOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnTitle == null) {
        break missingId;
      }

      id = R.id.tvAddonDes;
      CustomTextView tvAddonDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddonDes == null) {
        break missingId;
      }

      id = R.id.tvChange;
      CustomTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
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

      // The ids from view through view7 and viewStatus are looked up as plain View, so any view
      // type under those ids is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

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

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.wvMore;
      CustomWebViewWrapper wvMore = ViewBindings.findChildViewById(rootView, id);
      if (wvMore == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every id in the list was found
      // beneath rootView.
      id = R.id.wvPackInfo;
      CustomWebViewWrapper wvPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvPackInfo == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups succeed. Arguments
      // are passed in the constructor's parameter order.
      return new FragmentPacksV2DetailsBinding((ConstraintLayout) rootView, appBarLayout, barrier,
          barrier2, barrierPack, btnLoginTri, clAddons, clBottomActions, clCounter, clNestedScroll,
          clPaymentJourney, clTeBus, clTopImage, clclPackDetails, collapsingToolbar, constraint1,
          customToastView, flPack, ivAddonBg, ivAddonButton, ivAntiProtection, ivDataRollOver,
          ivPack, ivSelectedAddon, ivTeBus, llGuestUi, llMoreInfo, llPackDetailsContainer,
          llPackageInfo, llPacksDetailsPage, nestedScrollView, packageShimmer, pmc, sfAddon,
          sfAntiProtection, sfSelectedAddon, shimmerPack, shimmerViewIcon, shimmerWebView,
          tabsHeader, tvAddOnTitle, tvAddonDes, tvChange, tvLOEndsIn, tvLOText, tvLOTime,
          tvLearnMore, tvOrContinueOptionText, view, view1, view2, view3, view4, view5, view6,
          view7, viewStatus, wvMore, wvPackInfo);
    }
    // Reached only through a break, with id holding the first id that returned null.
    // getResourceName turns the integer into its full resource name so the message is readable;
    // for an id unknown to these resources it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix joined
    // with that resource name. No partial binding is returned, so callers never see an object with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
