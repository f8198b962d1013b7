/*
 * Declares the typed view handle for the fragment_buy_package_details_new layout: one final
 * @NonNull field per view that has an id, set once by the constructor, plus static factories that
 * either inflate the layout or bind an existing view tree. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_buy_package_details_new, and the result is cast to this class.
 * FragmentBuyPackageDetailsNewBindingImpl in this package is the subclass that fills the fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class
 * declares no layout variables, so callers use it only to reach the views.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.controls.CustomCheckBox;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract, so callers get instances only from the static factories below, whose result is cast to
 * this type.
 */
public abstract class FragmentBuyPackageDetailsNewBinding extends ViewDataBinding {
  /**
   * The Impl passes bindings[33] here, the slot that mapBindings fills for R.id.cbTermsConditions;
   * the same id-to-slot table in the Impl decides the source of every field below.
   */
  @NonNull
  public final CustomCheckBox cbTermsConditions;

  @NonNull
  public final ConstraintLayout clTbus;

  @NonNull
  public final ConstraintLayout cvContent;

  /**
   * Typed as a plain View, so only View methods are available without a cast; it comes from slot
   * 32 (R.id.divider).
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDataRollOver;

  @NonNull
  public final ImageView ivPack;

  @NonNull
  public final ImageView ivSendAsGift;

  @NonNull
  public final ImageView ivTbus;

  @NonNull
  public final LinearLayout layoutBottomActions;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContractRenewalAction;

  @NonNull
  public final LinearLayout layoutExtraBenefits;

  @NonNull
  public final LinearLayout layoutFreeQuota;

  /**
   * The only RelativeLayout field; it comes from slot 7, which sits between the pack name and the
   * old price in the Impl's id order.
   */
  @NonNull
  public final RelativeLayout layoutOriginalPrice;

  @NonNull
  public final LinearLayout layoutSpecialBonuses;

  /**
   * Slot 1, the first view after the root in the Impl's id table.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerviewExtraBenefits;

  @NonNull
  public final RecyclerView recyclerviewFreeQuota;

  @NonNull
  public final RecyclerView recyclerviewSpecialOffers;

  @NonNull
  public final AppCompatToggleButton tbFavorite;

  @NonNull
  public final CustomTextView tvAdditionalInfo;

  @NonNull
  public final CustomTextView tvAlert;

  @NonNull
  public final CustomTextView tvBuyNow;

  @NonNull
  public final CustomTextView tvChoosePayment;

  @NonNull
  public final CustomTextView tvExtraBenefitTitle;

  @NonNull
  public final CustomTextView tvFreeQuotaDesc;

  @NonNull
  public final CustomTextView tvFreeQuotaTitle;

  @NonNull
  public final CustomTextView tvPackName;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvPriceOld;

  @NonNull
  public final CustomTextView tvSeeDetails;

  @NonNull
  public final CustomTextView tvSpecialBonusDesc;

  @NonNull
  public final CustomTextView tvSpecialBonusTitle;

  @NonNull
  public final CustomTextView tvTermsConditions;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalTitle;

  @NonNull
  public final CustomTextView tvTubsDescription;

  @NonNull
  public final CustomTextView tvValidity;

  /**
   * A CustomBrowser taken from slot 14 (R.id.webview).
   */
  @NonNull
  public final CustomBrowser webview;

  /**
   * Stores each view exactly as given, with no null checks. The parameters run in alphabetical
   * order of field name rather than slot order, so the Impl passes bindings indices out of
   * sequence: cbTermsConditions gets 33, clTbus 11 and cvContent 3.
   */
  public FragmentBuyPackageDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomCheckBox cbTermsConditions, ConstraintLayout clTbus,
      ConstraintLayout cvContent, View divider, ImageView ivDataRollOver, ImageView ivPack,
      ImageView ivSendAsGift, ImageView ivTbus, LinearLayout layoutBottomActions,
      LinearLayout layoutContent, LinearLayout layoutContractRenewalAction,
      LinearLayout layoutExtraBenefits, LinearLayout layoutFreeQuota,
      RelativeLayout layoutOriginalPrice, LinearLayout layoutSpecialBonuses,
      NestedScrollView nestedScrollView, RecyclerView recyclerviewExtraBenefits,
      RecyclerView recyclerviewFreeQuota, RecyclerView recyclerviewSpecialOffers,
      AppCompatToggleButton tbFavorite, CustomTextView tvAdditionalInfo, CustomTextView tvAlert,
      CustomTextView tvBuyNow, CustomTextView tvChoosePayment, CustomTextView tvExtraBenefitTitle,
      CustomTextView tvFreeQuotaDesc, CustomTextView tvFreeQuotaTitle, CustomTextView tvPackName,
      CustomTextView tvPrice, CustomTextView tvPriceOld, CustomTextView tvSeeDetails,
      CustomTextView tvSpecialBonusDesc, CustomTextView tvSpecialBonusTitle,
      CustomTextView tvTermsConditions, CustomTextView tvTotal, CustomTextView tvTotalTitle,
      CustomTextView tvTubsDescription, CustomTextView tvValidity, CustomBrowser webview) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTermsConditions = cbTermsConditions;
    this.clTbus = clTbus;
    this.cvContent = cvContent;
    this.divider = divider;
    this.ivDataRollOver = ivDataRollOver;
    this.ivPack = ivPack;
    this.ivSendAsGift = ivSendAsGift;
    this.ivTbus = ivTbus;
    this.layoutBottomActions = layoutBottomActions;
    this.layoutContent = layoutContent;
    this.layoutContractRenewalAction = layoutContractRenewalAction;
    this.layoutExtraBenefits = layoutExtraBenefits;
    this.layoutFreeQuota = layoutFreeQuota;
    this.layoutOriginalPrice = layoutOriginalPrice;
    this.layoutSpecialBonuses = layoutSpecialBonuses;
    this.nestedScrollView = nestedScrollView;
    this.recyclerviewExtraBenefits = recyclerviewExtraBenefits;
    this.recyclerviewFreeQuota = recyclerviewFreeQuota;
    this.recyclerviewSpecialOffers = recyclerviewSpecialOffers;
    this.tbFavorite = tbFavorite;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvAlert = tvAlert;
    this.tvBuyNow = tvBuyNow;
    this.tvChoosePayment = tvChoosePayment;
    this.tvExtraBenefitTitle = tvExtraBenefitTitle;
    this.tvFreeQuotaDesc = tvFreeQuotaDesc;
    this.tvFreeQuotaTitle = tvFreeQuotaTitle;
    this.tvPackName = tvPackName;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvSeeDetails = tvSeeDetails;
    this.tvSpecialBonusDesc = tvSpecialBonusDesc;
    this.tvSpecialBonusTitle = tvSpecialBonusTitle;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTubsDescription = tvTubsDescription;
    this.tvValidity = tvValidity;
    this.webview = webview;
  }

  /**
   * Binds a view tree that is already inflated, using the default component.
   */
  public static FragmentBuyPackageDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyPackageDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this view and layout id; the cast assumes that
    // binding is of this type.
    return (FragmentBuyPackageDetailsNewBinding)bind(component, view, R.layout.fragment_buy_package_details_new);
  }

  @NonNull
  public static FragmentBuyPackageDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument inflate, so the layout is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyPackageDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyPackageDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and may be null.
    return (FragmentBuyPackageDetailsNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_buy_package_details_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBuyPackageDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent applies the layout_* attributes of the
    // layout's top element.
    return (FragmentBuyPackageDetailsNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_buy_package_details_new, null, false, component);
  }
}
