/*
 * Gives typed access to the six children of the enable_auto_payment_template layout under a
 * ConstraintLayout root, among them a RecyclerView, two LinearLayouts and a CustomToastView. Both
 * inflate overloads build the view tree and pass it to bind, which looks up each child ID in
 * declaration order and throws at the first absent one. Fields are final and assigned only in the
 * private constructor, which bind calls once every lookup has succeeded.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.uitemplates.R;

public final class EnableAutoPaymentTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomToastView ctvBilPayment;

  @NonNull
  public final View divider14;

  /**
   * llPinTitle and pinLL are both LinearLayouts with separate IDs, and each must be present for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvBilPayment;

  @NonNull
  public final CustomTextView tvBilPaymentTitle;

  private EnableAutoPaymentTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToastView ctvBilPayment, @NonNull View divider14,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL,
      @NonNull RecyclerView rvBilPayment, @NonNull CustomTextView tvBilPaymentTitle) {
    // Assignments only copy references; the views stay in the hierarchy under rootView.
    this.rootView = rootView;
    this.ctvBilPayment = ctvBilPayment;
    this.divider14 = divider14;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.rvBilPayment = rvBilPayment;
    this.tvBilPaymentTitle = tvBilPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableAutoPaymentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableAutoPaymentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enable_auto_payment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableAutoPaymentTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks only decides which ID the exception names when several are
      // missing, e.g. ctvBilPayment is reported before pinLL.
      id = R.id.ctvBilPayment;
      CustomToastView ctvBilPayment = ViewBindings.findChildViewById(rootView, id);
      if (ctvBilPayment == null) {
        break missingId;
      }

      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvBilPayment;
      RecyclerView rvBilPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvBilPayment == null) {
        break missingId;
      }

      id = R.id.tvBilPaymentTitle;
      CustomTextView tvBilPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBilPaymentTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root cast needs a ConstraintLayout root or
      // throws ClassCastException.
      return new EnableAutoPaymentTemplateBinding((ConstraintLayout) rootView, ctvBilPayment,
          divider14, llPinTitle, pinLL, rvBilPayment, tvBilPaymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
