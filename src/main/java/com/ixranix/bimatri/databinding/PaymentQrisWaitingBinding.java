/*
 * Gives typed access to the child views of the payment_qris_waiting layout: a barrier, nested
 * ConstraintLayouts, image views, two ShimmerFrameLayouts, a LinearLayout and several
 * CustomTextViews. Views come from inflate, which always finishes by calling bind, or from bind on
 * an existing tree. bind resolves fourteen references: thirteen through id lookups in a fixed
 * order, plus clSummaryQrCode, which is the root view itself rather than a child. Any failed
 * lookup stops construction with an exception naming that id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class PaymentQrisWaitingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first, so if it is absent, it is the id reported even when later views are also
   * missing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clQrisPurchaseSummary;

  @NonNull
  public final ConstraintLayout clQrisQrCode;

  /**
   * Refers to the same object as rootView, not to a child; bind fills it from the root cast rather
   * than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clSummaryQrCode;

  @NonNull
  public final AppCompatImageView ivPoweredByIcon;

  @NonNull
  public final AppCompatImageView ivQRCode;

  @NonNull
  public final LinearLayout llPoweredBy;

  @NonNull
  public final ShimmerFrameLayout sPowerByQrCode;

  @NonNull
  public final ShimmerFrameLayout sflQrCode;

  @NonNull
  public final CustomTextView tvNmid;

  @NonNull
  public final CustomTextView tvPoweredby;

  @NonNull
  public final CustomTextView tvQrisDetail;

  @NonNull
  public final CustomTextView tvQrisPurchaseAmount;

  @NonNull
  public final CustomTextView tvQrisPurchaseSummary;

  private PaymentQrisWaitingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clQrisPurchaseSummary, @NonNull ConstraintLayout clQrisQrCode,
      @NonNull ConstraintLayout clSummaryQrCode, @NonNull AppCompatImageView ivPoweredByIcon,
      @NonNull AppCompatImageView ivQRCode, @NonNull LinearLayout llPoweredBy,
      @NonNull ShimmerFrameLayout sPowerByQrCode, @NonNull ShimmerFrameLayout sflQrCode,
      @NonNull CustomTextView tvNmid, @NonNull CustomTextView tvPoweredby,
      @NonNull CustomTextView tvQrisDetail, @NonNull CustomTextView tvQrisPurchaseAmount,
      @NonNull CustomTextView tvQrisPurchaseSummary) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clQrisPurchaseSummary = clQrisPurchaseSummary;
    this.clQrisQrCode = clQrisQrCode;
    this.clSummaryQrCode = clSummaryQrCode;
    this.ivPoweredByIcon = ivPoweredByIcon;
    this.ivQRCode = ivQRCode;
    this.llPoweredBy = llPoweredBy;
    this.sPowerByQrCode = sPowerByQrCode;
    this.sflQrCode = sflQrCode;
    this.tvNmid = tvNmid;
    this.tvPoweredby = tvPoweredby;
    this.tvQrisDetail = tvQrisDetail;
    this.tvQrisPurchaseAmount = tvQrisPurchaseAmount;
    this.tvQrisPurchaseSummary = tvQrisPurchaseSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentQrisWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached, and the caller must add getRoot() to its own
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentQrisWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container, even
    // though attaching is deferred to the addView call below.
    View root = inflater.inflate(R.layout.payment_qris_waiting, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentQrisWaitingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks past the return with id set to the missing id, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clQrisPurchaseSummary;
      ConstraintLayout clQrisPurchaseSummary = ViewBindings.findChildViewById(rootView, id);
      if (clQrisPurchaseSummary == null) {
        break missingId;
      }

      id = R.id.clQrisQrCode;
      ConstraintLayout clQrisQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrisQrCode == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step cannot reach the missing-view path and
      // does not update id. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the later lookups run.
      ConstraintLayout clSummaryQrCode = (ConstraintLayout) rootView;

      id = R.id.ivPoweredByIcon;
      AppCompatImageView ivPoweredByIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredByIcon == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.llPoweredBy;
      LinearLayout llPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (llPoweredBy == null) {
        break missingId;
      }

      // Two separate shimmer containers are required; each is checked on its own, and either one
      // missing aborts the bind.
      id = R.id.sPowerByQrCode;
      ShimmerFrameLayout sPowerByQrCode = ViewBindings.findChildViewById(rootView, id);
      if (sPowerByQrCode == null) {
        break missingId;
      }

      id = R.id.sflQrCode;
      ShimmerFrameLayout sflQrCode = ViewBindings.findChildViewById(rootView, id);
      if (sflQrCode == null) {
        break missingId;
      }

      id = R.id.tvNmid;
      CustomTextView tvNmid = ViewBindings.findChildViewById(rootView, id);
      if (tvNmid == null) {
        break missingId;
      }

      id = R.id.tvPoweredby;
      CustomTextView tvPoweredby = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredby == null) {
        break missingId;
      }

      id = R.id.tvQrisDetail;
      CustomTextView tvQrisDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvQrisDetail == null) {
        break missingId;
      }

      id = R.id.tvQrisPurchaseAmount;
      CustomTextView tvQrisPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvQrisPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.tvQrisPurchaseSummary;
      CustomTextView tvQrisPurchaseSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvQrisPurchaseSummary == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups have succeeded. rootView is passed both as the root
      // and, through clSummaryQrCode, as a field.
      return new PaymentQrisWaitingBinding((ConstraintLayout) rootView, barrier,
          clQrisPurchaseSummary, clQrisQrCode, clSummaryQrCode, ivPoweredByIcon, ivQRCode,
          llPoweredBy, sPowerByQrCode, sflQrCode, tvNmid, tvPoweredby, tvQrisDetail,
          tvQrisPurchaseAmount, tvQrisPurchaseSummary);
    }
    // Example: if only tvNmid is absent, every earlier lookup succeeds, id equals R.id.tvNmid, and
    // the message is the fixed prefix followed by that id's package-qualified name ending in
    // id/tvNmid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
