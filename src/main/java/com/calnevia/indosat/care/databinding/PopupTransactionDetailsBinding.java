/*
 * Declares the base binding for a transaction details popup layout, holding its header and total
 * containers, two divider views, a guideline, a close image, an item list container and three
 * total text views. A concrete subclass passes these views in through the constructor. The static
 * overloads bind to or inflate popup_transaction_details, use DataBindingUtil's default component
 * when the caller gives none, and cast the result to this class.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class PopupTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTotalHorizontal;

  @NonNull
  public final View footerDivider;

  /**
   * A ConstraintLayout guide that places other views; it draws nothing itself.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivClose;

  /**
   * An empty LinearLayout container; no rows are added to it anywhere in this class.
   */
  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llTotalVertical;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalAmnt;

  @NonNull
  public final CustomTextView tvTotalAmount;

  /**
   * _localFieldCount goes to ViewDataBinding for its observable field bookkeeping, and the eleven
   * view arguments are stored unchanged in the matching final fields.
   */
  public PopupTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, ConstraintLayout clTotalHorizontal,
      View footerDivider, Guideline guideline7, View headerDivider, ImageView ivClose,
      LinearLayout llItems, LinearLayout llTotalVertical, CustomTextView tvTotal,
      CustomTextView tvTotalAmnt, CustomTextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clTotalHorizontal = clTotalHorizontal;
    this.footerDivider = footerDivider;
    this.guideline7 = guideline7;
    this.headerDivider = headerDivider;
    this.ivClose = ivClose;
    this.llItems = llItems;
    this.llTotalVertical = llTotalVertical;
    this.tvTotal = tvTotal;
    this.tvTotalAmnt = tvTotalAmnt;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Delegates with the default component, which is null unless the app has registered one.
   */
  public static PopupTransactionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation for inflation; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTransactionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up or creates the binding for an already inflated view of this layout, and the
    // cast narrows it to this class.
    return (PopupTransactionDetailsBinding)bind(component, view, R.layout.popup_transaction_details);
  }

  @Deprecated
  @NonNull
  public static PopupTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates popup_transaction_details and builds the binding for the new tree in a single call.
    return (PopupTransactionDetailsBinding)inflateInternal(inflater, R.layout.popup_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root view's layout_ attributes get no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller receives a detached tree and must attach it.
    return (PopupTransactionDetailsBinding)inflateInternal(inflater, R.layout.popup_transaction_details, null, false, component);
  }
}
