/*
 * Turns the fragment_status layout into a set of typed, final references to its views, so callers
 * reach each view through a field instead of repeated id lookups. Callers start with either
 * inflate overload, which inflates the layout and passes its root to bind, or call bind directly
 * on a view tree they already hold. bind looks up the required ids one at a time, in a fixed
 * order. It stops with a NullPointerException naming the first id it cannot find, and only when
 * every lookup succeeds does it pass all the views to the private constructor. The included
 * toolbar is bound through its own binding class, and the root view also serves as the clStatus
 * field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.E2ECustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Holds one final field per view of the layout. Instances only come from bind because the
 * constructor is private, so any binding a caller holds has every field filled.
 */
public final class FragmentStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the view it is given to
   * ConstraintLayout, so a tree whose top view is another type fails with a ClassCastException
   * before any binding is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final CustomToastView cBillToastView;

  @NonNull
  public final CustomToastView cToastView;

  @NonNull
  public final CustomButton cbClose;

  @NonNull
  public final CustomMaterialButton cbTransaction;

  @NonNull
  public final ConstraintLayout clBenefit;

  @NonNull
  public final ConstraintLayout clBenefitInfo;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final LinearLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clPackDetail;

  @NonNull
  public final ConstraintLayout clProTip;

  /**
   * The same object as rootView: bind assigns the cast root here rather than searching for a
   * child, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTransaction;

  @NonNull
  public final ConstraintLayout clTransactionDetails;

  @NonNull
  public final E2ECustomToastView ctvContractExpire;

  @NonNull
  public final ConstraintLayout ecLayoutDetails;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding, not a view: bind finds the included layout's root by id and wraps it with
   * LayoutToolbarChildFragmentBinding.bind, so the toolbar's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBenefitIcon;

  @NonNull
  public final LottieAnimationView ivIcon;

  @NonNull
  public final AppCompatImageView ivMainStatus;

  @NonNull
  public final LottieAnimationView ivSuccessState;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final LinearLayout llECItems;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llPackItems;

  @NonNull
  public final LinearLayout llStatusContainer;

  @NonNull
  public final LinearLayout llTransaction;

  @NonNull
  public final NestedScrollView nsvStatus;

  @NonNull
  public final RecyclerView rvBenefitPurchase;

  @NonNull
  public final RecyclerView rvBonusList;

  @NonNull
  public final ShimmerFrameLayout sfBenefitIcon;

  @NonNull
  public final CustomTextView tvBenefitDescription;

  @NonNull
  public final CustomTextView tvBenefitTitle;

  @NonNull
  public final CustomTextView tvBonus;

  @NonNull
  public final CustomTextView tvCongTitle;

  @NonNull
  public final CustomTextView tvHeading;

  @NonNull
  public final CustomTextView tvNote;

  @NonNull
  public final CustomTextView tvPTText;

  @NonNull
  public final CustomTextView tvSeeTransaction;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleCount;

  @NonNull
  public final CustomTextView tvTransactionId;

  @NonNull
  public final View view2;

  /**
   * Only stores its arguments and checks nothing, relying on bind to have rejected every null
   * lookup. Many parameters share a type, so argument order must match the field list: passing
   * barrier2 where barrier1 belongs would still type-check yet point the fields at the wrong
   * views.
   */
  private FragmentStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier4,
      @NonNull CustomToastView cBillToastView, @NonNull CustomToastView cToastView,
      @NonNull CustomButton cbClose, @NonNull CustomMaterialButton cbTransaction,
      @NonNull ConstraintLayout clBenefit, @NonNull ConstraintLayout clBenefitInfo,
      @NonNull ConstraintLayout clBonus, @NonNull LinearLayout clBottomActions,
      @NonNull ConstraintLayout clPackDetail, @NonNull ConstraintLayout clProTip,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clTransaction,
      @NonNull ConstraintLayout clTransactionDetails, @NonNull E2ECustomToastView ctvContractExpire,
      @NonNull ConstraintLayout ecLayoutDetails, @NonNull FrameLayout flIconContainer,
      @NonNull FrameLayout frameLayout, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBenefitIcon,
      @NonNull LottieAnimationView ivIcon, @NonNull AppCompatImageView ivMainStatus,
      @NonNull LottieAnimationView ivSuccessState, @NonNull ConstraintLayout layoutDetails,
      @NonNull LinearLayout llECItems, @NonNull LinearLayout llItems,
      @NonNull LinearLayout llPackItems, @NonNull LinearLayout llStatusContainer,
      @NonNull LinearLayout llTransaction, @NonNull NestedScrollView nsvStatus,
      @NonNull RecyclerView rvBenefitPurchase, @NonNull RecyclerView rvBonusList,
      @NonNull ShimmerFrameLayout sfBenefitIcon, @NonNull CustomTextView tvBenefitDescription,
      @NonNull CustomTextView tvBenefitTitle, @NonNull CustomTextView tvBonus,
      @NonNull CustomTextView tvCongTitle, @NonNull CustomTextView tvHeading,
      @NonNull CustomTextView tvNote, @NonNull CustomTextView tvPTText,
      @NonNull CustomTextView tvSeeTransaction, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTitleCount, @NonNull CustomTextView tvTransactionId,
      @NonNull View view2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier4 = barrier4;
    this.cBillToastView = cBillToastView;
    this.cToastView = cToastView;
    this.cbClose = cbClose;
    this.cbTransaction = cbTransaction;
    this.clBenefit = clBenefit;
    this.clBenefitInfo = clBenefitInfo;
    this.clBonus = clBonus;
    this.clBottomActions = clBottomActions;
    this.clPackDetail = clPackDetail;
    this.clProTip = clProTip;
    this.clStatus = clStatus;
    this.clTransaction = clTransaction;
    this.clTransactionDetails = clTransactionDetails;
    this.ctvContractExpire = ctvContractExpire;
    this.ecLayoutDetails = ecLayoutDetails;
    this.flIconContainer = flIconContainer;
    this.frameLayout = frameLayout;
    this.incToolbar = incToolbar;
    this.ivArrow = ivArrow;
    this.ivBenefitIcon = ivBenefitIcon;
    this.ivIcon = ivIcon;
    this.ivMainStatus = ivMainStatus;
    this.ivSuccessState = ivSuccessState;
    this.layoutDetails = layoutDetails;
    this.llECItems = llECItems;
    this.llItems = llItems;
    this.llPackItems = llPackItems;
    this.llStatusContainer = llStatusContainer;
    this.llTransaction = llTransaction;
    this.nsvStatus = nsvStatus;
    this.rvBenefitPurchase = rvBenefitPurchase;
    this.rvBonusList = rvBonusList;
    this.sfBenefitIcon = sfBenefitIcon;
    this.tvBenefitDescription = tvBenefitDescription;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvBonus = tvBonus;
    this.tvCongTitle = tvCongTitle;
    this.tvHeading = tvHeading;
    this.tvNote = tvNote;
    this.tvPTText = tvPTText;
    this.tvSeeTransaction = tvSeeTransaction;
    this.tvTitle = tvTitle;
    this.tvTitleCount = tvTitleCount;
    this.tvTransactionId = tvTransactionId;
    this.view2 = view2;
  }

  /**
   * The covariant return type lets direct callers use the root as a ConstraintLayout without a
   * cast, while code holding only a ViewBinding sees it as a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container, and the
    // caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. With attaching on,
    // inflate would return the parent rather than this layout's root, and bind needs the root. The
    // parent is still passed so that it supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree that matches the layout, such as a fragment's existing view or one inflated
   * elsewhere, and builds a new binding on each call. findChildViewById searches below rootView
   * and skips rootView itself, which is why the root is never looked up by id.
   */
  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The labeled block gives one exit for every failure. Each step stores its id in the shared
    // variable before the lookup, so when a break lands after the block, id still names the view
    // that came back null. Only the return inside the block skips the throw.
    missingId: {
      id = R.id.barrier;
      // The result's type is inferred from the variable, so a view with this id but of another
      // class fails with a ClassCastException at the assignment rather than coming back null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.cBillToastView;
      CustomToastView cBillToastView = ViewBindings.findChildViewById(rootView, id);
      if (cBillToastView == null) {
        break missingId;
      }

      id = R.id.cToastView;
      CustomToastView cToastView = ViewBindings.findChildViewById(rootView, id);
      if (cToastView == null) {
        break missingId;
      }

      id = R.id.cbClose;
      CustomButton cbClose = ViewBindings.findChildViewById(rootView, id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.cbTransaction;
      CustomMaterialButton cbTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cbTransaction == null) {
        break missingId;
      }

      id = R.id.clBenefit;
      ConstraintLayout clBenefit = ViewBindings.findChildViewById(rootView, id);
      if (clBenefit == null) {
        break missingId;
      }

      id = R.id.clBenefitInfo;
      ConstraintLayout clBenefitInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitInfo == null) {
        break missingId;
      }

      id = R.id.clBonus;
      ConstraintLayout clBonus = ViewBindings.findChildViewById(rootView, id);
      if (clBonus == null) {
        break missingId;
      }

      // Although the name starts like the ConstraintLayout fields, the view with this id must be a
      // LinearLayout or a subclass of it, or the assignment fails as described for the first
      // lookup.
      id = R.id.clBottomActions;
      LinearLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clPackDetail;
      ConstraintLayout clPackDetail = ViewBindings.findChildViewById(rootView, id);
      if (clPackDetail == null) {
        break missingId;
      }

      id = R.id.clProTip;
      ConstraintLayout clProTip = ViewBindings.findChildViewById(rootView, id);
      if (clProTip == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast and taken directly. id keeps the
      // previous value, R.id.clProTip, which does no harm because this step cannot break out.
      ConstraintLayout clStatus = (ConstraintLayout) rootView;

      id = R.id.clTransaction;
      ConstraintLayout clTransaction = ViewBindings.findChildViewById(rootView, id);
      if (clTransaction == null) {
        break missingId;
      }

      id = R.id.clTransactionDetails;
      ConstraintLayout clTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTransactionDetails == null) {
        break missingId;
      }

      id = R.id.ctvContractExpire;
      E2ECustomToastView ctvContractExpire = ViewBindings.findChildViewById(rootView, id);
      if (ctvContractExpire == null) {
        break missingId;
      }

      id = R.id.ecLayoutDetails;
      ConstraintLayout ecLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (ecLayoutDetails == null) {
        break missingId;
      }

      id = R.id.flIconContainer;
      FrameLayout flIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      // The include is fetched as a plain View so it can be handed to the nested binding's bind;
      // the null check here covers only the include's root.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Checks of the toolbar's inner views belong to this nested bind call, not to the labeled
      // block, so they never reach the throw below.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBenefitIcon;
      AppCompatImageView ivBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // Both Lottie views are checked like any other field. A layout that replaced one with a
      // plain image view would fail at this assignment instead of producing a binding.
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMainStatus;
      AppCompatImageView ivMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMainStatus == null) {
        break missingId;
      }

      id = R.id.ivSuccessState;
      LottieAnimationView ivSuccessState = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessState == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.llECItems;
      LinearLayout llECItems = ViewBindings.findChildViewById(rootView, id);
      if (llECItems == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.llPackItems;
      LinearLayout llPackItems = ViewBindings.findChildViewById(rootView, id);
      if (llPackItems == null) {
        break missingId;
      }

      id = R.id.llStatusContainer;
      LinearLayout llStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContainer == null) {
        break missingId;
      }

      id = R.id.llTransaction;
      LinearLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.nsvStatus;
      NestedScrollView nsvStatus = ViewBindings.findChildViewById(rootView, id);
      if (nsvStatus == null) {
        break missingId;
      }

      id = R.id.rvBenefitPurchase;
      RecyclerView rvBenefitPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitPurchase == null) {
        break missingId;
      }

      id = R.id.rvBonusList;
      RecyclerView rvBonusList = ViewBindings.findChildViewById(rootView, id);
      if (rvBonusList == null) {
        break missingId;
      }

      id = R.id.sfBenefitIcon;
      ShimmerFrameLayout sfBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tvBenefitDescription;
      CustomTextView tvBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDescription == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      CustomTextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      CustomTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvCongTitle;
      CustomTextView tvCongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCongTitle == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      CustomTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNote;
      CustomTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPTText;
      CustomTextView tvPTText = ViewBindings.findChildViewById(rootView, id);
      if (tvPTText == null) {
        break missingId;
      }

      id = R.id.tvSeeTransaction;
      CustomTextView tvSeeTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeTransaction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      CustomTextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      CustomTextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2 is the last lookup, so a missing view2 is only reported after every earlier view was
      // found.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // giving the same object as clStatus, and the toolbar binding goes where its raw view was
      // found.
      return new FragmentStatusBinding((ConstraintLayout) rootView, barrier, barrier1, barrier2,
          barrier4, cBillToastView, cToastView, cbClose, cbTransaction, clBenefit, clBenefitInfo,
          clBonus, clBottomActions, clPackDetail, clProTip, clStatus, clTransaction,
          clTransactionDetails, ctvContractExpire, ecLayoutDetails, flIconContainer, frameLayout,
          binding_incToolbar, ivArrow, ivBenefitIcon, ivIcon, ivMainStatus, ivSuccessState,
          layoutDetails, llECItems, llItems, llPackItems, llStatusContainer, llTransaction,
          nsvStatus, rvBenefitPurchase, rvBonusList, sfBenefitIcon, tvBenefitDescription,
          tvBenefitTitle, tvBonus, tvCongTitle, tvHeading, tvNote, tvPTText, tvSeeTransaction,
          tvTitle, tvTitleCount, tvTransactionId, view2);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tvNote when that lookup failed, so the message names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. When several views are absent only the
    // first in lookup order is reported, so adding that view back to the layout can expose the
    // next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
