/*
 * Gives a fragment typed access to the views of the fragment_tc_ucan_allow layout through the data
 * binding library. The inflate methods create the view tree and the binding together, while the
 * bind methods wrap a tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take one. Every path ends in
 * ViewDataBinding, which builds the concrete subclass, and that subclass hands the views it found
 * to this constructor. The public fields are final, so they stay fixed for the life of the
 * binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomTextView;

/**
 * Binding for fragment_tc_ucan_allow that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class FragmentTcUcanAllowBinding extends ViewDataBinding {
  /**
   * The public fields match the layout's IDs one to one and are assigned only in the constructor,
   * so callers read views from here instead of calling findViewById.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomCheckbox cbTermsConditions;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbar;

  @NonNull
  public final CardView cvAction;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivAllowBank;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvFirstDesc;

  @NonNull
  public final CustomTextView tvFirstTitleDesc;

  @NonNull
  public final CustomTextView tvJoinAllowBank;

  @NonNull
  public final CustomTextView tvPoint1;

  @NonNull
  public final CustomTextView tvPoint2;

  @NonNull
  public final CustomTextView tvPoints;

  @NonNull
  public final CustomTextView tvTcPoint1;

  @NonNull
  public final CustomTextView tvTcPoint2;

  @NonNull
  public final CustomTextView tvTermsCondition;

  @NonNull
  public final CustomTextView tvTermsConditionTitle;

  @NonNull
  public final CustomTextView tvTermsConditions;

  @NonNull
  public final CustomTextView tvTopTitle;

  @NonNull
  public final CustomTextView tvTransactionsDesc;

  /**
   * Called by the concrete subclass with views it has already found; _localFieldCount is the
   * number of observable fields that subclass may watch, and it is passed straight to
   * ViewDataBinding.
   */
  public FragmentTcUcanAllowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CustomCheckbox cbTermsConditions, ConstraintLayout clBanner,
      CollapsingToolbarLayout collapsingtoolbar, CardView cvAction, View divider,
      AppCompatImageView ivAllowBank, LinearLayout layoutInfo, NestedScrollView nestedScrollView,
      ShimmerFrameLayout shimmerView, CustomTextView tvFirstDesc, CustomTextView tvFirstTitleDesc,
      CustomTextView tvJoinAllowBank, CustomTextView tvPoint1, CustomTextView tvPoint2,
      CustomTextView tvPoints, CustomTextView tvTcPoint1, CustomTextView tvTcPoint2,
      CustomTextView tvTermsCondition, CustomTextView tvTermsConditionTitle,
      CustomTextView tvTermsConditions, CustomTextView tvTopTitle,
      CustomTextView tvTransactionsDesc) {
    // Java requires the base constructor to run first, and ViewDataBinding records the root and
    // the component there before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cbTermsConditions = cbTermsConditions;
    this.clBanner = clBanner;
    this.collapsingtoolbar = collapsingtoolbar;
    this.cvAction = cvAction;
    this.divider = divider;
    this.ivAllowBank = ivAllowBank;
    this.layoutInfo = layoutInfo;
    this.nestedScrollView = nestedScrollView;
    this.shimmerView = shimmerView;
    this.tvFirstDesc = tvFirstDesc;
    this.tvFirstTitleDesc = tvFirstTitleDesc;
    this.tvJoinAllowBank = tvJoinAllowBank;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoints = tvPoints;
    this.tvTcPoint1 = tvTcPoint1;
    this.tvTcPoint2 = tvTcPoint2;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTermsConditionTitle = tvTermsConditionTitle;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTopTitle = tvTopTitle;
    this.tvTransactionsDesc = tvTransactionsDesc;
  }

  /**
   * Passing a container as root lets the inflater build layout params for the layout's root view;
   * attachToRoot decides whether the view is also added to that container.
   */
  @NonNull
  public static FragmentTcUcanAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument form below, where inflateInternal
   * inflates the layout through DataBindingUtil and returns the binding, typed by the explicit
   * type argument.
   */
  @Deprecated
  @NonNull
  public static FragmentTcUcanAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTcUcanAllowBinding>inflateInternal(inflater, R.layout.fragment_tc_ucan_allow, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root view have nothing to resolve
   * against, so the caller sets layout params when it adds the view.
   */
  @NonNull
  public static FragmentTcUcanAllowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTcUcanAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false return the view detached, and adding it to a hierarchy is left to the caller.
    return ViewDataBinding.<FragmentTcUcanAllowBinding>inflateInternal(inflater, R.layout.fragment_tc_ucan_allow, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere, using the default component, which is null unless one
   * was set through DataBindingUtil.setDefaultComponent.
   */
  public static FragmentTcUcanAllowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTcUcanAllowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (FragmentTcUcanAllowBinding)bind(component, view, R.layout.fragment_tc_ucan_allow);
  }
}
