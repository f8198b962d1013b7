/*
 * Binds the fragment_vas_flash_sale_listing layout to typed, non-null view references. The layout
 * is first inflated through one of the inflate overloads, and bind then finds each child by id and
 * passes them all to the private constructor. Any missing child stops construction with a
 * NullPointerException that names its id. Once built, the binding is never changed: every field is
 * final and holds the views found at bind time, so callers read views directly without searching
 * again.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixranix.bimatri.R;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; that guarantees every field was checked for null first.
 */
public final class FragmentVasFlashSaleListingBinding implements ViewBinding {
  /**
   * The CoordinatorLayout at the top of the layout, returned by getRoot; the field mainVasListing
   * holds this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clFilterCount;

  @NonNull
  public final ConstraintLayout clFlashSale;

  @NonNull
  public final CollapsingToolbarLayout ctbl;

  @NonNull
  public final CustomTextView customTextView40;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View divider21;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final LinearLayout hslFreeVoucher;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivListVas;

  @NonNull
  public final AppCompatImageView ivListVas1;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the same
   * reference as rootView.
   */
  @NonNull
  public final CoordinatorLayout mainVasListing;

  @NonNull
  public final CustomRecyclerView recyclerview;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final ShimmerFrameLayout sflBanner1;

  @NonNull
  public final ShimmerFrameLayout shimmerCount;

  @NonNull
  public final ShimmerFrameLayout shimmerViewVAS;

  @NonNull
  public final CustomTabLayout tlVasListing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final CustomTextView tvActiveFilter;

  @NonNull
  public final CustomTextView tvFlashTitle;

  @NonNull
  public final CustomTextView tvTimer;

  @NonNull
  public final CustomTextView tvVoucherCount;

