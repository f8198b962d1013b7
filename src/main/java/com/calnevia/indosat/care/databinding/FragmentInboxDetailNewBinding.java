/*
 * Holds typed references to the views of the fragment_inbox_detail_new layout so callers reach
 * them as fields. The static inflate overloads build a fresh view tree from that layout, and the
 * bind overloads wrap a tree that already exists. Both routes end in a ViewDataBinding helper that
 * creates the concrete subclass, which fills every final field through the constructor. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one, so that overload does the real work.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.InfoTextView;

public abstract class FragmentInboxDetailNewBinding extends ViewDataBinding {

  /**
   * A nested binding for an included item layout rather than a View; its root sits inside clBonus,
   * and its own fields reach that item's children.
   */
  @NonNull
  public final BonusYouGetItemBinding bonusYouGetView;

  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clIMStore;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final RelativeLayout layoutCoupon;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final LinearLayout llContactIMStore;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlImStoreCoupon;

  @NonNull
  public final CustomTextView tvAction;

  @NonNull
  public final CustomTextView tvContactImstore;

  @NonNull
  public final CustomTextView tvCopyCode;

  @NonNull
  public final CustomTextView tvCouponCode;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvIMStoreCopyCode;

  @NonNull
  public final CustomTextView tvIMStoreCouponCode;

  @NonNull
  public final CustomTextView tvImstoreDes;

  @NonNull
  public final InfoTextView tvInfo;

  @NonNull
  public final CustomTextView tvRedeemVoucher;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalAmount;

  /**
   * Each view argument is stored unchanged; the subclass picks which slot of its mapped view array
   * feeds each parameter, so this parameter order must stay in step with that subclass.
   */
  public FragmentInboxDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BonusYouGetItemBinding bonusYouGetView, ConstraintLayout clBonus,
      ConstraintLayout clIMStore, View footerDivider, Guideline guideline7,
      RelativeLayout layoutCoupon, ConstraintLayout layoutDetails, LinearLayout llContactIMStore,
      LinearLayout llItems, NestedScrollView nestedScrollView, RelativeLayout rlImStoreCoupon,
      CustomTextView tvAction, CustomTextView tvContactImstore, CustomTextView tvCopyCode,
      CustomTextView tvCouponCode, CustomTextView tvDate, CustomTextView tvDesc,
      CustomTextView tvIMStoreCopyCode, CustomTextView tvIMStoreCouponCode,
      CustomTextView tvImstoreDes, InfoTextView tvInfo, CustomTextView tvRedeemVoucher,
      CustomTextView tvTitle, CustomTextView tvTotal, CustomTextView tvTotalAmount) {
    // _localFieldCount tells the base class how many observable slots to reserve for change
    // tracking; the subclass passes 1, the slot it uses for the nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusYouGetView = bonusYouGetView;
    this.clBonus = clBonus;
    this.clIMStore = clIMStore;
    this.footerDivider = footerDivider;
    this.guideline7 = guideline7;
    this.layoutCoupon = layoutCoupon;
    this.layoutDetails = layoutDetails;
    this.llContactIMStore = llContactIMStore;
    this.llItems = llItems;
    this.nestedScrollView = nestedScrollView;
    this.rlImStoreCoupon = rlImStoreCoupon;
    this.tvAction = tvAction;
    this.tvContactImstore = tvContactImstore;
    this.tvCopyCode = tvCopyCode;
    this.tvCouponCode = tvCouponCode;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvIMStoreCopyCode = tvIMStoreCopyCode;
    this.tvIMStoreCouponCode = tvIMStoreCouponCode;
    this.tvImstoreDes = tvImstoreDes;
    this.tvInfo = tvInfo;
    this.tvRedeemVoucher = tvRedeemVoucher;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static FragmentInboxDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached, and the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<FragmentInboxDetailNewBinding>inflateInternal(inflater, R.layout.fragment_inbox_detail_new, null, false, component);
  }

  @NonNull
  public static FragmentInboxDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, but the returned binding
    // still holds the inflated layout's own views.
    return ViewDataBinding.<FragmentInboxDetailNewBinding>inflateInternal(inflater, R.layout.fragment_inbox_detail_new, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's root view; the view is
   * expected to be that layout's root.
   */
  public static FragmentInboxDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboxDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a general ViewDataBinding for the given layout id, and the cast
    // narrows it to this type.
    return (FragmentInboxDetailNewBinding)bind(component, view, R.layout.fragment_inbox_detail_new);
  }
}
