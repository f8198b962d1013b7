/*
 * Gives typed access to the views of the scan-to-pay dialog layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate R.layout.dialog_scan_to_pay and pass the root to
 * bind, the only caller of the private constructor. bind looks up ten child ids in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class DialogScanToPayBinding implements ViewBinding {
  /**
   * The top-level view from bind's argument, also returned by getRoot; it is cast rather than
   * looked up by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivQRCode;

  @NonNull
  public final LinearLayout llHeaderImages;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llScanToPay;

  @NonNull
  public final MaterialCardView mcvQR;

  @NonNull
  public final CustomTextView tvMsg1;

  @NonNull
  public final CustomTextView tvMsg2;

  @NonNull
  public final CustomTextView tvNmid;

  @NonNull
  public final CustomTextView tvPaymentDate;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Only bind calls this, after checking every view argument against null, so no field of an
   * instance is null.
   */
  private DialogScanToPayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivQRCode, @NonNull LinearLayout llHeaderImages,
      @NonNull LinearLayout llImages, @NonNull LinearLayout llScanToPay,
      @NonNull MaterialCardView mcvQR, @NonNull CustomTextView tvMsg1, @NonNull CustomTextView tvMsg2,
      @NonNull CustomTextView tvNmid, @NonNull CustomTextView tvPaymentDate,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivQRCode = ivQRCode;
    this.llHeaderImages = llHeaderImages;
    this.llImages = llImages;
    this.llScanToPay = llScanToPay;
    this.mcvQR = mcvQR;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvNmid = tvNmid;
    this.tvPaymentDate = tvPaymentDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanToPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root gets no parent layout params and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated root for bind; the parent,
    // when given, still supplies layout params, and with attachToParent true a null parent makes
    // the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_scan_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanToPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks past the return to the throw; falling out of the block is impossible
    // on success because the return ends the method.
    missingId: {
      // Setting id before each search means the first missing view in this order is the one named,
      // and the ids after it are not checked.
      id = R.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.llHeaderImages;
      LinearLayout llHeaderImages = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderImages == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llScanToPay;
      LinearLayout llScanToPay = ViewBindings.findChildViewById(rootView, id);
      if (llScanToPay == null) {
        break missingId;
      }

      id = R.id.mcvQR;
      MaterialCardView mcvQR = ViewBindings.findChildViewById(rootView, id);
      if (mcvQR == null) {
        break missingId;
      }

      id = R.id.tvMsg1;
      CustomTextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tvMsg2;
      CustomTextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tvNmid;
      CustomTextView tvNmid = ViewBindings.findChildViewById(rootView, id);
      if (tvNmid == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      CustomTextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogScanToPayBinding((LinearLayout) rootView, ivQRCode, llHeaderImages, llImages,
          llScanToPay, mcvQR, tvMsg1, tvMsg2, tvNmid, tvPaymentDate, tvTitle);
    }
    // getResourceName gives the "package:id/name" form, so a missing tvNmid produces a message
    // ending in ":id/tvNmid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
