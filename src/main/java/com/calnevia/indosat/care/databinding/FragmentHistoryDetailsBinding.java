/*
 * Holds typed references to the views of the fragment_history_details layout: a header with status
 * icon and text, operation type, date and expiry rows, a details RecyclerView, a total amount, a
 * contact-store section, continue and download buttons, and a report-download control. One member,
 * llProTip, is the binding of an included layout rather than a view. The static bind and inflate
 * entry points pass the layout id to ViewDataBinding's bind or inflateInternal and cast the
 * result. The concrete subclass supplies every reference through the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.billreport.CustomDownloadReportControl;

public abstract class FragmentHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final LinearLayout btnDowbloadBill;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clIMStore;

  /**
   * A custom control from the bill-report package; it is held like any other view.
   */
  @NonNull
  public final CustomDownloadReportControl customReportDownload;

  /**
   * Typed as a plain View because only its presence and position are needed, not any widget
   * behaviour.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutExpiryTime;

  @NonNull
  public final LinearLayout llContactIMStore;

  /**
   * Holds the TemplateProTipBinding of an included layout, not a LinearLayout; its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final TemplateProTipBinding llProTip;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * The RecyclerView that holds the transaction detail rows.
   */
  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final CustomTextView tvBtnContinue;

  @NonNull
  public final CustomTextView tvBtnDowbloadBill;

  @NonNull
  public final CustomTextView tvContactImstore;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvExpiryTime;

  @NonNull
  public final CustomTextView tvImstoreDes;

  @NonNull
  public final CustomTextView tvOperationType;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTotalAmount;

  @NonNull
  public final CustomTextView tvTransactionDetails;

  /**
   * The constructor only stores its arguments. A caller must keep this exact order, because many
   * parameters share a type, such as the eleven CustomTextView parameters, and a swap would
   * compile but bind the wrong view.
   */
  public FragmentHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnContinue, LinearLayout btnDowbloadBill,
      ConstraintLayout clHeader, ConstraintLayout clIMStore,
      CustomDownloadReportControl customReportDownload, View divider, ImageView ivStatus,
      LinearLayout layoutExpiryTime, LinearLayout llContactIMStore, TemplateProTipBinding llProTip,
      LinearLayout llStatus, RecyclerView rvDetails, CustomTextView tvBtnContinue,
      CustomTextView tvBtnDowbloadBill, CustomTextView tvContactImstore, CustomTextView tvDate,
      CustomTextView tvExpiryTime, CustomTextView tvImstoreDes, CustomTextView tvOperationType,
      CustomTextView tvStatus, CustomTextView tvTotalAmount, CustomTextView tvTransactionDetails) {
    // _localFieldCount tells the base class how many observable fields the subclass watches; the
    // subclass passes 1 to track the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnDowbloadBill = btnDowbloadBill;
    this.clHeader = clHeader;
    this.clIMStore = clIMStore;
    this.customReportDownload = customReportDownload;
    this.divider = divider;
    this.ivStatus = ivStatus;
    this.layoutExpiryTime = layoutExpiryTime;
    this.llContactIMStore = llContactIMStore;
    // The included binding is stored like a view, and the subclass registers it separately so that
    // its changes propagate.
    this.llProTip = llProTip;
    this.llStatus = llStatus;
    this.rvDetails = rvDetails;
    this.tvBtnContinue = tvBtnContinue;
    this.tvBtnDowbloadBill = tvBtnDowbloadBill;
    this.tvContactImstore = tvContactImstore;
    this.tvDate = tvDate;
    this.tvExpiryTime = tvExpiryTime;
    this.tvImstoreDes = tvImstoreDes;
    this.tvOperationType = tvOperationType;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransactionDetails = tvTransactionDetails;
  }

  public static FragmentHistoryDetailsBinding bind(@NonNull View view) {
    // Binds an existing hierarchy already inflated from fragment_history_details, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to true, the inflated view is added to root; otherwise, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view belongs to fragment_history_details; a view from another
    // layout would throw ClassCastException.
    return (FragmentHistoryDetailsBinding)bind(component, view, R.layout.fragment_history_details);
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding, including the nested pro-tip
    // binding.
    return (FragmentHistoryDetailsBinding)inflateInternal(inflater, R.layout.fragment_history_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller receives a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot set to false leave the result unattached to any parent.
    return (FragmentHistoryDetailsBinding)inflateInternal(inflater, R.layout.fragment_history_details, null, false, component);
  }
}
