/*
 * Holds the four views of the popup_impoin_benefits layout as final, non-null fields and provides
 * the static ways to get that binding. A subclass passes the views into the constructor. The
 * inflate overloads that take no component supply DataBindingUtil's default component and forward
 * to deprecated overloads. Those call ViewDataBinding.inflateInternal with this layout's id. bind
 * casts the library's result for a view tree that was inflated elsewhere.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class PopupImpoinBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutBenefits;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final CustomTextView tvDialogTitle;

  /**
   * The view arguments are stored as given, in alphabetical field order, and a subclass must pass
   * them in that order.
   */
  public PopupImpoinBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout layoutBenefits, RelativeLayout layoutHeader,
      CustomTextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutBenefits = layoutBenefits;
    this.layoutHeader = layoutHeader;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static PopupImpoinBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or only gets its layout parameters
    // from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupImpoinBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupImpoinBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupImpoinBenefitsBinding>inflateInternal(inflater, R.layout.popup_impoin_benefits, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupImpoinBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root, for example as a
    // dialog's content view.
    return ViewDataBinding.<PopupImpoinBenefitsBinding>inflateInternal(inflater, R.layout.popup_impoin_benefits, null, false, component);
  }

  public static PopupImpoinBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupImpoinBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns ViewDataBinding.
    return (PopupImpoinBenefitsBinding)bind(component, view, R.layout.popup_impoin_benefits);
  }
}
