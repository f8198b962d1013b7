/*
 * Looks up the seven child views of a row_va_payment_channels item by ID and keeps them, with the
 * LinearLayout root, in final fields. inflate creates the row, adds it to a parent only when asked
 * and then calls bind. bind finishes every lookup before it builds the instance, so a returned
 * binding always holds all its views. On the first failed lookup it throws instead.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the row_va_payment_channels layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class RowVaPaymentChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCopyCode;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final CustomTextView tvBank;

  @NonNull
  public final CustomTextView tvBankCode;

  @NonNull
  public final CustomTextView tvBankNo;

  @NonNull
  public final CustomTextView tvChannelName;

  @NonNull
  public final CustomTextView tvCopy;

  /**
   * Only bind calls this, and only after every view has been found, so no argument is null.
   */
  private RowVaPaymentChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCopyCode, @NonNull AppCompatImageView ivChannel,
      @NonNull CustomTextView tvBank, @NonNull CustomTextView tvBankCode,
      @NonNull CustomTextView tvBankNo, @NonNull CustomTextView tvChannelName,
      @NonNull CustomTextView tvCopy) {
    this.rootView = rootView;
    this.flCopyCode = flCopyCode;
    this.ivChannel = ivChannel;
    this.tvBank = tvBank;
    this.tvBankCode = tvBankCode;
    this.tvBankNo = tvBankNo;
    this.tvChannelName = tvChannelName;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVaPaymentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVaPaymentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the row itself. The parent, if any, only lends layout
    // params until the row is added below.
    View root = inflater.inflate(R.layout.row_va_payment_channels, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVaPaymentChannelsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      // Lookups run in field order and the exception reports only the first missing ID, so a row
      // lacking both tvBank and tvCopy reports tvBank.
      id = R.id.flCopyCode;
      FrameLayout flCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (flCopyCode == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.tvBank;
      CustomTextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBankCode;
      CustomTextView tvBankCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCode == null) {
        break missingId;
      }

      id = R.id.tvBankNo;
      CustomTextView tvBankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNo == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      CustomTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      CustomTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of another type throws ClassCastException
      // here.
      return new RowVaPaymentChannelsBinding((LinearLayout) rootView, flCopyCode, ivChannel, tvBank, tvBankCode, tvBankNo, tvChannelName, tvCopy);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than passed on as null, so
    // callers can rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
