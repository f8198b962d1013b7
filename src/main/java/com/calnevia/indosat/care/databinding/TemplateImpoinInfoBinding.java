/*
 * Gives callers typed, final references to the 18 views of the template_impoin_info layout, so
 * they need no findViewById lookups. The inflate overloads all end in
 * ViewDataBinding.inflateInternal and the bind overloads in the library's bind, each passing
 * R.layout.template_impoin_info. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one. The
 * constructor only stores views; a concrete subclass finds them in the inflated tree and passes
 * them in.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public abstract class TemplateImpoinInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout constraintLayoutImPoint;

  @NonNull
  public final CardView cvAction;

  @NonNull
  public final CardView cvImpointMain;

  @NonNull
  public final AppCompatImageView ivImPoint;

  @NonNull
  public final AppCompatImageView ivImPointInactive;

  @NonNull
  public final LinearLayout llLevelStatus;

  @NonNull
  public final ProgressBar pbImpointLoyalty;

  @NonNull
  public final RelativeLayout rlImPointActive;

  @NonNull
  public final RelativeLayout rlImPointInActive1;

  /**
   * A subclass fills this from slot 0 of its mapped view array, the one slot its id table does not
   * list.
   */
  @NonNull
  public final RelativeLayout rlImpoint;

  @NonNull
  public final RelativeLayout rlSeeMoreImPoin;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewActiveBanner;

  @NonNull
  public final CustomTextView tvCurrentPoint;

  @NonNull
  public final CustomTextView tvCurrentPointTxt;

  @NonNull
  public final CustomTextView tvModuleTitle;

  @NonNull
  public final CustomTextView tvPointLabel;

  @NonNull
  public final CustomTextView tvStatus;

  /**
   * Each field is set once, here, in parameter order. A subclass must pass views in exactly this
   * order: swapping two arguments of the same type, such as the two CardViews or any of the five
   * CustomTextViews, still compiles but binds the wrong view. _localFieldCount goes straight to
   * the superclass.
   */
  public TemplateImpoinInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout constraintLayoutImPoint, CardView cvAction, CardView cvImpointMain,
      AppCompatImageView ivImPoint, AppCompatImageView ivImPointInactive, LinearLayout llLevelStatus,
      ProgressBar pbImpointLoyalty, RelativeLayout rlImPointActive, RelativeLayout rlImPointInActive1,
      RelativeLayout rlImpoint, RelativeLayout rlSeeMoreImPoin, ShimmerFrameLayout shimmerView,
      ShimmerFrameLayout shimmerViewActiveBanner, CustomTextView tvCurrentPoint,
      CustomTextView tvCurrentPointTxt, CustomTextView tvModuleTitle, CustomTextView tvPointLabel,
      CustomTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutImPoint = constraintLayoutImPoint;
    this.cvAction = cvAction;
    this.cvImpointMain = cvImpointMain;
    this.ivImPoint = ivImPoint;
    this.ivImPointInactive = ivImPointInactive;
    this.llLevelStatus = llLevelStatus;
    this.pbImpointLoyalty = pbImpointLoyalty;
    this.rlImPointActive = rlImPointActive;
    this.rlImPointInActive1 = rlImPointInActive1;
    this.rlImpoint = rlImpoint;
    this.rlSeeMoreImPoin = rlSeeMoreImPoin;
    this.shimmerView = shimmerView;
    this.shimmerViewActiveBanner = shimmerViewActiveBanner;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvCurrentPointTxt = tvCurrentPointTxt;
    this.tvModuleTitle = tvModuleTitle;
    this.tvPointLabel = tvPointLabel;
    this.tvStatus = tvStatus;
  }

  /**
   * Inflates a new copy of the layout with the default component. As with LayoutInflater, a
   * non-null root supplies the layout params, and attachToRoot true also adds the new view to
   * root.
   */
  @NonNull
  public static TemplateImpoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateImpoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the layout id decides which binding
    // inflateInternal builds.
    return ViewDataBinding.<TemplateImpoinInfoBinding>inflateInternal(inflater, R.layout.template_impoin_info, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateImpoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, so the inflated view comes back with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateImpoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached and without parent layout
    // params. The caller must add it to a parent itself.
    return ViewDataBinding.<TemplateImpoinInfoBinding>inflateInternal(inflater, R.layout.template_impoin_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static TemplateImpoinInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateImpoinInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the returned binding is this type; otherwise it throws
    // ClassCastException.
    return (TemplateImpoinInfoBinding)bind(component, view, R.layout.template_impoin_info);
  }
}
