/*
 * Wraps the inbox detail browser layout and holds typed references to its views, including the web
 * view wrapper, banners, shimmer placeholders, coupon texts and bottom action. Both inflate
 * overloads inflate the layout and then call bind. bind looks up every required child by id in a
 * fixed order and builds the object only if all are found. The first view that is missing stops
 * the lookup and raises an exception that names it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.CustomWebViewWrapper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class FragmentInboxBrowserBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object as clInboxDetailsBrowserMain, because bind
   * stores the root under both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbAction;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clDetailPromo;

  /**
   * Not looked up by id: bind assigns the root view itself here. The child lookup searches only
   * below the root, so the root is never among its results.
   */
  @NonNull
  public final ConstraintLayout clInboxDetailsBrowserMain;

  @NonNull
  public final ConstraintLayout clInboxDetailsBrowserMainChild;

  @NonNull
  public final ConstraintLayout clInboxHeader;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final CustomWebViewWrapper cvw;

  @NonNull
  public final ShapeableImageView ivInfoBanner;

  @NonNull
  public final ShapeableImageView ivPromoBanner;

  @NonNull
  public final ProgressBar pbBrowser;

  @NonNull
  public final RelativeLayout rlPromoCoupon;

  /**
   * Two separate shimmer containers are held. shimmerBannerView and shimmerView are looked up
   * under different ids and can be controlled independently.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerBannerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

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
  public final CustomTextView tvTitle;

  /**
   * Private, so instances only come from bind. Arguments follow the fields' order, and the root is
   * passed twice: once as rootView and once as clInboxDetailsBrowserMain.
   */
  private FragmentInboxBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbAction, @NonNull ConstraintLayout clBottomActions,
      @NonNull ConstraintLayout clDetailPromo,
      @NonNull ConstraintLayout clInboxDetailsBrowserMain,
      @NonNull ConstraintLayout clInboxDetailsBrowserMainChild,
      @NonNull ConstraintLayout clInboxHeader, @NonNull CustomToastView customToastView,
      @NonNull CustomWebViewWrapper cvw, @NonNull ShapeableImageView ivInfoBanner,
      @NonNull ShapeableImageView ivPromoBanner, @NonNull ProgressBar pbBrowser,
      @NonNull RelativeLayout rlPromoCoupon, @NonNull ShimmerFrameLayout shimmerBannerView,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvCopyCode,
      @NonNull CustomTextView tvCouponCode, @NonNull CustomTextView tvDate,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvKiosDate,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.cbAction = cbAction;
    this.clBottomActions = clBottomActions;
    this.clDetailPromo = clDetailPromo;
    this.clInboxDetailsBrowserMain = clInboxDetailsBrowserMain;
    this.clInboxDetailsBrowserMainChild = clInboxDetailsBrowserMainChild;
    this.clInboxHeader = clInboxHeader;
    this.customToastView = customToastView;
    this.cvw = cvw;
    this.ivInfoBanner = ivInfoBanner;
    this.ivPromoBanner = ivPromoBanner;
    this.pbBrowser = pbBrowser;
    this.rlPromoCoupon = rlPromoCoupon;
    this.shimmerBannerView = shimmerBannerView;
    this.shimmerView = shimmerView;
    this.tvCopyCode = tvCopyCode;
    this.tvCouponCode = tvCouponCode;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvKiosDate = tvKiosDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentInboxBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params here. The
    // actual attach is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_inbox_browser, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, search, and break out of this labelled block
    // on null. After a break, id holds the failed id, which the code after the block reports.
    missingId: {
      // The lookup order fixes which view is reported when several are missing. If both cbAction
      // and tvTitle are absent, only cbAction is named, because the search stops at the first
      // failure.
      id = R.id.cbAction;
      CustomButton cbAction = ViewBindings.findChildViewById(rootView, id);
      if (cbAction == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clDetailPromo;
      ConstraintLayout clDetailPromo = ViewBindings.findChildViewById(rootView, id);
      if (clDetailPromo == null) {
        break missingId;
      }

      // Cast rather than looked up. The cast throws ClassCastException if the view passed to bind
      // is not a ConstraintLayout, which happens after cbAction, clBottomActions and clDetailPromo
      // have already been found.
      ConstraintLayout clInboxDetailsBrowserMain = (ConstraintLayout) rootView;

      id = R.id.clInboxDetailsBrowserMainChild;
      ConstraintLayout clInboxDetailsBrowserMainChild = ViewBindings.findChildViewById(rootView, id);
      if (clInboxDetailsBrowserMainChild == null) {
        break missingId;
      }

      id = R.id.clInboxHeader;
      ConstraintLayout clInboxHeader = ViewBindings.findChildViewById(rootView, id);
      if (clInboxHeader == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      // The web view wrapper is required like every other view here. A layout variant without cvw
      // fails bind instead of yielding a binding without it.
      id = R.id.cvw;
      CustomWebViewWrapper cvw = ViewBindings.findChildViewById(rootView, id);
      if (cvw == null) {
        break missingId;
      }

      id = R.id.ivInfoBanner;
      ShapeableImageView ivInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBanner == null) {
        break missingId;
      }

      id = R.id.ivPromoBanner;
      ShapeableImageView ivPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoBanner == null) {
        break missingId;
      }

      id = R.id.pbBrowser;
      ProgressBar pbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowser == null) {
        break missingId;
      }

      id = R.id.rlPromoCoupon;
      RelativeLayout rlPromoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoCoupon == null) {
        break missingId;
      }

      id = R.id.shimmerBannerView;
      ShimmerFrameLayout shimmerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBannerView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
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

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, so every field of the new
      // binding is set.
      return new FragmentInboxBrowserBinding((ConstraintLayout) rootView, cbAction, clBottomActions,
          clDetailPromo, clInboxDetailsBrowserMain, clInboxDetailsBrowserMainChild, clInboxHeader,
          customToastView, cvw, ivInfoBanner, ivPromoBanner, pbBrowser, rlPromoCoupon,
          shimmerBannerView, shimmerView, tvCopyCode, tvCouponCode, tvDate, tvDesc, tvKiosDate,
          tvTitle);
    }
    // Builds the error text from the id left by the last lookup. For example, a missing pbBrowser
    // gives the message Missing required view with ID: com.ixranix.bimatri:id/pbBrowser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
