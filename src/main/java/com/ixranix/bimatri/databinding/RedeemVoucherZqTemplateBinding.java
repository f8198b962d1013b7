/*
 * Binds the views of the redeem voucher template layout. inflate builds the view tree from
 * R.layout.redeem_voucher_zq_template and hands its root to bind. bind looks up six required child
 * views by id and stores them, with the root, in final fields. bind either throws an exception
 * naming the first id it could not find, or returns a binding whose fields are all non-null; the
 * private constructor means no other path creates an instance.
 */
package com.ixranix.bimatri.databinding;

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
import com.ixranix.bimatri.R;

public final class RedeemVoucherZqTemplateBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvRedeemVoucher;

  @NonNull
  public final CustomTextView tvRedeemVoucherTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  /**
   * Private, so a binding is only created in bind, after every lookup has succeeded.
   */
  private RedeemVoucherZqTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider3, @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL,
      @NonNull RecyclerView rvRedeemVoucher, @NonNull CustomTextView tvRedeemVoucherTitle,
      @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.rvRedeemVoucher = rvRedeemVoucher;
    this.tvRedeemVoucherTitle = tvRedeemVoucherTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemVoucherZqTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the new root gets no layout params from a container
    // and sits in no hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemVoucherZqTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the new view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.redeem_voucher_zq_template, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemVoucherZqTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order, and id is set before each one, so at a break id still holds
    // the id that was not found. For example, if divider3 is found but llPinTitle is not, the
    // message names llPinTitle and the four later views are never searched.
    missingId: {
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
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

      id = R.id.rvRedeemVoucher;
      RecyclerView rvRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvRedeemVoucher == null) {
        break missingId;
      }

      id = R.id.tvRedeemVoucherTitle;
      CustomTextView tvRedeemVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RedeemVoucherZqTemplateBinding((ConstraintLayout) rootView, divider3, llPinTitle,
          pinLL, rvRedeemVoucher, tvRedeemVoucherTitle, tvSeeAll);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
