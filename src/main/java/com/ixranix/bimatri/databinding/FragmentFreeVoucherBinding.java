/*
 * Wraps the view tree inflated from the fragment_free_voucher layout, whose root is a
 * NestedScrollView, and exposes twenty-five of its child views as public final fields so callers
 * reach them without their own lookups. Both inflate overloads end in bind, which looks up each
 * required id under the root in field order and only builds an instance once all of them are
 * found. A missing id stops the lookups at the first gap and throws a NullPointerException naming
 * that id, so a constructed binding never holds a null field. After construction the object only
 * hands out these fixed references and keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

/**
 * FragmentFreeVoucherBinding binding class.
 */
public final class FragmentFreeVoucherBinding implements ViewBinding {
  /**
   * Scrolling root of the layout; bind casts the view it receives to this type, so a root of
   * another class throws ClassCastException, but only after every child lookup has already
   * succeeded.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomTextView btnClaim;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clFreeVoucher;

  @NonNull
  public final MaterialCardView cvDailyVoucher;

  /**
   * divider13, view11 and viewVoucher are bound only as View, so a caller needing a more specific
   * type must cast it themselves.
   */
  @NonNull
  public final View divider13;

  @NonNull
  public final LinearLayout hslFreeVoucher;

  @NonNull
  public final AppCompatImageView ivFreeVoucher;

  @NonNull
  public final LinearLayout llFreeVoucher;

  @NonNull
  public final MaterialCardView mcvFreeVoucher;

  @NonNull
  public final LinearProgressIndicator progressFreeVoucher;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final CustomRecyclerView rvAllTabs;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  /**
   * Three separate ShimmerFrameLayout fields are bound, each under its own id, so the layout must
   * contain all three or bind fails.
   */
  @NonNull
  public final ShimmerFrameLayout sflFreeVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTabLayout tabFreeVoucher;

  @NonNull
  public final CustomTextView tvDailyVoucherTitle;

  @NonNull
  public final CustomTextView tvFoundPackageCount;

  @NonNull
  public final CustomTextView tvFreeAllVoucherTitle;

  @NonNull
  public final CustomTextView tvFreeAvailable;

  @NonNull
  public final CustomTextView tvFreeVoucherTitle;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final View view11;

