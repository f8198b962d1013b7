/*
 * Exposes the views of the fragment_account_new layout as public final fields and provides static
 * factories that inflate that layout or bind to a view already inflated from it. Three fields are
 * bindings of included layouts (profile, transfer balance and bottom sheet) rather than plain
 * views, so their inner views are reached through those objects. Factories without a component
 * argument use DataBindingUtil.getDefaultComponent(). The factories route to
 * ViewDataBinding.inflateInternal or bind with the fragment_account_new resource, and a concrete
 * subclass supplies the views through the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

public abstract class FragmentAccountNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout barrier helper, which positions other views and shows no content of its
   * own, like barrier1 and barrier2.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CardView cvBalance;

  @NonNull
  public final CardView cvBillingHistory;

  /**
   * Declared as FrameLayout despite the cv prefix it shares with the CardView fields, so a cast to
   * CardView fails.
   */
  @NonNull
  public final FrameLayout cvEmergencyJoin;

  @NonNull
  public final CardView cvTitle1;

  @NonNull
  public final CardView cvTransactionHistory;

  @NonNull
  public final CardView cvUsageHistory;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomToastView errorViewBalance;

  @NonNull
  public final ImageView ivECIcon1;

  @NonNull
  public final ImageView ivEmergencyJoin;

  @NonNull
  public final ConstraintLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutBenefits;

  /**
   * The binding of an included layout, not a View, and the subclass forwards lifecycle owner,
   * invalidation and rebinds to it.
   */
  @NonNull
  public final BottomsheetAccountNewBinding layoutBottomSheetNew;

  @NonNull
  public final ConstraintLayout layoutECData1;

  /**
   * Also an included binding, like layoutTransferBalance below, with its inner views reached
   * through this object.
   */
  @NonNull
  public final TemplateMinidashboardProfileBinding layoutProfile;

  @NonNull
  public final LayoutTransferBalanceBinding layoutTransferBalance;

  /**
   * Slot 2 in the subclass, located by tag rather than id because it contains the bottom-sheet
   * include.
   */
  @NonNull
  public final NestedScrollView nsvBottomAccount;

  @NonNull
  public final ProgressBar pbECKuota1;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvbenifit;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvCurrentUsageTitle;

  @NonNull
  public final CustomTextView tvECAmountToPay1;

  @NonNull
  public final CustomTextView tvECBalance1;

  @NonNull
  public final CustomTextView tvECBalanceTitle1;

  @NonNull
  public final CustomTextView tvECBillTitle1;

  @NonNull
  public final CustomTextView tvECValidity1;

  @NonNull
  public final CustomTextView tvMaxLimit;

  @NonNull
  public final CustomTextView tvMaxLimitTitle;

  @NonNull
  public final CustomTextView tvPayNow1;

  @NonNull
  public final CustomTextView tvTopUp;

  @NonNull
  public final CustomTextView tvYourBenefits;

  @NonNull
  public final CustomTextView tvec1;

  /**
   * The subclass's argument list mirrors this parameter order. Many parameters share a type, such
   * as the thirteen CustomTextViews and five CardViews, so swapping two of them still compiles but
   * puts a view in the wrong field.
   */
  public FragmentAccountNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Barrier barrier, Barrier barrier1, Barrier barrier2,
      CardView cvBalance, CardView cvBillingHistory, FrameLayout cvEmergencyJoin, CardView cvTitle1,
      CardView cvTransactionHistory, CardView cvUsageHistory, View divider,
      CustomToastView errorViewBalance, ImageView ivECIcon1, ImageView ivEmergencyJoin,
      ConstraintLayout layoutBalance, LinearLayout layoutBenefits,
      BottomsheetAccountNewBinding layoutBottomSheetNew, ConstraintLayout layoutECData1,
      TemplateMinidashboardProfileBinding layoutProfile,
      LayoutTransferBalanceBinding layoutTransferBalance, NestedScrollView nsvBottomAccount,
      ProgressBar pbECKuota1, LinearLayout rootLayout, RecyclerView rvbenifit,
      ShimmerFrameLayout shimmerView, CustomTextView tvBalance, CustomTextView tvCurrentUsageTitle,
      CustomTextView tvECAmountToPay1, CustomTextView tvECBalance1,
      CustomTextView tvECBalanceTitle1, CustomTextView tvECBillTitle1,
      CustomTextView tvECValidity1, CustomTextView tvMaxLimit, CustomTextView tvMaxLimitTitle,
      CustomTextView tvPayNow1, CustomTextView tvTopUp, CustomTextView tvYourBenefits,
      CustomTextView tvec1) {
    // The subclass passes 3 here, one observed slot per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.cvBalance = cvBalance;
    this.cvBillingHistory = cvBillingHistory;
    this.cvEmergencyJoin = cvEmergencyJoin;
    this.cvTitle1 = cvTitle1;
    this.cvTransactionHistory = cvTransactionHistory;
    this.cvUsageHistory = cvUsageHistory;
    this.divider = divider;
    this.errorViewBalance = errorViewBalance;
    this.ivECIcon1 = ivECIcon1;
    this.ivEmergencyJoin = ivEmergencyJoin;
    this.layoutBalance = layoutBalance;
    this.layoutBenefits = layoutBenefits;
    this.layoutBottomSheetNew = layoutBottomSheetNew;
    this.layoutECData1 = layoutECData1;
    this.layoutProfile = layoutProfile;
    this.layoutTransferBalance = layoutTransferBalance;
    this.nsvBottomAccount = nsvBottomAccount;
    this.pbECKuota1 = pbECKuota1;
    this.rootLayout = rootLayout;
    this.rvbenifit = rvbenifit;
    this.shimmerView = shimmerView;
    this.tvBalance = tvBalance;
    this.tvCurrentUsageTitle = tvCurrentUsageTitle;
    this.tvECAmountToPay1 = tvECAmountToPay1;
    this.tvECBalance1 = tvECBalance1;
    this.tvECBalanceTitle1 = tvECBalanceTitle1;
    this.tvECBillTitle1 = tvECBillTitle1;
    this.tvECValidity1 = tvECValidity1;
    this.tvMaxLimit = tvMaxLimit;
    this.tvMaxLimitTitle = tvMaxLimitTitle;
    this.tvPayNow1 = tvPayNow1;
    this.tvTopUp = tvTopUp;
    this.tvYourBenefits = tvYourBenefits;
    this.tvec1 = tvec1;
  }

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params. A null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // component may be null and is passed on unchanged to inflateInternal.
    return ViewDataBinding.<FragmentAccountNewBinding>inflateInternal(inflater, R.layout.fragment_account_new, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountNewBinding>inflateInternal(inflater, R.layout.fragment_account_new, root, attachToRoot, component);
  }

  /**
   * The view must come from fragment_account_new, because the result of the inner bind is cast to
   * this type.
   */
  public static FragmentAccountNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAccountNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountNewBinding)bind(component, view, R.layout.fragment_account_new);
  }
}
