/*
 * Holds direct references to every view with an id in the voucher-of-the-day layout, so callers
 * can reach them without repeated lookups. The two inflate methods build the view tree from
 * R.layout.fragment_voucher_of_the_day and hand its root to bind. bind finds each required child
 * by id, one after another, and builds the holder only once all thirty-one are found. A missing
 * view stops the search at the first gap and raises an exception naming that id, so an instance
 * never exists with a null field. All fields are final and set once in the private constructor, so
 * they cannot be reassigned after bind returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Implementing ViewBinding lets code that only knows the interface ask for the root through
 * getRoot.
 */
public final class FragmentVoucherOfTheDayBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and it is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnBackToHome;

  @NonNull
  public final AppCompatImageView btnClaim;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomButton btnSeeOtherVoucher;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final MaterialCardView cvDailyVoucher;

  @NonNull
  public final CardView cvNotProfile;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final FrameLayout flMainView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFreeVoucher;

  @NonNull
  public final AppCompatImageView ivMainImage;

  @NonNull
  public final AppCompatImageView ivNotProfilePic;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llMissed;

  @NonNull
  public final LinearLayout llVoucherClaimAvailable;

  @NonNull
  public final MaterialCardView mcvFreeVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final CustomTextView tvDailyVoucherTitle;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvFreeAvailable;

  @NonNull
  public final CustomTextView tvFreeVoucher;

  @NonNull
  public final CustomTextView tvNotDesc;

  @NonNull
  public final CustomTextView tvNotTitle;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUseVoucher;

  /**
   * The constructor is private, so the only way to get an instance is through bind, directly or
   * via inflate, and every argument has already passed its null check there.
   */
  private FragmentVoucherOfTheDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnBackToHome, @NonNull AppCompatImageView btnClaim,
      @NonNull CustomButton btnContinue, @NonNull CustomButton btnSeeOtherVoucher,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout constraintLayout17,
      @NonNull MaterialCardView cvDailyVoucher, @NonNull CardView cvNotProfile,
      @NonNull CardView cvProfile, @NonNull FrameLayout flMainView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFreeVoucher, @NonNull AppCompatImageView ivMainImage,
      @NonNull AppCompatImageView ivNotProfilePic, @NonNull AppCompatImageView ivProfilePic,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llMissed,
      @NonNull LinearLayout llVoucherClaimAvailable, @NonNull MaterialCardView mcvFreeVoucher,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull Toolbar toolbar, @NonNull CustomTextView toolbarTitle,
      @NonNull CustomTextView tvDailyVoucherTitle, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvFreeAvailable, @NonNull CustomTextView tvFreeVoucher,
      @NonNull CustomTextView tvNotDesc, @NonNull CustomTextView tvNotTitle,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvUseVoucher) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.btnClaim = btnClaim;
    this.btnContinue = btnContinue;
    this.btnSeeOtherVoucher = btnSeeOtherVoucher;
    this.clImage = clImage;
    this.constraintLayout17 = constraintLayout17;
    this.cvDailyVoucher = cvDailyVoucher;
    this.cvNotProfile = cvNotProfile;
    this.cvProfile = cvProfile;
    this.flMainView = flMainView;
    this.ivBack = ivBack;
    this.ivFreeVoucher = ivFreeVoucher;
    this.ivMainImage = ivMainImage;
    this.ivNotProfilePic = ivNotProfilePic;
    this.ivProfilePic = ivProfilePic;
    this.llButtons = llButtons;
    this.llMissed = llMissed;
    this.llVoucherClaimAvailable = llVoucherClaimAvailable;
    this.mcvFreeVoucher = mcvFreeVoucher;
    this.shimmerView = shimmerView;
    this.shimmerViewIcon = shimmerViewIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDailyVoucherTitle = tvDailyVoucherTitle;
    this.tvDesc = tvDesc;
    this.tvFreeAvailable = tvFreeAvailable;
    this.tvFreeVoucher = tvFreeVoucher;
    this.tvNotDesc = tvNotDesc;
    this.tvNotTitle = tvNotTitle;
    this.tvTitle = tvTitle;
    this.tvUseVoucher = tvUseVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params and left unattached, so the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentVoucherOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, even when attachToParent is true, so the parent
   * only supplies layout params during inflation; attaching is a separate addView afterwards.
   * Passing attachToParent true therefore requires a non-null parent, because addView is called on
   * it.
   */
  @NonNull
  public static FragmentVoucherOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voucher_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so attaching has no effect on the
    // lookups.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate. The view must be a
   * ConstraintLayout and must contain every required id, or an exception follows.
   */
  @NonNull
  public static FragmentVoucherOfTheDayBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for the error message.
    int id;
    // Each step sets id first, looks the view up below rootView and breaks out at the first null.
    // The lookups run in a fixed order, so when several views are missing, the earliest one in
    // this order is reported. For example, if tvDesc and tvTitle are both absent, the block exits
    // at the tvDesc check with id equal to R.id.tvDesc.
    missingId: {
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // with the right id but a different class fails with a ClassCastException at the assignment,
      // not with the missing-view message.
      id = R.id.btnBackToHome;
      CustomButton btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btnClaim;
      AppCompatImageView btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSeeOtherVoucher;
      CustomButton btnSeeOtherVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeOtherVoucher == null) {
        break missingId;
      }

      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.cvDailyVoucher;
      MaterialCardView cvDailyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyVoucher == null) {
        break missingId;
      }

      id = R.id.cvNotProfile;
      CardView cvNotProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvNotProfile == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.flMainView;
      FrameLayout flMainView = ViewBindings.findChildViewById(rootView, id);
      if (flMainView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFreeVoucher;
      AppCompatImageView ivFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeVoucher == null) {
        break missingId;
      }

      id = R.id.ivMainImage;
      AppCompatImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.ivNotProfilePic;
      AppCompatImageView ivNotProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivNotProfilePic == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      AppCompatImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llMissed;
      LinearLayout llMissed = ViewBindings.findChildViewById(rootView, id);
      if (llMissed == null) {
        break missingId;
      }

      id = R.id.llVoucherClaimAvailable;
      LinearLayout llVoucherClaimAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherClaimAvailable == null) {
        break missingId;
      }

      id = R.id.mcvFreeVoucher;
      MaterialCardView mcvFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (mcvFreeVoucher == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDailyVoucherTitle;
      CustomTextView tvDailyVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFreeAvailable;
      CustomTextView tvFreeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAvailable == null) {
        break missingId;
      }

      id = R.id.tvFreeVoucher;
      CustomTextView tvFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVoucher == null) {
        break missingId;
      }

      id = R.id.tvNotDesc;
      CustomTextView tvNotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDesc == null) {
        break missingId;
      }

      id = R.id.tvNotTitle;
      CustomTextView tvNotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the final lookup; falling through it means all thirty-one children were found.
      id = R.id.tvUseVoucher;
      CustomTextView tvUseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvUseVoucher == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null. Casting rootView throws
      // ClassCastException if the layout root is some other type.
      return new FragmentVoucherOfTheDayBinding((ConstraintLayout) rootView, btnBackToHome,
          btnClaim, btnContinue, btnSeeOtherVoucher, clImage, constraintLayout17, cvDailyVoucher,
          cvNotProfile, cvProfile, flMainView, ivBack, ivFreeVoucher, ivMainImage, ivNotProfilePic,
          ivProfilePic, llButtons, llMissed, llVoucherClaimAvailable, mcvFreeVoucher, shimmerView,
          shimmerViewIcon, toolbar, toolbarTitle, tvDailyVoucherTitle, tvDesc, tvFreeAvailable,
          tvFreeVoucher, tvNotDesc, tvNotTitle, tvTitle, tvUseVoucher);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, so the message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes the caller fail at binding time rather than
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
