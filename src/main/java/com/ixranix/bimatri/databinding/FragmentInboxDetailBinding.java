/*
 * Wraps the view tree of the fragment_inbox_detail layout in one object whose public final fields
 * point straight at its named views, so callers can read them without repeated findViewById calls.
 * Control enters through either inflate overload, which inflates the layout and hands its root to
 * bind, or through bind directly when a view tree already exists. bind looks up each required view
 * by ID in a fixed order, stops at the first one that is absent, and throws with that ID's
 * resource name. Only when every lookup succeeds does it call the private constructor. The fields
 * never change after construction, and getRoot returns the same ConstraintLayout that
 * clInboxDetailsMain holds.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Instances exist only through bind, so holding one means every referenced view was found and had
 * the expected class when it was bound.
 */
public final class FragmentInboxDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; it is the same object as
   * clInboxDetailsMain.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Except clInboxDetailsMain, each field from here on is filled from its own ID lookup in bind
   * and is required: a null lookup for any of them makes bind throw rather than leave the field
   * empty.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final CustomMaterialButton cbTransaction;

  @NonNull
  public final CustomMaterialButton cbViewKiosHistory;

  @NonNull
  public final ConstraintLayout clDetailPromo;

  @NonNull
  public final ConstraintLayout clEmergency;

  @NonNull
  public final ConstraintLayout clIMStore;

  @NonNull
  public final ConstraintLayout clIMStoreCoupon;

  /**
   * Not looked up by ID; bind fills it by casting the root itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout clInboxDetailsMain;

  @NonNull
  public final ConstraintLayout clInboxDetailsMainChild;

  @NonNull
  public final ConstraintLayout clKiosView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * customToastView and errorView share the CustomToastView type but come from separate IDs, so
   * they are two distinct views.
   */
  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final ConstraintLayout ecLayoutDetails;

  @NonNull
  public final LinearLayout ecllItems;

  @NonNull
  public final CustomToastView errorView;

  /**
   * Fields declared as plain View accept any view class under their IDs, so only the typed fields
   * can fail with ClassCastException in bind.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final View footerDivider1;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ShimmerFrameLayout inboxShimmerView;

  @NonNull
  public final AppCompatImageView ivPromoBanner;

  @NonNull
  public final RelativeLayout layoutCoupon;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final LinearLayout llShipping;

  @NonNull
  public final MaterialCardView mcNote;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Barrier promoBarrier;

  @NonNull
  public final Barrier promoDescBarrier;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final View shippingDivider;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvCopy;

  @NonNull
  public final CustomTextView tvCopyCode;

  @NonNull
  public final CustomTextView tvCouponCode;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvKiosDate;

  @NonNull
  public final CustomTextView tvNoticeDescription;

  @NonNull
  public final CustomTextView tvNoticeTittle;

  @NonNull
  public final CustomTextView tvPayLaterPrice;

  @NonNull
  public final CustomTextView tvPromoDesc;

  @NonNull
  public final CustomTextView tvShippingTitle;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalAmount;

  @NonNull
  public final CustomTextView tvTransactionDetail;

  @NonNull
  public final CustomTextView tvVoucher;

  @NonNull
  public final CustomTextView tvVoucherCode;

  @NonNull
  public final View view5;

  /**
   * Only bind calls this, after every lookup has returned non-null, so every field is non-null
   * once an instance exists. Many parameters share a type, such as the CustomTextView run from
   * tvBalance to tvVoucherCode, so the argument order at the call in bind must match this list
   * exactly. Swapping two of them would still compile but leave fields pointing at the wrong
   * views.
   */
  private FragmentInboxDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CustomButton btnNext, @NonNull CustomMaterialButton cbTransaction,
      @NonNull CustomMaterialButton cbViewKiosHistory, @NonNull ConstraintLayout clDetailPromo,
      @NonNull ConstraintLayout clEmergency, @NonNull ConstraintLayout clIMStore,
      @NonNull ConstraintLayout clIMStoreCoupon, @NonNull ConstraintLayout clInboxDetailsMain,
      @NonNull ConstraintLayout clInboxDetailsMainChild, @NonNull ConstraintLayout clKiosView,
      @NonNull ConstraintLayout constraint, @NonNull CustomToastView customToastView,
      @NonNull ConstraintLayout ecLayoutDetails, @NonNull LinearLayout ecllItems,
      @NonNull CustomToastView errorView, @NonNull View footerDivider,
      @NonNull View footerDivider1, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull ShimmerFrameLayout inboxShimmerView, @NonNull AppCompatImageView ivPromoBanner,
      @NonNull RelativeLayout layoutCoupon, @NonNull ConstraintLayout layoutDetails,
      @NonNull LinearLayout llItems, @NonNull LinearLayout llPay, @NonNull LinearLayout llProfit,
      @NonNull LinearLayout llShipping, @NonNull MaterialCardView mcNote,
      @NonNull NestedScrollView nestedScrollView, @NonNull Barrier promoBarrier,
      @NonNull Barrier promoDescBarrier, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull View shippingDivider, @NonNull CustomTextView tvBalance,
      @NonNull CustomTextView tvCopy, @NonNull CustomTextView tvCopyCode,
      @NonNull CustomTextView tvCouponCode, @NonNull CustomTextView tvDate,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvKiosDate,
      @NonNull CustomTextView tvNoticeDescription, @NonNull CustomTextView tvNoticeTittle,
      @NonNull CustomTextView tvPayLaterPrice, @NonNull CustomTextView tvPromoDesc,
      @NonNull CustomTextView tvShippingTitle, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTotal, @NonNull CustomTextView tvTotalAmount,
      @NonNull CustomTextView tvTransactionDetail, @NonNull CustomTextView tvVoucher,
      @NonNull CustomTextView tvVoucherCode, @NonNull View view5) {
    // Each assignment copies the parameter of the same name into its final field; nothing is
    // checked here because bind already did the null checks.
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnNext = btnNext;
    this.cbTransaction = cbTransaction;
    this.cbViewKiosHistory = cbViewKiosHistory;
    this.clDetailPromo = clDetailPromo;
    this.clEmergency = clEmergency;
    this.clIMStore = clIMStore;
    this.clIMStoreCoupon = clIMStoreCoupon;
    this.clInboxDetailsMain = clInboxDetailsMain;
    this.clInboxDetailsMainChild = clInboxDetailsMainChild;
    this.clKiosView = clKiosView;
    this.constraint = constraint;
    this.customToastView = customToastView;
    this.ecLayoutDetails = ecLayoutDetails;
    this.ecllItems = ecllItems;
    this.errorView = errorView;
    this.footerDivider = footerDivider;
    this.footerDivider1 = footerDivider1;
    this.frameLayout = frameLayout;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.inboxShimmerView = inboxShimmerView;
    this.ivPromoBanner = ivPromoBanner;
    this.layoutCoupon = layoutCoupon;
    this.layoutDetails = layoutDetails;
    this.llItems = llItems;
    this.llPay = llPay;
    this.llProfit = llProfit;
    this.llShipping = llShipping;
    this.mcNote = mcNote;
    this.nestedScrollView = nestedScrollView;
    this.promoBarrier = promoBarrier;
    this.promoDescBarrier = promoDescBarrier;
    this.shimmerView = shimmerView;
    this.shippingDivider = shippingDivider;
    this.tvBalance = tvBalance;
    this.tvCopy = tvCopy;
    this.tvCopyCode = tvCopyCode;
    this.tvCouponCode = tvCouponCode;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvKiosDate = tvKiosDate;
    this.tvNoticeDescription = tvNoticeDescription;
    this.tvNoticeTittle = tvNoticeTittle;
    this.tvPayLaterPrice = tvPayLaterPrice;
    this.tvPromoDesc = tvPromoDesc;
    this.tvShippingTitle = tvShippingTitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransactionDetail = tvTransactionDetail;
    this.tvVoucher = tvVoucher;
    this.tvVoucherCode = tvVoucherCode;
    this.view5 = view5;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top view, the same reference held in rootView
   * and clInboxDetailsMain, so callers can attach or display the whole tree through it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by passing a null parent and false. The root is not added anywhere, and
   * with no parent LayoutInflater has nothing from which to build LayoutParams for the root's own
   * layout attributes.
   */
  @NonNull
  public static FragmentInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false; with a
   * null parent and true, the addView call below throws NullPointerException.
   */
  @NonNull
  public static FragmentInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because LayoutInflater returns the parent,
    // not the new root, when it attaches, and bind needs the root. Passing parent still lets the
    // inflater build LayoutParams of the parent's type before the root is added by hand.
    View root = inflater.inflate(R.layout.fragment_inbox_detail, parent, false);
    // Adding after inflation keeps root as the value handed to bind; addView without an index
    // appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attachToParent was true, the root has already been added to parent
    // and stays there.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root must be a ConstraintLayout holding the views of
   * fragment_inbox_detail. It inflates nothing itself, so it works the same on a tree from inflate
   * or one inflated elsewhere.
   */
  @NonNull
  public static FragmentInboxDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the error below.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw after it, with id still holding the ID that was not found.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches. Its generic result is cast to the declared type on assignment, so a view of
      // another class under this ID throws ClassCastException here rather than being reported as
      // missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Lookups run in a fixed order and only the first absent view is reported. If barrier is
      // found but btnNext is not, id stays at R.id.btnNext and no later lookup is tried.
      id = R.id.btnNext;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbTransaction;
      CustomMaterialButton cbTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cbTransaction == null) {
        break missingId;
      }

      id = R.id.cbViewKiosHistory;
      CustomMaterialButton cbViewKiosHistory = ViewBindings.findChildViewById(rootView, id);
      if (cbViewKiosHistory == null) {
        break missingId;
      }

      id = R.id.clDetailPromo;
      ConstraintLayout clDetailPromo = ViewBindings.findChildViewById(rootView, id);
      if (clDetailPromo == null) {
        break missingId;
      }

      id = R.id.clEmergency;
      ConstraintLayout clEmergency = ViewBindings.findChildViewById(rootView, id);
      if (clEmergency == null) {
        break missingId;
      }

      id = R.id.clIMStore;
      ConstraintLayout clIMStore = ViewBindings.findChildViewById(rootView, id);
      if (clIMStore == null) {
        break missingId;
      }

      id = R.id.clIMStoreCoupon;
      ConstraintLayout clIMStoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clIMStoreCoupon == null) {
        break missingId;
      }

      // The root itself is this ConstraintLayout, so it is cast instead of searched for and id is
      // not updated. A root of another type throws ClassCastException here, not the missing-view
      // exception.
      ConstraintLayout clInboxDetailsMain = (ConstraintLayout) rootView;

      id = R.id.clInboxDetailsMainChild;
      ConstraintLayout clInboxDetailsMainChild = ViewBindings.findChildViewById(rootView, id);
      if (clInboxDetailsMainChild == null) {
        break missingId;
      }

      id = R.id.clKiosView;
      ConstraintLayout clKiosView = ViewBindings.findChildViewById(rootView, id);
      if (clKiosView == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.ecLayoutDetails;
      ConstraintLayout ecLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (ecLayoutDetails == null) {
        break missingId;
      }

      id = R.id.ecllItems;
      LinearLayout ecllItems = ViewBindings.findChildViewById(rootView, id);
      if (ecllItems == null) {
        break missingId;
      }

      id = R.id.errorView;
      CustomToastView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footerDivider1;
      View footerDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider1 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Guideline and Barrier helpers are required like visible views, so a layout without one of
      // these IDs makes bind throw.
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.inboxShimmerView;
      ShimmerFrameLayout inboxShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (inboxShimmerView == null) {
        break missingId;
      }

      id = R.id.ivPromoBanner;
      AppCompatImageView ivPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoBanner == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      RelativeLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llProfit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.llShipping;
      LinearLayout llShipping = ViewBindings.findChildViewById(rootView, id);
      if (llShipping == null) {
        break missingId;
      }

      id = R.id.mcNote;
      MaterialCardView mcNote = ViewBindings.findChildViewById(rootView, id);
      if (mcNote == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.promoBarrier;
      Barrier promoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (promoBarrier == null) {
        break missingId;
      }

      id = R.id.promoDescBarrier;
      Barrier promoDescBarrier = ViewBindings.findChildViewById(rootView, id);
      if (promoDescBarrier == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shippingDivider;
      View shippingDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingDivider == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      CustomTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCopyCode;
      CustomTextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      CustomTextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvKiosDate;
      CustomTextView tvKiosDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKiosDate == null) {
        break missingId;
      }

      id = R.id.tvNoticeDescription;
      CustomTextView tvNoticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDescription == null) {
        break missingId;
      }

      id = R.id.tvNoticeTittle;
      CustomTextView tvNoticeTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTittle == null) {
        break missingId;
      }

      id = R.id.tvPayLaterPrice;
      CustomTextView tvPayLaterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLaterPrice == null) {
        break missingId;
      }

      id = R.id.tvPromoDesc;
      CustomTextView tvPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDesc == null) {
        break missingId;
      }

      id = R.id.tvShippingTitle;
      CustomTextView tvShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      CustomTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTransactionDetail;
      CustomTextView tvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetail == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      CustomTextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.tvVoucherCode;
      CustomTextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required ID resolved to a
      // view of the declared type.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the rootView and clInboxDetailsMain
      // fields end up referencing the same object.
      return new FragmentInboxDetailBinding((ConstraintLayout) rootView, barrier, btnNext,
          cbTransaction, cbViewKiosHistory, clDetailPromo, clEmergency, clIMStore,
          clIMStoreCoupon, clInboxDetailsMain, clInboxDetailsMainChild, clKiosView, constraint,
          customToastView, ecLayoutDetails, ecllItems, errorView, footerDivider, footerDivider1,
          frameLayout, guideline7, guideline8, inboxShimmerView, ivPromoBanner, layoutCoupon,
          layoutDetails, llItems, llPay, llProfit, llShipping, mcNote, nestedScrollView,
          promoBarrier, promoDescBarrier, shimmerView, shippingDivider, tvBalance, tvCopy,
          tvCopyCode, tvCouponCode, tvDate, tvDesc, tvKiosDate, tvNoticeDescription,
          tvNoticeTittle, tvPayLaterPrice, tvPromoDesc, tvShippingTitle, tvTitle, tvTotal,
          tvTotalAmount, tvTransactionDetail, tvVoucher, tvVoucherCode, view5);
    }
    // Only a break reaches this line, so id is always the first ID that resolved to null.
    // getResourceName turns it into a package:type/entry name ending in, for example, id/btnNext,
    // and throws Resources.NotFoundException if rootView's resources have no entry for the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is unchecked, so bind and both inflate overloads need no throws clause. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
