/*
 * Binds the views of the fragment_voucher_details layout to typed fields so callers can reach each
 * view without their own lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds 31 child views by id in a fixed order and hands
 * them, with the root, to the private constructor. If any lookup returns null, no binding is made,
 * and a NullPointerException names the first missing id. The fields are set once during
 * construction and never reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

/**
 * Each instance holds references into a single inflated view tree. Bind it again to a new tree
 * rather than reusing an instance across trees.
 */
public final class FragmentVoucherDetailsBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout. getRoot returns it, and every other
   * field is a descendant of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view. It is bound here like any other child, so a
   * layout without it fails in bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomTextView btnUserVoucher;

  @NonNull
  public final ConstraintLayout clPoints;

  @NonNull
  public final ConstraintLayout clVoucherCode;

  @NonNull
  public final ConstraintLayout clVoucherProgress;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final CardView cvVoucherDetails;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View divider11;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivVoucherDetails;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llOlaGiftTag;

  @NonNull
  public final LinearProgressIndicator progressLifeStyle;

  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvCopyCode;

  @NonNull
  public final CustomTextView tvCouponCode;

  @NonNull
  public final CustomTextView tvDetailsTermsTitle;

  @NonNull
  public final CustomTextView tvPintsVouchers;

  @NonNull
  public final CustomTextView tvRibbonTxt;

  @NonNull
  public final CustomTextView tvValideUntil;

  @NonNull
  public final CustomTextView tvVmsReminder;

  @NonNull
  public final CustomTextView tvVoucherAvailable;

  @NonNull
  public final CustomTextView tvVoucherDetailsDesc;

  @NonNull
  public final CustomTextView tvVoucherDetailsTitle;

  @NonNull
  public final CustomTextView tvVoucherExpiredDate;

  @NonNull
  public final CustomTextView tvVoucherReminder;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them, because bind has already rejected any null.
   */
  private FragmentVoucherDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CustomTextView btnUserVoucher, @NonNull ConstraintLayout clPoints,
      @NonNull ConstraintLayout clVoucherCode, @NonNull ConstraintLayout clVoucherProgress,
      @NonNull CustomToastView customToastView, @NonNull CardView cvVoucherDetails,
      @NonNull View divider11, @NonNull View divider2, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivVoucherDetails,
      @NonNull LinearLayout linear, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llOlaGiftTag, @NonNull LinearProgressIndicator progressLifeStyle,
      @NonNull ShimmerFrameLayout shimmerViewGift, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvCopyCode, @NonNull CustomTextView tvCouponCode,
      @NonNull CustomTextView tvDetailsTermsTitle, @NonNull CustomTextView tvPintsVouchers,
      @NonNull CustomTextView tvRibbonTxt, @NonNull CustomTextView tvValideUntil,
      @NonNull CustomTextView tvVmsReminder, @NonNull CustomTextView tvVoucherAvailable,
      @NonNull CustomTextView tvVoucherDetailsDesc, @NonNull CustomTextView tvVoucherDetailsTitle,
      @NonNull CustomTextView tvVoucherExpiredDate, @NonNull CustomTextView tvVoucherReminder,
      @NonNull CustomTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnUserVoucher = btnUserVoucher;
    this.clPoints = clPoints;
    this.clVoucherCode = clVoucherCode;
    this.clVoucherProgress = clVoucherProgress;
    this.customToastView = customToastView;
    this.cvVoucherDetails = cvVoucherDetails;
    this.divider11 = divider11;
    this.divider2 = divider2;
    this.frameLayout = frameLayout;
    this.ivGift = ivGift;
    this.ivVoucherDetails = ivVoucherDetails;
    this.linear = linear;
    this.llDescription = llDescription;
    this.llOlaGiftTag = llOlaGiftTag;
    this.progressLifeStyle = progressLifeStyle;
    this.shimmerViewGift = shimmerViewGift;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvCopyCode = tvCopyCode;
    this.tvCouponCode = tvCouponCode;
    this.tvDetailsTermsTitle = tvDetailsTermsTitle;
    this.tvPintsVouchers = tvPintsVouchers;
    this.tvRibbonTxt = tvRibbonTxt;
    this.tvValideUntil = tvValideUntil;
    this.tvVmsReminder = tvVmsReminder;
    this.tvVoucherAvailable = tvVoucherAvailable;
    this.tvVoucherDetailsDesc = tvVoucherDetailsDesc;
    this.tvVoucherDetailsTitle = tvVoucherDetailsTitle;
    this.tvVoucherExpiredDate = tvVoucherExpiredDate;
    this.tvVoucherReminder = tvVoucherReminder;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  /**
   * Required by ViewBinding. It returns the stored root rather than looking anything up, so
   * repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false. The root is not attached, and no parent is used to
   * build its layout params.
   */
  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is a precondition on parent. When it is true, parent must be non-null, or the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With true, LayoutInflater would return the
    // parent instead of the layout root, and bind would then search the wrong tree. The parent is
    // still passed so the inflater can create layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_voucher_details, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view, which
      // is what bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. rootView must be a ConstraintLayout, or the
   * cast when constructing fails with a ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static FragmentVoucherDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The label shares its name with the String declared after the block. Labels and variables
    // live in separate namespaces, so this compiles. The only way out of the block other than the
    // return is a break, so code after it runs only on failure.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView and returns its result with the
      // type inferred from this assignment. A view that has the right id but a different class
      // passes the null check and fails with a ClassCastException here instead.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        // Leaving the block keeps id at the failed lookup. The later assignments never run, so the
        // error names this view.
        break missingId;
      }

      id = R.id.btnUserVoucher;
      CustomTextView btnUserVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnUserVoucher == null) {
        break missingId;
      }

      id = R.id.clPoints;
      ConstraintLayout clPoints = ViewBindings.findChildViewById(rootView, id);
      if (clPoints == null) {
        break missingId;
      }

      id = R.id.clVoucherCode;
      ConstraintLayout clVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherCode == null) {
        break missingId;
      }

      id = R.id.clVoucherProgress;
      ConstraintLayout clVoucherProgress = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherProgress == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.cvVoucherDetails;
      CardView cvVoucherDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvVoucherDetails == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivVoucherDetails;
      AppCompatImageView ivVoucherDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherDetails == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.llOlaGiftTag;
      LinearLayout llOlaGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (llOlaGiftTag == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. When several views are missing, only the
      // first in this order is reported.
      id = R.id.progressLifeStyle;
      LinearProgressIndicator progressLifeStyle = ViewBindings.findChildViewById(rootView, id);
      if (progressLifeStyle == null) {
        break missingId;
      }

      id = R.id.shimmerViewGift;
      ShimmerFrameLayout shimmerViewGift = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewGift == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      // Example: if tvCouponCode is absent, lookups one to nineteen succeed. This twentieth
      // lookup, just after it, returns null, and id stays R.id.tvCouponCode for the message.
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

      id = R.id.tvDetailsTermsTitle;
      CustomTextView tvDetailsTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTermsTitle == null) {
        break missingId;
      }

      id = R.id.tvPintsVouchers;
      CustomTextView tvPintsVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvPintsVouchers == null) {
        break missingId;
      }

      id = R.id.tvRibbonTxt;
      CustomTextView tvRibbonTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonTxt == null) {
        break missingId;
      }

      id = R.id.tvValideUntil;
      CustomTextView tvValideUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvValideUntil == null) {
        break missingId;
      }

      id = R.id.tvVmsReminder;
      CustomTextView tvVmsReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvVmsReminder == null) {
        break missingId;
      }

      id = R.id.tvVoucherAvailable;
      CustomTextView tvVoucherAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAvailable == null) {
        break missingId;
      }

      id = R.id.tvVoucherDetailsDesc;
      CustomTextView tvVoucherDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDetailsDesc == null) {
        break missingId;
      }

      id = R.id.tvVoucherDetailsTitle;
      CustomTextView tvVoucherDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherExpiredDate;
      CustomTextView tvVoucherExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherExpiredDate == null) {
        break missingId;
      }

      id = R.id.tvVoucherReminder;
      CustomTextView tvVoucherReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherReminder == null) {
        break missingId;
      }

      // This is the last required view. If it is found, control reaches the return, and the code
      // after the block is skipped.
      id = R.id.tvVoucherTitle;
      CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // Every argument here is known non-null, which is what backs the NonNull annotations on the
      // fields and constructor parameters.
      return new FragmentVoucherDetailsBinding((ConstraintLayout) rootView, barrier, btnUserVoucher,
          clPoints, clVoucherCode, clVoucherProgress, customToastView, cvVoucherDetails, divider11,
          divider2, frameLayout, ivGift, ivVoucherDetails, linear, llDescription, llOlaGiftTag,
          progressLifeStyle, shimmerViewGift, shimmerViewIcon, tvCopyCode, tvCouponCode,
          tvDetailsTermsTitle, tvPintsVouchers, tvRibbonTxt, tvValideUntil, tvVmsReminder,
          tvVoucherAvailable, tvVoucherDetailsDesc, tvVoucherDetailsTitle, tvVoucherExpiredDate,
          tvVoucherReminder, tvVoucherTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is not partly built on failure. No instance exists, and the caller gets this
    // exception instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
