/*
 * Declares the typed view fields for the template_postpaid_bill_account layout and the static
 * factories that produce its binding. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.template_postpaid_bill_account. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() into the deprecated
 * overloads that take one. TemplatePostpaidBillAccountBindingImpl supplies all 23 references
 * through the constructor. In that subclass, cvPayBill receives the layout root rather than a
 * child view, and no separate root field exists.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.billreport.CustomDownloadReportControl;

public abstract class TemplatePostpaidBillAccountBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the bindings array, the first id in the subclass's id table.
   */
  @NonNull
  public final CardView cvHeader;

  /**
   * TemplatePostpaidBillAccountBindingImpl fills this from slot 0 of the bindings array, the slot
   * mapBindings gives the root, so cvPayBill is the layout's root view.
   */
  @NonNull
  public final CardView cvPayBill;

  @NonNull
  public final CustomDownloadReportControl downloadReport;

  @NonNull
  public final CustomToastView errorViewPostpaid;

  @NonNull
  public final CardView layoutAdvPayment;

  @NonNull
  public final RelativeLayout layoutBill;

  @NonNull
  public final FrameLayout layoutBillReport;

  @NonNull
  public final FrameLayout layoutBillingHistory;

  @NonNull
  public final LinearLayout layoutDueDate;

  @NonNull
  public final ConstraintLayout layoutNoBilling;

  @NonNull
  public final LinearLayout layoutPB;

  @NonNull
  public final Space space;

  @NonNull
  public final CustomTextView tvAdvPaymentTitle;

  @NonNull
  public final CustomTextView tvBT;

  @NonNull
  public final CustomTextView tvBillTitle;

  @NonNull
  public final CustomTextView tvCreditAlert;

  @NonNull
  public final CustomTextView tvMyBillsTitle;

  @NonNull
  public final CustomTextView tvNoBillTitle;

  @NonNull
  public final CustomTextView tvPayBill;

  @NonNull
  public final CustomTextView tvPayBillAmount;

  @NonNull
  public final CustomTextView tvPayBillDueDate;

  @NonNull
  public final CustomTextView tvPayBillDueDateTitle;

  @NonNull
  public final CustomTextView tvUse;

  /**
   * Parameters are in ASCII order of field name (tvBT comes before tvBillTitle, and
   * layoutBillReport before layoutBillingHistory). A new view is therefore inserted by name, and
   * the subclass cast list must follow the same order.
   */
  public TemplatePostpaidBillAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvHeader, CardView cvPayBill,
      CustomDownloadReportControl downloadReport, CustomToastView errorViewPostpaid,
      CardView layoutAdvPayment, RelativeLayout layoutBill, FrameLayout layoutBillReport,
      FrameLayout layoutBillingHistory, LinearLayout layoutDueDate,
      ConstraintLayout layoutNoBilling, LinearLayout layoutPB, Space space,
      CustomTextView tvAdvPaymentTitle, CustomTextView tvBT, CustomTextView tvBillTitle,
      CustomTextView tvCreditAlert, CustomTextView tvMyBillsTitle, CustomTextView tvNoBillTitle,
      CustomTextView tvPayBill, CustomTextView tvPayBillAmount, CustomTextView tvPayBillDueDate,
      CustomTextView tvPayBillDueDateTitle, CustomTextView tvUse) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // TemplatePostpaidBillAccountBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // References are stored as passed, with no null check; @NonNull only declares the contract.
    this.cvHeader = cvHeader;
    this.cvPayBill = cvPayBill;
    this.downloadReport = downloadReport;
    this.errorViewPostpaid = errorViewPostpaid;
    this.layoutAdvPayment = layoutAdvPayment;
    this.layoutBill = layoutBill;
    this.layoutBillReport = layoutBillReport;
    this.layoutBillingHistory = layoutBillingHistory;
    this.layoutDueDate = layoutDueDate;
    this.layoutNoBilling = layoutNoBilling;
    this.layoutPB = layoutPB;
    this.space = space;
    this.tvAdvPaymentTitle = tvAdvPaymentTitle;
    this.tvBT = tvBT;
    this.tvBillTitle = tvBillTitle;
    this.tvCreditAlert = tvCreditAlert;
    this.tvMyBillsTitle = tvMyBillsTitle;
    this.tvNoBillTitle = tvNoBillTitle;
    this.tvPayBill = tvPayBill;
    this.tvPayBillAmount = tvPayBillAmount;
    this.tvPayBillDueDate = tvPayBillDueDate;
    this.tvPayBillDueDateTitle = tvPayBillDueDateTitle;
    this.tvUse = tvUse;
  }

  @NonNull
  public static TemplatePostpaidBillAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatePostpaidBillAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view, so the root element's layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<TemplatePostpaidBillAccountBinding>inflateInternal(inflater, R.layout.template_postpaid_bill_account, null, false, component);
  }

  @NonNull
  public static TemplatePostpaidBillAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach choice together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplatePostpaidBillAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; the view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<TemplatePostpaidBillAccountBinding>inflateInternal(inflater, R.layout.template_postpaid_bill_account, root, attachToRoot, component);
  }

  public static TemplatePostpaidBillAccountBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatePostpaidBillAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from template_postpaid_bill_account.
    return (TemplatePostpaidBillAccountBinding)bind(component, view, R.layout.template_postpaid_bill_account);
  }
}
