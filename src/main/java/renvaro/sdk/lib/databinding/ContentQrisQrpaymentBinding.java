/*
 * Binds the content_qris_qrpayment layout. inflate builds the tree from the resource, and bind
 * collects an EditText, text views and layouts found below the RelativeLayout root into final
 * public fields. rlKey is not looked up but is the root itself, so two fields point at the same
 * view. bind stops at the first id it cannot find and throws a NullPointerException with that id's
 * resource name, so a returned object never has an unset field.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

public final class ContentQrisQrpaymentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dynamicNominalLayout;

  @NonNull
  public final TextView dynamicNominalValue;

  /**
   * This is an EditText rather than a TextView, so callers can read typed input from it.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout inputNominalLayout;

  @NonNull
  public final RelativeLayout rlKey;

  @NonNull
  public final TextView tvMerchantLocation;

  @NonNull
  public final TextView tvMerchantName;

  /**
   * No null checks are made. bind supplies the root twice, as rootView and as rlKey.
   */
  public ContentQrisQrpaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dynamicNominalLayout, @NonNull TextView dynamicNominalValue,
      @NonNull EditText etAmount, @NonNull LinearLayout formLayout,
      @NonNull LinearLayout inputNominalLayout, @NonNull RelativeLayout rlKey,
      @NonNull TextView tvMerchantLocation, @NonNull TextView tvMerchantName) {
    this.rootView = rootView;
    this.dynamicNominalLayout = dynamicNominalLayout;
    this.dynamicNominalValue = dynamicNominalValue;
    this.etAmount = etAmount;
    this.formLayout = formLayout;
    this.inputNominalLayout = inputNominalLayout;
    this.rlKey = rlKey;
    this.tvMerchantLocation = tvMerchantLocation;
    this.tvMerchantName = tvMerchantName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQrisQrpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQrisQrpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater gets layout params from parent without
    // adding to it. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_qris_qrpayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQrisQrpaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first null decides the reported id. If
      // dynamic_nominal_layout and et_amount are both absent, the message names
      // dynamic_nominal_layout.
      id = R.id.dynamic_nominal_layout;
      LinearLayout dynamicNominalLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicNominalLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_nominal_value;
      TextView dynamicNominalValue = ViewBindings.findChildViewById(rootView, id);
      if (dynamicNominalValue == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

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

      // Taken from the root instead of searched for, so it cannot be missing. The cast throws
      // ClassCastException if the root is another type.
      RelativeLayout rlKey = (RelativeLayout) rootView;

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

      return new ContentQrisQrpaymentBinding((RelativeLayout) rootView, dynamicNominalLayout,
          dynamicNominalValue, etAmount, formLayout, inputNominalLayout, rlKey, tvMerchantLocation,
          tvMerchantName);
    }
    // Reached only by a break, with id holding the resource id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
