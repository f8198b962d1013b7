/*
 * Declares typed handles for the expanded mini dashboard layout. Some are plain views, such as the
 * history cards, the three error toasts and the scroll container. Nine others are bindings of
 * included templates, six types in all, so their own views are reached through those fields rather
 * than through this class. The constructor stores every handle once. The inflate overloads create
 * the hierarchy from R.layout.mini_dashboard_expanded and bind wraps an existing one, each short
 * overload passing DataBindingUtil's default component on to its deprecated counterpart.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

public abstract class MiniDashboardExpandedBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions sibling views by the edge of the views it references, and
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cvBillingHistory;

  @NonNull
  public final CardView cvTransactionHistory;

  @NonNull
  public final CardView cvUsageHistory;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * errorViewBalance, errorViewOutOfQuota and errorViewQuota are three distinct views, so each can
   * be shown or hidden independently.
   */
  @NonNull
  public final CustomToastView errorViewBalance;

  @NonNull
  public final CustomToastView errorViewOutOfQuota;

  @NonNull
  public final CustomToastView errorViewQuota;

  @NonNull
  public final ImageView ivAnimatorCollapse;

  @NonNull
  public final AppCompatImageView ivMyIM3WorldBanner;

  /**
   * This is an included template's binding, not a view. Its views are reached through it, and its
   * root view through getRoot().
   */
  @NonNull
  public final TemplateMinidashboardExpandedBalanceBinding layoutBalance;

  @NonNull
  public final TemplateEmergencyServicesBinding layoutEC;

  @NonNull
  public final FrameLayout layoutExploreAccount;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final TemplatePostpaidBillAccountBinding layoutPayBill;

  @NonNull
  public final LinearLayout layoutProgressBars1;

  /**
   * layoutProgressCall, layoutProgressCredit, layoutProgressQuota and layoutProgressSMS share one
   * binding type, so only the field name tells the four progress bars apart.
   */
  @NonNull
  public final TemplateProgressbarDataBinding layoutProgressCall;

  @NonNull
  public final TemplateProgressbarDataBinding layoutProgressCredit;

  @NonNull
  public final TemplateProgressbarDataBinding layoutProgressQuota;

  @NonNull
  public final TemplateProgressbarDataBinding layoutProgressSMS;

  @NonNull
  public final LinearLayout layoutTopSheet;

  /**
   * This is a binding of another included layout, held like layoutBalance, so its views are
   * reached through it.
   */
  @NonNull
  public final LayoutTransferBalanceBinding layoutTransferBalance;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * A Shimmer library container that animates a shine over its children while shimmering is
   * running.
   */
  @NonNull
  public final ShimmerFrameLayout myim3Shimmer;

  /**
   * NestedScrollView scrolls a single direct child and takes part in nested scrolling with parents
   * and children that support it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Unlike in the dialog bindings, the root is an ordinary field here, passed in with the other
   * handles.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomTextView tvExploreAccount;

  @NonNull
  public final CustomTextView tvSpecialForYou;

  /**
   * This is the ninth template binding, and like the others it gives access to the banner's own
   * views.
   */
  @NonNull
  public final InflateUcanActivateBannerBinding ucanBanner;

  /**
   * Parameters run in alphabetical order, with the nine template bindings passed in already
   * created. Each argument must match its field's type, because the fields are final and assigned
   * only here.
   */
  public MiniDashboardExpandedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, CardView cvBillingHistory, CardView cvTransactionHistory,
      CardView cvUsageHistory, LinearLayout emptyLayout, CustomToastView errorViewBalance,
      CustomToastView errorViewOutOfQuota, CustomToastView errorViewQuota, ImageView ivAnimatorCollapse,
      AppCompatImageView ivMyIM3WorldBanner,
      TemplateMinidashboardExpandedBalanceBinding layoutBalance, TemplateEmergencyServicesBinding layoutEC,
      FrameLayout layoutExploreAccount, ConstraintLayout layoutHistory,
      TemplatePostpaidBillAccountBinding layoutPayBill, LinearLayout layoutProgressBars1,
      TemplateProgressbarDataBinding layoutProgressCall,
      TemplateProgressbarDataBinding layoutProgressCredit,
      TemplateProgressbarDataBinding layoutProgressQuota,
      TemplateProgressbarDataBinding layoutProgressSMS, LinearLayout layoutTopSheet,
      LayoutTransferBalanceBinding layoutTransferBalance, LinearLayout llContainer,
      ShimmerFrameLayout myim3Shimmer, NestedScrollView nestedScrollView, LinearLayout rootLayout,
      CustomTextView tvExploreAccount, CustomTextView tvSpecialForYou,
      InflateUcanActivateBannerBinding ucanBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cvBillingHistory = cvBillingHistory;
    this.cvTransactionHistory = cvTransactionHistory;
    this.cvUsageHistory = cvUsageHistory;
    this.emptyLayout = emptyLayout;
    this.errorViewBalance = errorViewBalance;
    this.errorViewOutOfQuota = errorViewOutOfQuota;
    this.errorViewQuota = errorViewQuota;
    this.ivAnimatorCollapse = ivAnimatorCollapse;
    this.ivMyIM3WorldBanner = ivMyIM3WorldBanner;
    this.layoutBalance = layoutBalance;
    this.layoutEC = layoutEC;
    this.layoutExploreAccount = layoutExploreAccount;
    this.layoutHistory = layoutHistory;
    this.layoutPayBill = layoutPayBill;
    this.layoutProgressBars1 = layoutProgressBars1;
    this.layoutProgressCall = layoutProgressCall;
    this.layoutProgressCredit = layoutProgressCredit;
    this.layoutProgressQuota = layoutProgressQuota;
    this.layoutProgressSMS = layoutProgressSMS;
    this.layoutTopSheet = layoutTopSheet;
    this.layoutTransferBalance = layoutTransferBalance;
    this.llContainer = llContainer;
    this.myim3Shimmer = myim3Shimmer;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.tvExploreAccount = tvExploreAccount;
    this.tvSpecialForYou = tvSpecialForYou;
    this.ucanBanner = ucanBanner;
  }

  @NonNull
  public static MiniDashboardExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the new hierarchy stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniDashboardExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which the two-argument deprecated overload below spells out.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MiniDashboardExpandedBinding bind(@NonNull View view) {
    // Uses the default component, and the cast below holds only for a view inflated from
    // mini_dashboard_expanded.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniDashboardExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout, including its templates, and returns the binding
    // created for it.
    return ViewDataBinding.<MiniDashboardExpandedBinding>inflateInternal(inflater, R.layout.mini_dashboard_expanded, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MiniDashboardExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach are passed here, matching the one-argument inflate above.
    return ViewDataBinding.<MiniDashboardExpandedBinding>inflateInternal(inflater, R.layout.mini_dashboard_expanded, null, false, component);
  }

  @Deprecated
  public static MiniDashboardExpandedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the result is narrowed to this type.
    return (MiniDashboardExpandedBinding)bind(component, view, R.layout.mini_dashboard_expanded);
  }
}
