/*
 * Declares typed handles for the thirteen views of the collapsed mini dashboard layout, plus the
 * static ways to get an instance of it. The constructor stores each view once in a final field.
 * The inflate overloads create the views from R.layout.mini_dashboard_collapsed, and bind wraps a
 * view that was already inflated from that layout. Each short overload passes DataBindingUtil's
 * default component on to the deprecated overload that takes one, so every path ends in
 * inflateInternal or the library's bind.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

public abstract class MiniDashboardCollapsedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvIMPoin;

  @NonNull
  public final CardView cvQuota;

  /**
   * Typed as the project's CustomToastView, so its own methods can be reached without a cast.
   */
  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final ImageView ivAnimator;

  @NonNull
  public final ImageView ivPlus;

  /**
   * layoutBalance and section2 are ConstraintLayout containers rather than single widgets, so they
   * are handles for whole groups of child views.
   */
  @NonNull
  public final ConstraintLayout layoutBalance;

  @NonNull
  public final ConstraintLayout section2;

  @NonNull
  public final CustomTextView tvAction;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvCurrentUsageTitle;

  @NonNull
  public final CustomTextView tvIMPoin;

  @NonNull
  public final CustomTextView tvIMPoinTitle;

  @NonNull
  public final CustomTextView tvMaxLimit;

  /**
   * Parameters run in alphabetical field order. A subclass that resolves views by slot must cast
   * each slot to the type of the parameter it fills, or the cast fails at construction.
   */
  public MiniDashboardCollapsedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cvIMPoin, CardView cvQuota, CustomToastView errorView,
      ImageView ivAnimator, ImageView ivPlus, ConstraintLayout layoutBalance,
      ConstraintLayout section2, CustomTextView tvAction, CustomTextView tvBalance,
      CustomTextView tvCurrentUsageTitle, CustomTextView tvIMPoin, CustomTextView tvIMPoinTitle,
      CustomTextView tvMaxLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvIMPoin = cvIMPoin;
    this.cvQuota = cvQuota;
    this.errorView = errorView;
    this.ivAnimator = ivAnimator;
    this.ivPlus = ivPlus;
    this.layoutBalance = layoutBalance;
    this.section2 = section2;
    this.tvAction = tvAction;
    this.tvBalance = tvBalance;
    this.tvCurrentUsageTitle = tvCurrentUsageTitle;
    this.tvIMPoin = tvIMPoin;
    this.tvIMPoinTitle = tvIMPoinTitle;
    this.tvMaxLimit = tvMaxLimit;
  }

  @NonNull
  public static MiniDashboardCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view stays detached, and root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniDashboardCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MiniDashboardCollapsedBinding bind(@NonNull View view) {
    // Uses the default component, and the cast in the overload below holds only for a view
    // inflated from mini_dashboard_collapsed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniDashboardCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it.
    return ViewDataBinding.<MiniDashboardCollapsedBinding>inflateInternal(inflater, R.layout.mini_dashboard_collapsed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MiniDashboardCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach are passed here, which gives the same result as the one-argument
    // inflate above.
    return ViewDataBinding.<MiniDashboardCollapsedBinding>inflateInternal(inflater, R.layout.mini_dashboard_collapsed, null, false, component);
  }

  @Deprecated
  public static MiniDashboardCollapsedBinding bind(@NonNull View view, @Nullable Object component) {
    return (MiniDashboardCollapsedBinding)bind(component, view, R.layout.mini_dashboard_collapsed);
  }
}
