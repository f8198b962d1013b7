/*
 * Binds the views of the fragment_balance_confirmation layout to twenty typed final fields.
 * inflate builds the view tree and hands it to bind, which can also be called on a tree inflated
 * elsewhere. bind searches the root's descendants for each of twenty ids in a fixed order. It
 * stops at the first id that is absent and throws with its resource name, so an instance exists
 * only when every field refers to a real view. The root itself is not looked up but cast to
 * ConstraintLayout, so the layout's top element must have that type.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class FragmentBalanceConfirmationBinding implements ViewBinding {

  /**
   * The layout's root; getRoot returns this object, and it is the view bind was given, not the
   * result of a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbTransferNow;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final CustomToastView customToastView;

  /**
   * A Guideline is a positioning helper of ConstraintLayout, yet bind requires it just like any
   * other view.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final LinearLayoutCompat llBalance;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvBprice;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPurchase;

  @NonNull
  public final CustomTextView tvRecipient;

  @NonNull
  public final CustomTextView tvRecipientValue;

  @NonNull
  public final CustomTextView tvServiceFee;

  @NonNull
  public final CustomTextView tvServiceValue;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalAmount;

  @NonNull
  public final CustomTextView tvTransferAmount;

  @NonNull
  public final CustomTextView tvTransferValue;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentBalanceConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbTransferNow, @NonNull ConstraintLayout clBottomView,
      @NonNull CustomToastView customToastView, @NonNull Guideline guideline7,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout layoutDetails,
      @NonNull LinearLayoutCompat llBalance, @NonNull CustomTextView tvBalance,
      @NonNull CustomTextView tvBprice, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvPurchase, @NonNull CustomTextView tvRecipient,
      @NonNull CustomTextView tvRecipientValue, @NonNull CustomTextView tvServiceFee,
      @NonNull CustomTextView tvServiceValue, @NonNull CustomTextView tvTotal,
      @NonNull CustomTextView tvTotalAmount, @NonNull CustomTextView tvTransferAmount,
      @NonNull CustomTextView tvTransferValue, @NonNull View view2) {
    // Stores references only; no view is touched or configured here.
    this.rootView = rootView;
    this.cbTransferNow = cbTransferNow;
    this.clBottomView = clBottomView;
    this.customToastView = customToastView;
    this.guideline7 = guideline7;
    this.ivIcon = ivIcon;
    this.layoutDetails = layoutDetails;
    this.llBalance = llBalance;
    this.tvBalance = tvBalance;
    this.tvBprice = tvBprice;
    this.tvName = tvName;
    this.tvPurchase = tvPurchase;
    this.tvRecipient = tvRecipient;
    this.tvRecipientValue = tvRecipientValue;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceValue = tvServiceValue;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransferAmount = tvTransferAmount;
    this.tvTransferValue = tvTransferValue;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout parameters. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_balance_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through bind, so both inflate overloads apply the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every break leaves the labelled block and skips the return, falling through to the throw
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.cbTransferNow;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // class with this id throws ClassCastException rather than returning null.
      CustomButton cbTransferNow = ViewBindings.findChildViewById(rootView, id);
      if (cbTransferNow == null) {
        break missingId;
      }

      id = R.id.clBottomView;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      // Order matters only for reporting. If both llBalance and tvTotal are missing, llBalance is
      // reported, because it is searched first and the search stops there.
      id = R.id.llBalance;
      LinearLayoutCompat llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBprice;
      CustomTextView tvBprice = ViewBindings.findChildViewById(rootView, id);
      if (tvBprice == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      CustomTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      CustomTextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tvRecipientValue;
      CustomTextView tvRecipientValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientValue == null) {
        break missingId;
      }

      id = R.id.tvServiceFee;
      CustomTextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tvServiceValue;
      CustomTextView tvServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceValue == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      CustomTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTransferAmount;
      CustomTextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      id = R.id.tvTransferValue;
      CustomTextView tvTransferValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferValue == null) {
        break missingId;
      }

      // view2 is the last lookup, so an exception naming it means all nineteen earlier views were
      // found.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the root is cast rather than searched, so a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      return new FragmentBalanceConfirmationBinding((ConstraintLayout) rootView, cbTransferNow,
          clBottomView, customToastView, guideline7, ivIcon, layoutDetails, llBalance, tvBalance,
          tvBprice, tvName, tvPurchase, tvRecipient, tvRecipientValue, tvServiceFee,
          tvServiceValue, tvTotal, tvTotalAmount, tvTransferAmount, tvTransferValue, view2);
    }
    // The integer id is turned into its resource name so the message says which view is missing;
    // the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
