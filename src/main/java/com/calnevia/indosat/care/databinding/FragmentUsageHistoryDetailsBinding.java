/*
 * Gives typed access to the views of the fragment_usage_history_details layout. These are a
 * fragment container frame, an included usage-details tab binding, a data-available LinearLayout,
 * an included no-data template, a history list and two text labels. The constructor only stores
 * the views it is handed. The inflate overloads all end in inflateInternal with this layout's id,
 * and the bind overloads end in the base bind call with the same id. Overloads lacking a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentUsageHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A binding object for the included tab layout, whose own views are reached through it.
   */
  @NonNull
  public final LayoutUsageDetailsTabBinding layoutUsageDetailsTab;

  @NonNull
  public final LinearLayout llDataAvailable;

  /**
   * Also an included binding, of the same no-data template type used by the other screens.
   */
  @NonNull
  public final TemplateNoDataBinding llEmpty;

  @NonNull
  public final RecyclerView rvUsageHistory;

  @NonNull
  public final CustomTextView tvLastTransactions;

  @NonNull
  public final CustomTextView tvUsageDetailsList;

  /**
   * Fields are final and set only here. Views arrive positionally, so the argument order must
   * match the subclass's super call, or a field will point at the wrong view.
   */
  public FragmentUsageHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer,
      LayoutUsageDetailsTabBinding layoutUsageDetailsTab, LinearLayout llDataAvailable,
      TemplateNoDataBinding llEmpty, RecyclerView rvUsageHistory,
      CustomTextView tvLastTransactions, CustomTextView tvUsageDetailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.layoutUsageDetailsTab = layoutUsageDetailsTab;
    this.llDataAvailable = llDataAvailable;
    this.llEmpty = llEmpty;
    this.rvUsageHistory = rvUsageHistory;
    this.tvLastTransactions = tvLastTransactions;
    this.tvUsageDetailsList = tvUsageDetailsList;
  }

  @NonNull
  public static FragmentUsageHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUsageHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root; the caller attaches it.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentUsageHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUsageHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate overload reaches this call; the layout id ties the inflated views to this
    // binding type.
    return ViewDataBinding.<FragmentUsageHistoryDetailsBinding>inflateInternal(inflater, R.layout.fragment_usage_history_details, parent, attachToParent, component);
  }

  public static FragmentUsageHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsageHistoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the base result to this type.
    return (FragmentUsageHistoryDetailsBinding)bind(component, view, R.layout.fragment_usage_history_details);
  }
}
