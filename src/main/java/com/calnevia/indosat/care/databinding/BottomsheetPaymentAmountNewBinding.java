/*
 * Declares the views of the payment amount bottom sheet: a header with a title, a close icon and a
 * divider, an e-wallet block with a text input and a contacts icon, an info text, an error toast,
 * a pay button text and a reward message. The binding holds no variables, only final references to
 * these twelve views, which a subclass passes to the constructor from its mapped array. The static
 * inflate and bind methods resolve to ViewDataBinding.inflateInternal or bind with the layout
 * resource bottomsheet_payment_amount_new. The two shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.InfoTextView;

public abstract class BottomsheetPaymentAmountNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CustomToastView errorView;

  /**
   * The edit text inside tilVirtualAccount; the two are separate fields so the input and its
   * wrapping layout can be reached independently.
   */
  @NonNull
  public final CustomEditText etVirtualAccount;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatImageView ivContacts;

  @NonNull
  public final ImageView ivVirtualClose;

  @NonNull
  public final RelativeLayout layoutEwallet;

  @NonNull
  public final CustomTextInputLayout tilVirtualAccount;

  @NonNull
  public final CustomTextView tvEwalletTitle;

  @NonNull
  public final CustomTextView tvIMPoinRewardMsg;

  @NonNull
  public final InfoTextView tvInfoEwallet;

  @NonNull
  public final CustomTextView tvPayNow;

  /**
   * The argument order must match the subclass call exactly, since neighbouring parameters share
   * types, such as the three CustomTextView ones, and a swap would still compile.
   */
  public BottomsheetPaymentAmountNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, CustomToastView errorView,
      CustomEditText etVirtualAccount, View headerDivider, AppCompatImageView ivContacts,
      ImageView ivVirtualClose, RelativeLayout layoutEwallet,
      CustomTextInputLayout tilVirtualAccount, CustomTextView tvEwalletTitle,
      CustomTextView tvIMPoinRewardMsg, InfoTextView tvInfoEwallet, CustomTextView tvPayNow) {
    // The views arrive resolved by the subclass from its mapped binding array; the superclass only
    // receives the component, root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.errorView = errorView;
    this.etVirtualAccount = etVirtualAccount;
    this.headerDivider = headerDivider;
    this.ivContacts = ivContacts;
    this.ivVirtualClose = ivVirtualClose;
    this.layoutEwallet = layoutEwallet;
    this.tilVirtualAccount = tilVirtualAccount;
    this.tvEwalletTitle = tvEwalletTitle;
    this.tvIMPoinRewardMsg = tvIMPoinRewardMsg;
    this.tvInfoEwallet = tvInfoEwallet;
    this.tvPayNow = tvPayNow;
  }

  @NonNull
  public static BottomsheetPaymentAmountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetPaymentAmountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPaymentAmountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for its root view.
    return ViewDataBinding.<BottomsheetPaymentAmountNewBinding>inflateInternal(inflater, R.layout.bottomsheet_payment_amount_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomsheetPaymentAmountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the one-argument overload, but with an explicit component.
    return ViewDataBinding.<BottomsheetPaymentAmountNewBinding>inflateInternal(inflater, R.layout.bottomsheet_payment_amount_new, null, false, component);
  }

  public static BottomsheetPaymentAmountNewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated bottomsheet_payment_amount_new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPaymentAmountNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general binding type.
    return (BottomsheetPaymentAmountNewBinding)bind(component, view, R.layout.bottomsheet_payment_amount_new);
  }
}
