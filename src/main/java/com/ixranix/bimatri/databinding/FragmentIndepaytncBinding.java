/*
 * Abstract data-binding holder for the fragment_indepaytnc layout, exposing each view that has an
 * ID as a final field typed to its widget class. The concrete FragmentIndepaytncBindingImpl
 * collects the views from the inflated tree and passes each one to the constructor here. The
 * static inflate and bind entry points delegate to ViewDataBinding. They use DataBindingUtil's
 * default component unless the caller passes one explicitly.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixranix.bimatri.R;

public abstract class FragmentIndepaytncBinding extends ViewDataBinding {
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
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView ivAllowBank;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ConstraintLayout toolbarIndepay;

  @NonNull
  public final CustomTextView tvFirstDesc;

  @NonNull
  public final CustomTextView tvFirstTitleDesc;

  @NonNull
  public final CustomTextView tvJoinIndepay;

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
  public final CustomTextView tvTittle;

  @NonNull
  public final CustomTextView tvTopTitle;

  @NonNull
  public final CustomTextView tvTransactionsDesc;

  /**
   * The first three arguments go to ViewDataBinding and the rest are stored as-is. Many of these
   * parameters share the type CustomTextView, so a caller must keep this exact order. Two swapped
   * views would still compile, but each field would then point at the other's view.
   */
  public FragmentIndepaytncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CustomCheckbox cbTermsConditions, ConstraintLayout clBanner,
      CollapsingToolbarLayout collapsingtoolbar, CardView cvAction, View divider, ImageView imgBack,
      AppCompatImageView ivAllowBank, LinearLayout layoutInfo, NestedScrollView nestedScrollView,
      ProgressBar progressBar, ShimmerFrameLayout shimmerView, ConstraintLayout toolbarIndepay,
      CustomTextView tvFirstDesc, CustomTextView tvFirstTitleDesc, CustomTextView tvJoinIndepay,
      CustomTextView tvPoint1, CustomTextView tvPoint2, CustomTextView tvPoints,
      CustomTextView tvTcPoint1, CustomTextView tvTcPoint2, CustomTextView tvTermsCondition,
      CustomTextView tvTermsConditionTitle, CustomTextView tvTermsConditions, CustomTextView tvTittle,
      CustomTextView tvTopTitle, CustomTextView tvTransactionsDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cbTermsConditions = cbTermsConditions;
    this.clBanner = clBanner;
    this.collapsingtoolbar = collapsingtoolbar;
    this.cvAction = cvAction;
    this.divider = divider;
    this.imgBack = imgBack;
    this.ivAllowBank = ivAllowBank;
    this.layoutInfo = layoutInfo;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.shimmerView = shimmerView;
    this.toolbarIndepay = toolbarIndepay;
    this.tvFirstDesc = tvFirstDesc;
    this.tvFirstTitleDesc = tvFirstTitleDesc;
    this.tvJoinIndepay = tvJoinIndepay;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoints = tvPoints;
    this.tvTcPoint1 = tvTcPoint1;
    this.tvTcPoint2 = tvTcPoint2;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTermsConditionTitle = tvTermsConditionTitle;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTittle = tvTittle;
    this.tvTopTitle = tvTopTitle;
    this.tvTransactionsDesc = tvTransactionsDesc;
  }

  @NonNull
  public static FragmentIndepaytncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component and defers to the four-argument overload, so both
    // paths inflate the same way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndepaytncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_indepaytnc, attaches it to parent when
    // attachToParent is true, and returns the binding built for that layout. The type argument
    // fixes the result to this class.
    return ViewDataBinding.<FragmentIndepaytncBinding>inflateInternal(inflater, R.layout.fragment_indepaytnc, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentIndepaytncBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload, which inflates
    // without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndepaytncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated tree is returned detached, and its
    // root layout params are not resolved against any container.
    return ViewDataBinding.<FragmentIndepaytncBinding>inflateInternal(inflater, R.layout.fragment_indepaytnc, null, false, component);
  }

  public static FragmentIndepaytncBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndepaytncBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind resolves a binding for the existing view by the given layout ID. The
    // cast assumes the view really came from fragment_indepaytnc.
    return (FragmentIndepaytncBinding)bind(component, view, R.layout.fragment_indepaytnc);
  }
}