  @NonNull
  public final View viewVoucher;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references and checks nothing.
   */
  private FragmentFreeVoucherBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomTextView btnClaim, @NonNull ConstraintLayout clFilter,
      @NonNull ConstraintLayout clFreeVoucher, @NonNull MaterialCardView cvDailyVoucher,
      @NonNull View divider13, @NonNull LinearLayout hslFreeVoucher,
      @NonNull AppCompatImageView ivFreeVoucher, @NonNull LinearLayout llFreeVoucher,
      @NonNull MaterialCardView mcvFreeVoucher, @NonNull LinearProgressIndicator progressFreeVoucher,
      @NonNull CustomFilterLayout rlFilter, @NonNull CustomRecyclerView rvAllTabs,
      @NonNull RecyclerView rvSelectedItemList, @NonNull ShimmerFrameLayout sflFreeVoucher,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTabLayout tabFreeVoucher, @NonNull CustomTextView tvDailyVoucherTitle,
      @NonNull CustomTextView tvFoundPackageCount, @NonNull CustomTextView tvFreeAllVoucherTitle,
      @NonNull CustomTextView tvFreeAvailable, @NonNull CustomTextView tvFreeVoucherTitle,
      @NonNull CustomTextView tvReset, @NonNull View view11, @NonNull View viewVoucher) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.clFilter = clFilter;
    this.clFreeVoucher = clFreeVoucher;
    this.cvDailyVoucher = cvDailyVoucher;
    this.divider13 = divider13;
    this.hslFreeVoucher = hslFreeVoucher;
    this.ivFreeVoucher = ivFreeVoucher;
    this.llFreeVoucher = llFreeVoucher;
    this.mcvFreeVoucher = mcvFreeVoucher;
    this.progressFreeVoucher = progressFreeVoucher;
    this.rlFilter = rlFilter;
    this.rvAllTabs = rvAllTabs;
    this.rvSelectedItemList = rvSelectedItemList;
    this.sflFreeVoucher = sflFreeVoucher;
    this.shimmerView = shimmerView;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tabFreeVoucher = tabFreeVoucher;
    this.tvDailyVoucherTitle = tvDailyVoucherTitle;
    this.tvFoundPackageCount = tvFoundPackageCount;
    this.tvFreeAllVoucherTitle = tvFreeAllVoucherTitle;
    this.tvFreeAvailable = tvFreeAvailable;
    this.tvFreeVoucherTitle = tvFreeVoucherTitle;
    this.tvReset = tvReset;
    this.view11 = view11;
    this.viewVoucher = viewVoucher;
  }

  /**
   * Returns the same NestedScrollView handed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater builds no layout
   * params for the root, and the caller must add the view to a container before it is shown.
   */
  @NonNull
  public static FragmentFreeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies the root's layout params, because the inflater is always told not to
   * attach; attaching, if asked for, happens through addView afterwards. When attachToParent is
   * true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentFreeVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself rather than parent, which is
    // the view bind has to receive.
    View root = inflater.inflate(R.layout.fragment_free_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so when an id is missing the view has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one coming from inflate.
   */
  @NonNull
  public static FragmentFreeVoucherBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the last id tried,
    // which is the id that was not found.
    int id;
    // Each failed lookup breaks to the throw below; the block cannot fall through normally,
    // because its last statement returns.
    missingId: {
      // Lookups run in field order and the first absent view ends bind, so if both btnClaim and
      // tvReset are missing, only btnClaim is reported.
      id = R.id.btnClaim;
      // The generic lookup casts to the declared variable type at this assignment, so a view
      // carrying this id but of another class throws ClassCastException here instead of breaking
      // out.
      CustomTextView btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.clFreeVoucher;
      ConstraintLayout clFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (clFreeVoucher == null) {
        break missingId;
      }

      id = R.id.cvDailyVoucher;
      MaterialCardView cvDailyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyVoucher == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.hslFreeVoucher;
      LinearLayout hslFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (hslFreeVoucher == null) {
        break missingId;
      }

      id = R.id.ivFreeVoucher;
      AppCompatImageView ivFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeVoucher == null) {
        break missingId;
      }

      id = R.id.llFreeVoucher;
      LinearLayout llFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llFreeVoucher == null) {
        break missingId;
      }

      id = R.id.mcvFreeVoucher;
      MaterialCardView mcvFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (mcvFreeVoucher == null) {
        break missingId;
      }

      id = R.id.progressFreeVoucher;
      LinearProgressIndicator progressFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (progressFreeVoucher == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rvAllTabs;
      CustomRecyclerView rvAllTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTabs == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.sflFreeVoucher;
      ShimmerFrameLayout sflFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (sflFreeVoucher == null) {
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

      id = R.id.tabFreeVoucher;
      CustomTabLayout tabFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tabFreeVoucher == null) {
        break missingId;
      }

      id = R.id.tvDailyVoucherTitle;
      CustomTextView tvDailyVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvFoundPackageCount;
      CustomTextView tvFoundPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundPackageCount == null) {
        break missingId;
      }

      id = R.id.tvFreeAllVoucherTitle;
      CustomTextView tvFreeAllVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAllVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeAvailable;
      CustomTextView tvFreeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAvailable == null) {
        break missingId;
      }

      id = R.id.tvFreeVoucherTitle;
      CustomTextView tvFreeVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.viewVoucher;
      View viewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewVoucher == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null views; the cast of rootView
      // comes last.
      return new FragmentFreeVoucherBinding((NestedScrollView) rootView, btnClaim, clFilter,
          clFreeVoucher, cvDailyVoucher, divider13, hslFreeVoucher, ivFreeVoucher, llFreeVoucher,
          mcvFreeVoucher, progressFreeVoucher, rlFilter, rvAllTabs, rvSelectedItemList,
          sflFreeVoucher, shimmerView, shimmerViewIcon, tabFreeVoucher, tvDailyVoucherTitle,
          tvFoundPackageCount, tvFreeAllVoucherTitle, tvFreeAvailable, tvFreeVoucherTitle, tvReset,
          view11, viewVoucher);
    }
    // Worked example: if every view before tvReset is found but tvReset is not, id still equals
    // R.id.tvReset, getResourceName yields a name of the form <package>:id/tvReset, and the
    // message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
