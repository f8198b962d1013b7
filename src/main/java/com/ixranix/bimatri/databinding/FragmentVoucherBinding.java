/*
 * Gives typed access to every required view of the voucher entry screen, whose root is a
 * ConstraintLayout. The code, scan button, recipient control, continue button, serial and expiry
 * texts, alert and voucher info list are each held in their own field. Both inflate overloads
 * inflate the layout and pass the result to bind, which is also the entry point for an already
 * inflated view. bind resolves twenty-two children one by one in a fixed order and stops at the
 * first absent id with a NullPointerException naming it. Because the constructor is private and
 * only bind calls it, each field of a built instance refers to a view found in the tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomDenomRecipientControl;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

/**
 * Fields are public and final, set once in the constructor, so callers read views directly instead
 * of calling findViewById repeatedly.
 */
public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnScanVoucher;

  @NonNull
  public final CustomDenomRecipientControl cVoucherRecipient;

  @NonNull
  public final CustomButton cbContinue;

  @NonNull
  public final ConstraintLayout clSerialVoucher;

  @NonNull
  public final ConstraintLayout clVoucher;

  @NonNull
  public final ConstraintLayout ecAlert;

  @NonNull
  public final CustomTextView errorView1;

  @NonNull
  public final CustomEditText etVoucherCode;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final AppCompatImageView ivVoucher;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomRecyclerView rvVoucherInfo;

  @NonNull
  public final CustomTextView tvEcMessage;

  @NonNull
  public final CustomTextView tvExpiration;

  @NonNull
  public final CustomTextView tvExpirationValue;

  @NonNull
  public final CustomTextView tvPackages;

  @NonNull
  public final CustomTextView tvSerialNumber;

  @NonNull
  public final CustomTextView tvUnlockDate;

  @NonNull
  public final CustomTextView tvUnlockDateValue;

  @NonNull
  public final CustomTextView tvVoucherCode;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  /**
   * Declared as plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnScanVoucher,
      @NonNull CustomDenomRecipientControl cVoucherRecipient, @NonNull CustomButton cbContinue,
      @NonNull ConstraintLayout clSerialVoucher, @NonNull ConstraintLayout clVoucher,
      @NonNull ConstraintLayout ecAlert, @NonNull CustomTextView errorView1,
      @NonNull CustomEditText etVoucherCode, @NonNull ImageView ivToastIcon,
      @NonNull AppCompatImageView ivVoucher, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomRecyclerView rvVoucherInfo, @NonNull CustomTextView tvEcMessage,
      @NonNull CustomTextView tvExpiration, @NonNull CustomTextView tvExpirationValue,
      @NonNull CustomTextView tvPackages, @NonNull CustomTextView tvSerialNumber,
      @NonNull CustomTextView tvUnlockDate, @NonNull CustomTextView tvUnlockDateValue,
      @NonNull CustomTextView tvVoucherCode, @NonNull CustomTextView tvVoucherTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnScanVoucher = btnScanVoucher;
    this.cVoucherRecipient = cVoucherRecipient;
    this.cbContinue = cbContinue;
    this.clSerialVoucher = clSerialVoucher;
    this.clVoucher = clVoucher;
    this.ecAlert = ecAlert;
    this.errorView1 = errorView1;
    this.etVoucherCode = etVoucherCode;
    this.ivToastIcon = ivToastIcon;
    this.ivVoucher = ivVoucher;
    this.nestedScrollView = nestedScrollView;
    this.rvVoucherInfo = rvVoucherInfo;
    this.tvEcMessage = tvEcMessage;
    this.tvExpiration = tvExpiration;
    this.tvExpirationValue = tvExpirationValue;
    this.tvPackages = tvPackages;
    this.tvSerialNumber = tvSerialNumber;
    this.tvUnlockDate = tvUnlockDate;
    this.tvUnlockDateValue = tvUnlockDateValue;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherTitle = tvVoucherTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; the parent is passed only so its layout params
    // apply, and attaching happens below. Passing true with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind re-checks the fresh tree, so a layout edited to drop an id fails here at inflation
    // rather than later at use.
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed.
    // The only normal exit is the return inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnScanVoucher;
      // findChildViewById is generic, so the assignment inserts a cast: a view with this id but an
      // incompatible type throws ClassCastException here rather than returning null.
      CustomMaterialButton btnScanVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnScanVoucher == null) {
        break missingId;
      }

      id = R.id.cVoucherRecipient;
      CustomDenomRecipientControl cVoucherRecipient = ViewBindings.findChildViewById(rootView, id);
      if (cVoucherRecipient == null) {
        break missingId;
      }

      id = R.id.cbContinue;
      CustomButton cbContinue = ViewBindings.findChildViewById(rootView, id);
      if (cbContinue == null) {
        break missingId;
      }

      id = R.id.clSerialVoucher;
      ConstraintLayout clSerialVoucher = ViewBindings.findChildViewById(rootView, id);
      if (clSerialVoucher == null) {
        break missingId;
      }

      id = R.id.clVoucher;
      ConstraintLayout clVoucher = ViewBindings.findChildViewById(rootView, id);
      if (clVoucher == null) {
        break missingId;
      }

      id = R.id.ecAlert;
      ConstraintLayout ecAlert = ViewBindings.findChildViewById(rootView, id);
      if (ecAlert == null) {
        break missingId;
      }

      id = R.id.errorView1;
      CustomTextView errorView1 = ViewBindings.findChildViewById(rootView, id);
      if (errorView1 == null) {
        break missingId;
      }

      id = R.id.etVoucherCode;
      CustomEditText etVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (etVoucherCode == null) {
        break missingId;
      }

      // Lookups run in a fixed order, which decides what is reported. If both ivToastIcon and
      // tvPackages are absent, the message names ivToastIcon because it is checked first.
      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R.id.ivVoucher;
      AppCompatImageView ivVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucher == null) {
        break missingId;
      }

      // This scroll view is a child found by id and is distinct from the ConstraintLayout root
      // passed in.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvVoucherInfo;
      CustomRecyclerView rvVoucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherInfo == null) {
        break missingId;
      }

      id = R.id.tvEcMessage;
      CustomTextView tvEcMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEcMessage == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      CustomTextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tvExpirationValue;
      CustomTextView tvExpirationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationValue == null) {
        break missingId;
      }

      id = R.id.tvPackages;
      CustomTextView tvPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvPackages == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      CustomTextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvUnlockDate;
      CustomTextView tvUnlockDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDate == null) {
        break missingId;
      }

      id = R.id.tvUnlockDateValue;
      CustomTextView tvUnlockDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDateValue == null) {
        break missingId;
      }

      id = R.id.tvVoucherCode;
      CustomTextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all twenty-two lookups succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose top element is another type
      // throws ClassCastException even if every child was found.
      return new FragmentVoucherBinding((ConstraintLayout) rootView, btnScanVoucher,
          cVoucherRecipient, cbContinue, clSerialVoucher, clVoucher, ecAlert, errorView1,
          etVoucherCode, ivToastIcon, ivVoucher, nestedScrollView, rvVoucherInfo, tvEcMessage,
          tvExpiration, tvExpirationValue, tvPackages, tvSerialNumber, tvUnlockDate,
          tvUnlockDateValue, tvVoucherCode, tvVoucherTitle, view);
    }
    // getResourceName turns the numeric id into a readable package:id/name form for the message.
    // It can itself throw if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers get either a
    // complete binding or an exception and never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
