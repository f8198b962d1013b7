/*
 * Holds typed references to the views of the template_minidashboard_collapsed_balance layout and
 * provides static factories that inflate that layout or bind to an inflated root. The factories
 * run through the Data Binding library's ViewDataBinding.bind or inflateInternal with this
 * layout's resource id and cast the result to this type. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads that accept one.
 * The constructor assigns every field exactly once, from arguments that
 * TemplateMinidashboardCollapsedBalanceBindingImpl pulls out of its bindings array.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

public abstract class TemplateMinidashboardCollapsedBalanceBinding extends ViewDataBinding {
  /**
   * barrier and barrier1 are ConstraintLayout Barrier helpers, exposed like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout clDashboardSpTravel;

  /**
   * Typed as the app's CustomToastView, so the view in its slot must be that class or the cast in
   * the Impl constructor throws ClassCastException.
   */
  @NonNull
  public final CustomToastView dashboardError;

  @NonNull
  public final ImageView ivAnimator;

  @NonNull
  public final ImageView ivConfirmation;

  @NonNull
  public final ImageView ivDataInfinite;

  @NonNull
  public final ImageView ivRENVARO;

  @NonNull
  public final ImageView ivRedDotAlerts;

  @NonNull
  public final ImageView ivTopupPlus;

  @NonNull
  public final ImageView ivtoastIcon;

  @NonNull
  public final ConstraintLayout layoutBalance;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * The one FrameLayout field. It is distinct from rootLayout, which the Impl declares separately.
   */
  @NonNull
  public final FrameLayout layoutExpandAnimator;

  @NonNull
  public final LinearLayout layoutRENVARO;

  @NonNull
  public final LinearLayout layoutIMPoin;

  @NonNull
  public final LinearLayout layoutQuota;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Typed only as View, so callers get no subclass API through this field.
   */
  @NonNull
  public final View touchExpandView;

  @NonNull
  public final CustomTextView tvActionTitle;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvCurrentUsageTitle;

  @NonNull
  public final CustomTextView tvRENVAROBalance;

  @NonNull
  public final CustomTextView tvRENVAROJoin;

  @NonNull
  public final CustomTextView tvRENVAROReload;

  @NonNull
  public final CustomTextView tvRENVAROTitle;

  @NonNull
  public final CustomTextView tvIMPoinBalance;

  @NonNull
  public final CustomTextView tvIMPoinJoin;

  @NonNull
  public final CustomTextView tvIMPoinReload;

  @NonNull
  public final CustomTextView tvIMPoinTitle;

  @NonNull
  public final CustomTextView tvMaxLimit;

  @NonNull
  public final CustomTextView tvMaxLimitTitle;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvQuota;

  /**
   * All 34 views arrive by position. There are 15 CustomTextView, 7 ImageView, 3 ConstraintLayout
   * and 3 LinearLayout parameters, so a reordering within one type compiles silently. This list,
   * the field assignments and the argument list in the Impl must change together.
   */
  public TemplateMinidashboardCollapsedBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrier1,
      ConstraintLayout clDashboardSpTravel, CustomToastView dashboardError, ImageView ivAnimator,
      ImageView ivConfirmation, ImageView ivDataInfinite, ImageView ivRENVARO,
      ImageView ivRedDotAlerts, ImageView ivTopupPlus, ImageView ivtoastIcon,
      ConstraintLayout layoutBalance, ConstraintLayout layoutContent,
      FrameLayout layoutExpandAnimator, LinearLayout layoutRENVARO, LinearLayout layoutIMPoin,
      LinearLayout layoutQuota, ShimmerFrameLayout shimmerView, View touchExpandView,
      CustomTextView tvActionTitle, CustomTextView tvBalance, CustomTextView tvCurrentUsageTitle,
      CustomTextView tvRENVAROBalance, CustomTextView tvRENVAROJoin, CustomTextView tvRENVAROReload,
      CustomTextView tvRENVAROTitle, CustomTextView tvIMPoinBalance, CustomTextView tvIMPoinJoin,
      CustomTextView tvIMPoinReload, CustomTextView tvIMPoinTitle, CustomTextView tvMaxLimit,
      CustomTextView tvMaxLimitTitle, CustomTextView tvMessage, CustomTextView tvQuota) {
    // _localFieldCount tells the superclass how many observable local fields to track; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.clDashboardSpTravel = clDashboardSpTravel;
    this.dashboardError = dashboardError;
    this.ivAnimator = ivAnimator;
    this.ivConfirmation = ivConfirmation;
    this.ivDataInfinite = ivDataInfinite;
    this.ivRENVARO = ivRENVARO;
    this.ivRedDotAlerts = ivRedDotAlerts;
    this.ivTopupPlus = ivTopupPlus;
    this.ivtoastIcon = ivtoastIcon;
    this.layoutBalance = layoutBalance;
    this.layoutContent = layoutContent;
    this.layoutExpandAnimator = layoutExpandAnimator;
    this.layoutRENVARO = layoutRENVARO;
    this.layoutIMPoin = layoutIMPoin;
    this.layoutQuota = layoutQuota;
    this.shimmerView = shimmerView;
    this.touchExpandView = touchExpandView;
    this.tvActionTitle = tvActionTitle;
    this.tvBalance = tvBalance;
    this.tvCurrentUsageTitle = tvCurrentUsageTitle;
    this.tvRENVAROBalance = tvRENVAROBalance;
    this.tvRENVAROJoin = tvRENVAROJoin;
    this.tvRENVAROReload = tvRENVAROReload;
    this.tvRENVAROTitle = tvRENVAROTitle;
    this.tvIMPoinBalance = tvIMPoinBalance;
    this.tvIMPoinJoin = tvIMPoinJoin;
    this.tvIMPoinReload = tvIMPoinReload;
    this.tvIMPoinTitle = tvIMPoinTitle;
    this.tvMaxLimit = tvMaxLimit;
    this.tvMaxLimitTitle = tvMaxLimitTitle;
    this.tvMessage = tvMessage;
    this.tvQuota = tvQuota;
  }

  /**
   * The view is expected to be the root of an inflated template_minidashboard_collapsed_balance
   * layout.
   */
  public static TemplateMinidashboardCollapsedBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed unchanged to ViewDataBinding.bind, and the annotation allows it to be
   * null. The cast throws ClassCastException if the returned binding is another type.
   */
  @Deprecated
  public static TemplateMinidashboardCollapsedBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TemplateMinidashboardCollapsedBalanceBinding)bind(component, view, R.layout.template_minidashboard_collapsed_balance);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters; with
   * attachToRoot true, the inflated layout is added to root.
   */
  @NonNull
  public static TemplateMinidashboardCollapsedBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates from the resource id rather than accepting a view, then casts the result just as bind
   * does.
   */
  @Deprecated
  @NonNull
  public static TemplateMinidashboardCollapsedBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (TemplateMinidashboardCollapsedBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.template_minidashboard_collapsed_balance, root, attachToRoot, component);
  }

  /**
   * Equivalent to the overload below with the default component; no parent is used.
   */
  @NonNull
  public static TemplateMinidashboardCollapsedBalanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and attachToRoot false leave the inflated view detached, so its own layout_
   * attributes have no parent to resolve against.
   */
  @Deprecated
  @NonNull
  public static TemplateMinidashboardCollapsedBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (TemplateMinidashboardCollapsedBalanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.template_minidashboard_collapsed_balance, null, false, component);
  }
}
