/*
 * Holds typed references to the views of the template_mgm_info layout and offers static factories
 * that either inflate that layout or bind to a view that has already been inflated. Every factory
 * ends in the Data Binding library's ViewDataBinding.bind or inflateInternal with
 * R.layout.template_mgm_info, then casts the result to this type. Overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated overloads that
 * take one. Each field is final and set once by the constructor, which TemplateMgmInfoBindingImpl
 * calls with the views it has looked up.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateMgmInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout constraintLayoutMgm;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final AppCompatImageView ivMgm;

  @NonNull
  public final LinearLayout llFirends;

  @NonNull
  public final RelativeLayout rlMgm;

  @NonNull
  public final RelativeLayout rlSeeMoreMGm;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewActiveBanner;

  @NonNull
  public final CustomTextView tvFriends;

  @NonNull
  public final CustomTextView tvModuleTitle;

  @NonNull
  public final CustomTextView tvQuotaEarned;

  /**
   * Arguments are matched by position, not by type. Three RelativeLayouts, two ShimmerFrameLayouts
   * and three CustomTextViews share types, so swapping two of them still compiles but assigns the
   * wrong view to a field.
   */
  public TemplateMgmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout constraintLayoutMgm, CardView cvMain, AppCompatImageView ivMgm,
      LinearLayout llFirends, RelativeLayout rlMgm, RelativeLayout rlSeeMoreMGm,
      ShimmerFrameLayout shimmerView, ShimmerFrameLayout shimmerViewActiveBanner,
      CustomTextView tvFriends, CustomTextView tvModuleTitle, CustomTextView tvQuotaEarned) {
    // _localFieldCount is the number of observable local fields the superclass tracks;
    // TemplateMgmInfoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutMgm = constraintLayoutMgm;
    this.cvMain = cvMain;
    this.ivMgm = ivMgm;
    this.llFirends = llFirends;
    this.rlMgm = rlMgm;
    this.rlSeeMoreMGm = rlSeeMoreMGm;
    this.shimmerView = shimmerView;
    this.shimmerViewActiveBanner = shimmerViewActiveBanner;
    this.tvFriends = tvFriends;
    this.tvModuleTitle = tvModuleTitle;
    this.tvQuotaEarned = tvQuotaEarned;
  }

  /**
   * The view should be the root of an inflated template_mgm_info layout. The cast in the overload
   * below throws ClassCastException if the binding returned is not this type.
   */
  public static TemplateMgmInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateMgmInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (TemplateMgmInfoBinding)bind(component, view, R.layout.template_mgm_info);
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters; when
   * attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static TemplateMgmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateMgmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TemplateMgmInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.template_mgm_info, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated view is left unattached and has
   * no parent against which its layout_ attributes can be resolved.
   */
  @NonNull
  public static TemplateMgmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateMgmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TemplateMgmInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.template_mgm_info, null, false, component);
  }
}
