/*
 * Binds the content_qris_payment layout. inflate builds the view tree from the resource, and bind
 * finds two LinearLayouts and seven TextViews below the RelativeLayout root and stores them in
 * final public fields. Callers reach these views through the fields instead of repeated lookups.
 * bind checks the ids in a fixed order and throws a NullPointerException naming the first one
 * absent, so every field of an object it returns holds a found view.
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

public final class ContentQrisPaymentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout inputNominalLayout;

  @NonNull
  public final TextView tvMerchantLocation;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayAmountBottom;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the views as given with no null checks. Objects built through bind have every field set.
   */
  public ContentQrisPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formLayout, @NonNull LinearLayout inputNominalLayout,
      @NonNull TextView tvMerchantLocation, @NonNull TextView tvMerchantName,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayAmountBottom,
      @NonNull TextView tvPercentage, @NonNull TextView tvTip, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.inputNominalLayout = inputNominalLayout;
    this.tvMerchantLocation = tvMerchantLocation;
    this.tvMerchantName = tvMerchantName;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountBottom = tvPayAmountBottom;
    this.tvPercentage = tvPercentage;
    this.tvTip = tvTip;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQrisPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes are ignored because nothing
    // generates layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQrisPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater only uses parent for
    // layout params. addView then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_qris_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQrisPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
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

      id = R.id.tv_merchant_location;
      TextView tvMerchantLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantLocation == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_bottom;
      TextView tvPayAmountBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountBottom == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // tv_tip and tv_tips are separate ids and both must exist. A missing tv_tip is reported
      // ahead of a missing tv_tips.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. The ClassCastException it throws otherwise
      // bypasses the missing-id handling.
      return new ContentQrisPaymentBinding((RelativeLayout) rootView, formLayout, inputNominalLayout,
          tvMerchantLocation, tvMerchantName, tvPayAmount, tvPayAmountBottom, tvPercentage, tvTip,
          tvTips);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
