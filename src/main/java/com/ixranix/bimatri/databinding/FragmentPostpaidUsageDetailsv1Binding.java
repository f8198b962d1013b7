/*
 * Binds the views of the fragment_postpaid_usage_detailsv1 layout to typed final fields, so
 * callers reach each child without doing their own lookups. The inflate overloads expand the
 * layout and hand its root to bind. bind looks up every required child by id in a fixed order. It
 * then either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The root must be a CoordinatorLayout and is exposed both as rootView and as
 * mainVasListing, while the mainNoData child is wrapped in its own nested
 * LayoutNoDataFoundBinding. Instances only hold these references and keep no other state.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.ContextualControl;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixranix.bimatri.R;

public final class FragmentPostpaidUsageDetailsv1Binding implements ViewBinding {
  /**
   * The inflated root; bind stores this same object here and in mainVasListing.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ContextualControl cccMain;

  @NonNull
  public final LinearLayout clAdvPayment;

  @NonNull
  public final LinearLayout clBillingHistory;

  @NonNull
  public final ConstraintLayout clCreditCard;

  @NonNull
  public final ConstraintLayout clDashboard;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final CollapsingToolbarLayout ctbl;

  @NonNull
  public final ShimmerFrameLayout detailShimmer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUsage;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ConstraintLayout llMainDashboard;

  @NonNull
  public final LinearLayout llMainLayout;

  /**
   * A nested binding for the included no-data layout rather than a view; that layout's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutNoDataFoundBinding mainNoData;

  /**
   * Same CoordinatorLayout as rootView, since bind assigns the root to both fields rather than
   * looking up a child.
   */
  @NonNull
  public final CoordinatorLayout mainVasListing;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tlUsageHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvAdvPayment;

  @NonNull
  public final CustomMaterialButton tvBalanceTransfer;

  @NonNull
  public final CustomTextView tvBillingHist;

  @NonNull
  public final CustomTextView tvCredit;

  @NonNull
  public final CustomTextView tvCreditPrice;

  @NonNull
  public final CustomTextView tvLastUpdate;

  @NonNull
  public final CustomMaterialButton tvPayBill;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUsageHistory;

  @NonNull
  public final CustomTextView tvValid;

  @NonNull
  public final CustomTextView tvValue;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final ViewPager2 vpUsageHistory;

  /**
   * Private so that instances come only from bind, which passes each argument only after its
   * lookup returned non-null; every field is therefore non-null for the binding's lifetime.
   */
  private FragmentPostpaidUsageDetailsv1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ContextualControl cccMain,
      @NonNull LinearLayout clAdvPayment, @NonNull LinearLayout clBillingHistory,
      @NonNull ConstraintLayout clCreditCard, @NonNull ConstraintLayout clDashboard,
      @NonNull ConstraintLayout clText, @NonNull CollapsingToolbarLayout ctbl,
      @NonNull ShimmerFrameLayout detailShimmer, @NonNull ImageView ivIcon, @NonNull ImageView ivUsage,
      @NonNull LinearLayout llLayout, @NonNull ConstraintLayout llMainDashboard,
      @NonNull LinearLayout llMainLayout, @NonNull LayoutNoDataFoundBinding mainNoData,
      @NonNull CoordinatorLayout mainVasListing, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTabLayout tlUsageHistory, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvAdvPayment, @NonNull CustomMaterialButton tvBalanceTransfer,
      @NonNull CustomTextView tvBillingHist, @NonNull CustomTextView tvCredit,
      @NonNull CustomTextView tvCreditPrice, @NonNull CustomTextView tvLastUpdate,
      @NonNull CustomMaterialButton tvPayBill, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvUsageHistory, @NonNull CustomTextView tvValid,
      @NonNull CustomTextView tvValue, @NonNull View vLine, @NonNull View vLine2,
      @NonNull ViewPager2 vpUsageHistory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cccMain = cccMain;
    this.clAdvPayment = clAdvPayment;
    this.clBillingHistory = clBillingHistory;
    this.clCreditCard = clCreditCard;
    this.clDashboard = clDashboard;
    this.clText = clText;
    this.ctbl = ctbl;
    this.detailShimmer = detailShimmer;
    this.ivIcon = ivIcon;
    this.ivUsage = ivUsage;
    this.llLayout = llLayout;
    this.llMainDashboard = llMainDashboard;
    this.llMainLayout = llMainLayout;
    this.mainNoData = mainNoData;
    this.mainVasListing = mainVasListing;
    this.shimmerView = shimmerView;
    this.tlUsageHistory = tlUsageHistory;
    this.toolbar = toolbar;
    this.tvAdvPayment = tvAdvPayment;
    this.tvBalanceTransfer = tvBalanceTransfer;
    this.tvBillingHist = tvBillingHist;
    this.tvCredit = tvCredit;
    this.tvCreditPrice = tvCreditPrice;
    this.tvLastUpdate = tvLastUpdate;
    this.tvPayBill = tvPayBill;
    this.tvTitle = tvTitle;
    this.tvUsageHistory = tvUsageHistory;
    this.tvValid = tvValid;
    this.tvValue = tvValue;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vpUsageHistory = vpUsageHistory;
  }

  /**
   * Returns the CoordinatorLayout root so ViewBinding callers get the concrete type without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML are not turned into
   * layout params until the view is added to some container.
   */
  @NonNull
  public static FragmentPostpaidUsageDetailsv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostpaidUsageDetailsv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the root rather than the parent; parent is still
    // passed so the inflater can build layout params from the root's XML attributes.
    View root = inflater.inflate(R.layout.fragment_postpaid_usage_detailsv1, parent, false);
    // Attaches by hand afterwards; attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so if it throws, an already attached root
    // stays in parent.
    return bind(root);
  }

  /**
   * Looks up every required child in declaration order and returns a binding holding all of them;
   * it throws at the first id with no matching view, so later ids are never checked and only one
   * missing view is reported per call.
   */
  @NonNull
  public static FragmentPostpaidUsageDetailsv1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the exception below reports.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call; id is
    // reassigned before each lookup, so at any break it holds exactly the id that failed.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      id = R.id.appBarLayout;
      // The generic result is cast to the variable's type at assignment, so a view with this id
      // but an unrelated class throws ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cccMain;
      ContextualControl cccMain = ViewBindings.findChildViewById(rootView, id);
      if (cccMain == null) {
        break missingId;
      }

      id = R.id.clAdvPayment;
      LinearLayout clAdvPayment = ViewBindings.findChildViewById(rootView, id);
      if (clAdvPayment == null) {
        break missingId;
      }

      id = R.id.clBillingHistory;
      LinearLayout clBillingHistory = ViewBindings.findChildViewById(rootView, id);
      if (clBillingHistory == null) {
        break missingId;
      }

      id = R.id.clCreditCard;
      ConstraintLayout clCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (clCreditCard == null) {
        break missingId;
      }

      id = R.id.clDashboard;
      ConstraintLayout clDashboard = ViewBindings.findChildViewById(rootView, id);
      if (clDashboard == null) {
        break missingId;
      }

      id = R.id.clText;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.ctbl;
      CollapsingToolbarLayout ctbl = ViewBindings.findChildViewById(rootView, id);
      if (ctbl == null) {
        break missingId;
      }

      id = R.id.detailShimmer;
      ShimmerFrameLayout detailShimmer = ViewBindings.findChildViewById(rootView, id);
      if (detailShimmer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUsage;
      ImageView ivUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivUsage == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llMainDashboard;
      ConstraintLayout llMainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llMainDashboard == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.mainNoData;
      // Found as a plain View because the field stores the nested binding, not the view.
      View mainNoData = ViewBindings.findChildViewById(rootView, id);
      if (mainNoData == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's binding; any exception from that call
      // propagates directly instead of through the missing-id message below.
      LayoutNoDataFoundBinding binding_mainNoData = LayoutNoDataFoundBinding.bind(mainNoData);

      // The root itself is used here instead of a lookup, so this needs no null check; the cast
      // throws ClassCastException if the root view is not a CoordinatorLayout.
      CoordinatorLayout mainVasListing = (CoordinatorLayout) rootView;

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tlUsageHistory;
      CustomTabLayout tlUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlUsageHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdvPayment;
      CustomTextView tvAdvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvPayment == null) {
        break missingId;
      }

      id = R.id.tvBalanceTransfer;
      CustomMaterialButton tvBalanceTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTransfer == null) {
        break missingId;
      }

      id = R.id.tvBillingHist;
      CustomTextView tvBillingHist = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingHist == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      CustomTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvCreditPrice;
      CustomTextView tvCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPrice == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      CustomTextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvPayBill;
      CustomMaterialButton tvPayBill = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBill == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsageHistory;
      CustomTextView tvUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageHistory == null) {
        break missingId;
      }

      id = R.id.tvValid;
      CustomTextView tvValid = ViewBindings.findChildViewById(rootView, id);
      if (tvValid == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all required children were found.
      id = R.id.vpUsageHistory;
      ViewPager2 vpUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpUsageHistory == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for rootView, so
      // rootView and mainVasListing are the same object.
      return new FragmentPostpaidUsageDetailsv1Binding((CoordinatorLayout) rootView, appBarLayout,
          cccMain, clAdvPayment, clBillingHistory, clCreditCard, clDashboard, clText, ctbl,
          detailShimmer, ivIcon, ivUsage, llLayout, llMainDashboard, llMainLayout, binding_mainNoData,
          mainVasListing, shimmerView, tlUsageHistory, toolbar, tvAdvPayment, tvBalanceTransfer,
          tvBillingHist, tvCredit, tvCreditPrice, tvLastUpdate, tvPayBill, tvTitle, tvUsageHistory,
          tvValid, tvValue, vLine, vLine2, vpUsageHistory);
    }
    // After a break, id holds the failed id; getResourceName turns it into the full
    // package:type/entry name, so a missing toolbar, for example, is reported under its id/toolbar
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view, so callers see the same exception type
    // whichever required id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
