/*
 * Binds the filter_loyalty_myactivity_new layout, exposing eleven views and one included-layout
 * binding, layoutSelectedItem, as final fields. The static factories inflate the layout or bind an
 * existing view through ViewDataBinding, casting the result to this type. Those without a
 * component argument delegate with DataBindingUtil's default component. A concrete subclass passes
 * the looked-up views and nested binding to the constructor, which stores them once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract; the subclass provides the rebinding hooks and forwards work to the nested
 * layoutSelectedItem binding.
 */
public abstract class FilterLoyaltyMyactivityNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etFromDate;

  @NonNull
  public final CustomEditText etToDate;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A whole child binding rather than a view, so its own views are reached through it, and it must
   * be rebound along with this one.
   */
  @NonNull
  public final InflateSelectedSubcategoryItemBinding layoutSelectedItem;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final LinearLayout rlFilter;

  @NonNull
  public final RelativeLayout rlSelectedItem;

  @NonNull
  public final CustomTextView tvApply;

  @NonNull
  public final CustomTextView tvFilter;

  @NonNull
  public final CustomTextView tvNfsy;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvSelectedTitle;

  /**
   * Parameters are in alphabetical field order; a subclass must match it exactly, including
   * layoutSelectedItem among the views. _localFieldCount has to cover the nested binding, which
   * the subclass observes as a local field.
   */
  public FilterLoyaltyMyactivityNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText etFromDate, CustomEditText etToDate,
      AppCompatImageView ivClose, InflateSelectedSubcategoryItemBinding layoutSelectedItem,
      LinearLayout llSelected, LinearLayout rlFilter, RelativeLayout rlSelectedItem,
      CustomTextView tvApply, CustomTextView tvFilter, CustomTextView tvNfsy, CustomTextView tvReset,
      CustomTextView tvSelectedTitle) {
    // Super comes first per Java; it sizes observer tracking before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.ivClose = ivClose;
    this.layoutSelectedItem = layoutSelectedItem;
    this.llSelected = llSelected;
    this.rlFilter = rlFilter;
    this.rlSelectedItem = rlSelectedItem;
    this.tvApply = tvApply;
    this.tvFilter = tvFilter;
    this.tvNfsy = tvNfsy;
    this.tvReset = tvReset;
    this.tvSelectedTitle = tvSelectedTitle;
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static FilterLoyaltyMyactivityNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then inflates under root as attachToRoot dictates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterLoyaltyMyactivityNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes ViewDataBinding.bind create this layout's binding, then the cast narrows
    // it.
    return (FilterLoyaltyMyactivityNewBinding)bind(component, view, R.layout.filter_loyalty_myactivity_new);
  }

  @Deprecated
  @NonNull
  public static FilterLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching to root only when attachToRoot is true, and
    // returns its binding.
    return (FilterLoyaltyMyactivityNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_loyalty_myactivity_new, root, attachToRoot, component);
  }

  @NonNull
  public static FilterLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the unattached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree stays detached and the root's layout_ attributes are
    // not applied.
    return (FilterLoyaltyMyactivityNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_loyalty_myactivity_new, null, false, component);
  }
}
