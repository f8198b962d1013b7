/*
 * Gives typed access to the content_gadget_payment layout: two LinearLayout containers and eight
 * TextView labels. inflate creates the view tree from that layout and hands its root to bind. bind
 * finds each child by id in a fixed order and builds the binding only once all ten have been
 * found. A missing child makes bind throw a NullPointerException carrying the resource name of the
 * first absent id. The root is kept as a RelativeLayout.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

public final class ContentGadgetPaymentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The two LinearLayout fields are containers; bind requires both ids and finds them before any
   * text view.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout inputNominalLayout;

  @NonNull
  public final TextView tvAdminFee;

  @NonNull
  public final TextView tvGadgetModel;

  @NonNull
  public final TextView tvManufacture;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvNamaPeserta;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAmount2;

  @NonNull
  public final TextView tvTotalPayment;

  /**
   * Stores each view unchanged; the constructor does no lookups, so the caller must supply the
   * right view for each role.
   */
  public ContentGadgetPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formLayout, @NonNull LinearLayout inputNominalLayout,
      @NonNull TextView tvAdminFee, @NonNull TextView tvGadgetModel,
      @NonNull TextView tvManufacture, @NonNull TextView tvMerchantName,
      @NonNull TextView tvNamaPeserta, @NonNull TextView tvPay, @NonNull TextView tvPayAmount2,
      @NonNull TextView tvTotalPayment) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.inputNominalLayout = inputNominalLayout;
    this.tvAdminFee = tvAdminFee;
    this.tvGadgetModel = tvGadgetModel;
    this.tvManufacture = tvManufacture;
    this.tvMerchantName = tvMerchantName;
    this.tvNamaPeserta = tvNamaPeserta;
    this.tvPay = tvPay;
    this.tvPayAmount2 = tvPayAmount2;
    this.tvTotalPayment = tvTotalPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGadgetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so a null parent never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGadgetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done separately below,
    // after inflation.
    View root = inflater.inflate(R.layout.content_gadget_payment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGadgetPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each search is what lets the code after the block name the view that
      // failed.
      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.input_nominal_layout;
      LinearLayout inputNominalLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputNominalLayout == null) {
        break missingId;
      }

      id = R.id.tv_admin_fee;
      TextView tvAdminFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminFee == null) {
        break missingId;
      }

      id = R.id.tv_gadget_model;
      TextView tvGadgetModel = ViewBindings.findChildViewById(rootView, id);
      if (tvGadgetModel == null) {
        break missingId;
      }

      id = R.id.tv_manufacture;
      TextView tvManufacture = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacture == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_nama_peserta;
      TextView tvNamaPeserta = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaPeserta == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount2;
      TextView tvPayAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      // All ten children were found to get here; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ContentGadgetPaymentBinding((RelativeLayout) rootView, formLayout,
          inputNominalLayout, tvAdminFee, tvGadgetModel, tvManufacture, tvMerchantName,
          tvNamaPeserta, tvPay, tvPayAmount2, tvTotalPayment);
    }
    // Builds the message from the id left in place by the break, for example the resource name of
    // tv_pay if every view before it exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
