/*
 * Binds the views of the platinum_referral_fragment_voucher_details layout to typed final fields.
 * inflate creates the view tree and passes its root to bind. bind resolves each required child by
 * ID in declaration order and builds the binding through the private constructor once all are
 * found. A missing ID stops binding with a NullPointerException carrying that resource's name, so
 * every field of a returned binding is non-null, and getRoot hands back the root bind was given.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

/**
 * Holds nothing but view references and sets no text, images or listeners itself, so content and
 * behavior come from the code that reads these fields.
 */
public final class PlatinumReferralFragmentVoucherDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView btnUserVoucher;

  @NonNull
  public final CustomToastView ctvBillWarning;

  /**
   * divider11 and divider12 are bound as plain View, so any widget with those IDs satisfies bind;
   * type-specific methods need a cast.
   */
  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final ShapeableImageView ivVoucherDetails;

  /**
   * Views laid out inside this scroll container are still found by bind, because findChildViewById
   * searches all descendants of the root, not only its direct children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * ShimmerFrameLayout from the Facebook Shimmer library; binding only locates it and neither
   * starts nor stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  /**
   * A ConstraintLayout found by ID below the root, so it is a separate view from rootView despite
   * the shared type.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CustomTextView tvDaysLeft;

  @NonNull
  public final CustomTextView tvDetailsTermsText;

  @NonNull
  public final CustomTextView tvDetailsTermsTitle;

  @NonNull
  public final CustomTextView tvValideUntil;

  @NonNull
  public final CustomTextView tvVoucherDetailsDesc;

  @NonNull
  public final CustomTextView tvVoucherDetailsTitle;

  @NonNull
  public final CustomTextView tvVoucherExpiredDate;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  /**
   * Called only from bind after every null check. Many parameters share the CustomTextView type,
   * so the argument order in bind must match this list exactly; a swapped pair would compile and
   * bind the wrong views.
   */
  private PlatinumReferralFragmentVoucherDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView btnUserVoucher, @NonNull CustomToastView ctvBillWarning,
      @NonNull View divider11, @NonNull View divider12, @NonNull ShapeableImageView ivVoucherDetails,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull ConstraintLayout topLayout, @NonNull CustomTextView tvDaysLeft,
      @NonNull CustomTextView tvDetailsTermsText, @NonNull CustomTextView tvDetailsTermsTitle,
      @NonNull CustomTextView tvValideUntil, @NonNull CustomTextView tvVoucherDetailsDesc,
      @NonNull CustomTextView tvVoucherDetailsTitle, @NonNull CustomTextView tvVoucherExpiredDate,
      @NonNull CustomTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.btnUserVoucher = btnUserVoucher;
    this.ctvBillWarning = ctvBillWarning;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.ivVoucherDetails = ivVoucherDetails;
    this.scrollView = scrollView;
    this.shimmerViewIcon = shimmerViewIcon;
    this.topLayout = topLayout;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDetailsTermsText = tvDetailsTermsText;
    this.tvDetailsTermsTitle = tvDetailsTermsTitle;
    this.tvValideUntil = tvValideUntil;
    this.tvVoucherDetailsDesc = tvVoucherDetailsDesc;
    this.tvVoucherDetailsTitle = tvVoucherDetailsTitle;
    this.tvVoucherExpiredDate = tvVoucherExpiredDate;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatinumReferralFragmentVoucherDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are built from the root's XML attributes, and the view is
    // left for the caller to add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatinumReferralFragmentVoucherDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from its layout_*
    // attributes while keeping the inflated root, not parent, as the return value.
    View root = inflater.inflate(R.layout.platinum_referral_fragment_voucher_details, parent, false);
    // parent must be non-null when attachToParent is true; this addView does the attaching that
    // inflate skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; otherwise the final cast throws
   * ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  public static PlatinumReferralFragmentVoucherDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the ID just looked up. For example, a
    // missing ctvBillWarning skips every later lookup and the constructor, and the error names
    // ctvBillWarning.
    missingId: {
      id = R.id.btnUserVoucher;
      // findChildViewById returns null rather than throwing when no descendant has the ID, which
      // is why each result is tested before moving on.
      CustomTextView btnUserVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnUserVoucher == null) {
        break missingId;
      }

      id = R.id.ctvBillWarning;
      CustomToastView ctvBillWarning = ViewBindings.findChildViewById(rootView, id);
      if (ctvBillWarning == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.ivVoucherDetails;
      ShapeableImageView ivVoucherDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherDetails == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      CustomTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvDetailsTermsText;
      CustomTextView tvDetailsTermsText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTermsText == null) {
        break missingId;
      }

      id = R.id.tvDetailsTermsTitle;
      CustomTextView tvDetailsTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTermsTitle == null) {
        break missingId;
      }

      id = R.id.tvValideUntil;
      CustomTextView tvValideUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvValideUntil == null) {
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

      id = R.id.tvVoucherTitle;
      CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      return new PlatinumReferralFragmentVoucherDetailsBinding((ConstraintLayout) rootView,
          btnUserVoucher, ctvBillWarning, divider11, divider12, ivVoucherDetails, scrollView,
          shimmerViewIcon, topLayout, tvDaysLeft, tvDetailsTermsText, tvDetailsTermsTitle,
          tvValideUntil, tvVoucherDetailsDesc, tvVoucherDetailsTitle, tvVoucherExpiredDate,
          tvVoucherTitle);
    }
    // Runs only after a break; getResourceName converts the int ID to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that bind never returns null or a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
