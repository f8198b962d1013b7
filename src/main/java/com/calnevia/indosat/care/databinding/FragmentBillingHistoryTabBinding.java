/*
 * Declares, for the fragment_billing_history_tab layout, a binding base class holding an
 * AppBarLayout with a CollapsingToolbarLayout, a TabLayout, a ViewPager2, a shimmer container,
 * several cards and texts, and an included postpaid bill template. The subclass resolves the views
 * and passes them to the constructor in alphabetical order. Callers obtain an instance through the
 * static bind or inflate factories, all of which use R.layout.fragment_billing_history_tab. Those
 * factories fall back to DataBindingUtil's default component when none is given.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentBillingHistoryTabBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final CustomButton btPaynow;

  @NonNull
  public final LinearLayout btnDowbloadBill;

  @NonNull
  public final CardView clHeader;

  @NonNull
  public final ConstraintLayout clMyBill;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final CardView cvMyBill;

  @NonNull
  public final CardView cvTabs;

  @NonNull
  public final ImageView dividerHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  /**
   * Typed as the included template's binding, not a view, so that template's views are reached
   * through its own fields.
   */
  @NonNull
  public final TemplatePostpaidBillAccountBinding layoutBillPay;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library; this class only holds the reference.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvBill;

  @NonNull
  public final CustomTextView tvBtnDowbloadBill;

  @NonNull
  public final CustomTextView tvHeaderDiscription;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameters follow alphabetical field order, from appbarlayout to viewpager. A change here must
   * be mirrored in the assignments below and in the subclass's casts.
   */
  public FragmentBillingHistoryTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, CustomButton btPaynow,
      LinearLayout btnDowbloadBill, CardView clHeader, ConstraintLayout clMyBill,
      CollapsingToolbarLayout collapsing, CardView cvMyBill, CardView cvTabs, ImageView dividerHeader,
      ImageView ivHeaderImage, TemplatePostpaidBillAccountBinding layoutBillPay,
      ShimmerFrameLayout shimmerView, TabLayout tabLayout, CustomTextView tvAmount,
      CustomTextView tvBill, CustomTextView tvBtnDowbloadBill, CustomTextView tvHeaderDiscription,
      CustomTextView tvHeaderTitle, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.btPaynow = btPaynow;
    this.btnDowbloadBill = btnDowbloadBill;
    this.clHeader = clHeader;
    this.clMyBill = clMyBill;
    this.collapsing = collapsing;
    this.cvMyBill = cvMyBill;
    this.cvTabs = cvTabs;
    this.dividerHeader = dividerHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.layoutBillPay = layoutBillPay;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.tvAmount = tvAmount;
    this.tvBill = tvBill;
    this.tvBtnDowbloadBill = tvBtnDowbloadBill;
    this.tvHeaderDiscription = tvHeaderDiscription;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewpager = viewpager;
  }

  public static FragmentBillingHistoryTabBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy by delegating to the component-taking overload with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBillingHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingHistoryTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type, so the view must be the root of this
    // layout.
    return (FragmentBillingHistoryTabBinding)bind(component, view, R.layout.fragment_billing_history_tab);
  }

  @Deprecated
  @NonNull
  public static FragmentBillingHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBillingHistoryTabBinding)inflateInternal(inflater, R.layout.fragment_billing_history_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut; the chained overload passes a null root and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout parameters are applied, and the caller attaches the
    // returned root view itself.
    return (FragmentBillingHistoryTabBinding)inflateInternal(inflater, R.layout.fragment_billing_history_tab, null, false, component);
  }
}
