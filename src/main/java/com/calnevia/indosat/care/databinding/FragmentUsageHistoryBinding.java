/*
 * Gives typed access to the views of the fragment_usage_history layout. These are header title,
 * description and image views, a divider, a row holding four usage-progress templates, a no-data
 * template, a last-transactions label and a history list. The four progress fields share the type
 * TemplateUsageProgressDataBinding and differ only by which bindings slot the subclass passes in
 * for each one. The inflate and bind overloads follow a single path: every inflate ends in
 * inflateInternal with this layout's id, and every bind ends in the base bind call. The short
 * forms fill in DataBindingUtil.getDefaultComponent().
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentUsageHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dividerHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  /**
   * The row that contains the four included progress templates below.
   */
  @NonNull
  public final LinearLayout layoutProgressBars1;

  /**
   * Call, credit, quota and SMS are each a separate instance of the same included template;
   * swapping two constructor arguments would silently point a field at the wrong row.
   */
  @NonNull
  public final TemplateUsageProgressDataBinding layoutProgressCall;

  @NonNull
  public final TemplateUsageProgressDataBinding layoutProgressCredit;

  @NonNull
  public final TemplateUsageProgressDataBinding layoutProgressQuota;

  @NonNull
  public final TemplateUsageProgressDataBinding layoutProgressSMS;

  /**
   * A binding for the included no-data template, not a plain view.
   */
  @NonNull
  public final TemplateNoDataBinding llEmpty;

  @NonNull
  public final RecyclerView rvUsageHistory;

  @NonNull
  public final CustomTextView tvHeaderDiscription;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvLastTransactions;

  /**
   * Each field is final and set only here. The argument order must match the subclass's super call
   * exactly, because the views arrive positionally as casts from the bindings array.
   */
  public FragmentUsageHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dividerHeader, ImageView ivHeaderImage,
      LinearLayout layoutProgressBars1, TemplateUsageProgressDataBinding layoutProgressCall,
      TemplateUsageProgressDataBinding layoutProgressCredit,
      TemplateUsageProgressDataBinding layoutProgressQuota,
      TemplateUsageProgressDataBinding layoutProgressSMS, TemplateNoDataBinding llEmpty,
      RecyclerView rvUsageHistory, CustomTextView tvHeaderDiscription,
      CustomTextView tvHeaderTitle, CustomTextView tvLastTransactions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerHeader = dividerHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.layoutProgressBars1 = layoutProgressBars1;
    this.layoutProgressCall = layoutProgressCall;
    this.layoutProgressCredit = layoutProgressCredit;
    this.layoutProgressQuota = layoutProgressQuota;
    this.layoutProgressSMS = layoutProgressSMS;
    this.llEmpty = llEmpty;
    this.rvUsageHistory = rvUsageHistory;
    this.tvHeaderDiscription = tvHeaderDiscription;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLastTransactions = tvLastTransactions;
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false gives a detached root that the caller must attach.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate overloads end here; the layout id ties the inflated views to this binding type.
    return ViewDataBinding.<FragmentUsageHistoryBinding>inflateInternal(inflater, R.layout.fragment_usage_history, parent, attachToParent, component);
  }

  public static FragmentUsageHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsageHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from this layout and casts the base result to this type.
    return (FragmentUsageHistoryBinding)bind(component, view, R.layout.fragment_usage_history);
  }
}