  /**
   * Only stores references and performs no checks, relying on bind to have found each view.
   * Argument order must match the call in bind exactly, because several parameters share a type
   * (five CustomTextView, four ShimmerFrameLayout) and a swap would still compile.
   */
  private FragmentVasFlashSaleListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clFilterCount,
      @NonNull ConstraintLayout clFlashSale, @NonNull CollapsingToolbarLayout ctbl,
      @NonNull CustomTextView customTextView40, @NonNull View divider21,
      @NonNull FrameLayout frameLayout3, @NonNull LinearLayout hslFreeVoucher,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivListVas,
      @NonNull AppCompatImageView ivListVas1, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull CoordinatorLayout mainVasListing, @NonNull CustomRecyclerView recyclerview,
      @NonNull ShimmerFrameLayout sflBanner, @NonNull ShimmerFrameLayout sflBanner1,
      @NonNull ShimmerFrameLayout shimmerCount, @NonNull ShimmerFrameLayout shimmerViewVAS,
      @NonNull CustomTabLayout tlVasListing, @NonNull Toolbar toolbar,
      @NonNull CustomTextView toolbarTitle, @NonNull CustomTextView tvActiveFilter,
      @NonNull CustomTextView tvFlashTitle, @NonNull CustomTextView tvTimer,
      @NonNull CustomTextView tvVoucherCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clFilterCount = clFilterCount;
    this.clFlashSale = clFlashSale;
    this.ctbl = ctbl;
    this.customTextView40 = customTextView40;
    this.divider21 = divider21;
    this.frameLayout3 = frameLayout3;
    this.hslFreeVoucher = hslFreeVoucher;
    this.ivBack = ivBack;
    this.ivListVas = ivListVas;
    this.ivListVas1 = ivListVas1;
    this.linearLayoutCompat = linearLayoutCompat;
    this.mainVasListing = mainVasListing;
    this.recyclerview = recyclerview;
    this.sflBanner = sflBanner;
    this.sflBanner1 = sflBanner1;
    this.shimmerCount = shimmerCount;
    this.shimmerViewVAS = shimmerViewVAS;
    this.tlVasListing = tlVasListing;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvActiveFilter = tvActiveFilter;
    this.tvFlashTitle = tvFlashTitle;
    this.tvTimer = tvTimer;
    this.tvVoucherCount = tvVoucherCount;
  }

  /**
   * Satisfies the ViewBinding contract with the root, which is the view a fragment returns as its
   * content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_* attributes produce no layout params
   * until the view is added to some container.
   */
  @NonNull
  public static FragmentVasFlashSaleListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVasFlashSaleListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and inflate returns
    // the layout root instead of parent; the root is then added by hand below.
    View root = inflater.inflate(R.layout.fragment_vas_flash_sale_listing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so both paths yield the
    // same lookups and failures.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Besides the NullPointerException for a
   * missing id, it throws ClassCastException if rootView is not a CoordinatorLayout or if a found
   * view is not of the field's type.
   */
  @NonNull
  public static FragmentVasFlashSaleListingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break leaves this block, skipping the return and landing on the throw, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.appBarLayout;
      // Searches the views below rootView, not rootView itself; null means no view with this id
      // exists in the inflated hierarchy.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clFilterCount;
      ConstraintLayout clFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (clFilterCount == null) {
        break missingId;
      }

      id = R.id.clFlashSale;
      ConstraintLayout clFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (clFlashSale == null) {
        break missingId;
      }

      id = R.id.ctbl;
      CollapsingToolbarLayout ctbl = ViewBindings.findChildViewById(rootView, id);
      if (ctbl == null) {
        break missingId;
      }

      id = R.id.customTextView40;
      CustomTextView customTextView40 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView40 == null) {
        break missingId;
      }

      id = R.id.divider21;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.hslFreeVoucher;
      LinearLayout hslFreeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (hslFreeVoucher == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivListVas;
      AppCompatImageView ivListVas = ViewBindings.findChildViewById(rootView, id);
      if (ivListVas == null) {
        break missingId;
      }

      id = R.id.ivListVas1;
      AppCompatImageView ivListVas1 = ViewBindings.findChildViewById(rootView, id);
      if (ivListVas1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so there is nothing to check for null; the
      // cast fails only if the root is not a CoordinatorLayout.
      CoordinatorLayout mainVasListing = (CoordinatorLayout) rootView;

      id = R.id.recyclerview;
      CustomRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.sflBanner1;
      ShimmerFrameLayout sflBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner1 == null) {
        break missingId;
      }

      id = R.id.shimmerCount;
      ShimmerFrameLayout shimmerCount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCount == null) {
        break missingId;
      }

      id = R.id.shimmerViewVAS;
      ShimmerFrameLayout shimmerViewVAS = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewVAS == null) {
        break missingId;
      }

      id = R.id.tlVasListing;
      CustomTabLayout tlVasListing = ViewBindings.findChildViewById(rootView, id);
      if (tlVasListing == null) {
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

      id = R.id.tvActiveFilter;
      CustomTextView tvActiveFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveFilter == null) {
        break missingId;
      }

      id = R.id.tvFlashTitle;
      CustomTextView tvFlashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      CustomTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVoucherCount;
      CustomTextView tvVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCount == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view; mainVasListing and the first argument are
      // the same root object.
      return new FragmentVasFlashSaleListingBinding((CoordinatorLayout) rootView, appBarLayout,
          clFilterCount, clFlashSale, ctbl, customTextView40, divider21, frameLayout3,
          hslFreeVoucher, ivBack, ivListVas, ivListVas1, linearLayoutCompat, mainVasListing,
          recyclerview, sflBanner, sflBanner1, shimmerCount, shimmerViewVAS, tlVasListing, toolbar,
          toolbarTitle, tvActiveFilter, tvFlashTitle, tvTimer, tvVoucherCount);
    }
    // Converts the numeric id into its package:type/name form, so if ivBack were the first one
    // missing the message would end in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can hold a binding with an absent view,
    // which is what the @NonNull fields promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
