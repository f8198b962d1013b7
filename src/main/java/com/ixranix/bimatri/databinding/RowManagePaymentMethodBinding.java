/*
 * Wraps the row_manage_payment_method layout, whose root is a LinearLayout, and holds ten typed
 * children, among them a button, two nested ConstraintLayouts, a MaterialCardView and two shimmer
 * containers. inflate produces the unattached tree, optionally adds it to a parent, and hands it
 * to bind. bind resolves each child by ID in declaration order and either builds the holder or
 * throws naming the first missing ID. Because the constructor is private, bind is the only way to
 * get an instance, so no binding exists with a null field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RowManagePaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnSetDefault;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout cvRow;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final MaterialCardView mcvRowTokenization;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewBalance;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvChannelMsisdn;

  @NonNull
  public final CustomTextView tvChannelName;

  private RowManagePaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnSetDefault, @NonNull ConstraintLayout clDetail,
      @NonNull ConstraintLayout cvRow, @NonNull AppCompatImageView ivChannel,
      @NonNull MaterialCardView mcvRowTokenization, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull ShimmerFrameLayout shimmerViewBalance, @NonNull CustomTextView tvBalance,
      @NonNull CustomTextView tvChannelMsisdn, @NonNull CustomTextView tvChannelName) {
    this.rootView = rootView;
    this.btnSetDefault = btnSetDefault;
    this.clDetail = clDetail;
    this.cvRow = cvRow;
    this.ivChannel = ivChannel;
    this.mcvRowTokenization = mcvRowTokenization;
    this.shimmerView = shimmerView;
    this.shimmerViewBalance = shimmerViewBalance;
    this.tvBalance = tvBalance;
    this.tvChannelMsisdn = tvChannelMsisdn;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself rather than a generic View, so callers can use its
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static RowManagePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the resulting root has no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManagePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns this layout's root; with true,
    // LayoutInflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.row_manage_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManagePaymentMethodBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; the first null ends the block, so later views
      // are not searched.
      id = R.id.btnSetDefault;
      CustomButton btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      id = R.id.clDetail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cvRow;
      ConstraintLayout cvRow = ViewBindings.findChildViewById(rootView, id);
      if (cvRow == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.mcvRowTokenization;
      MaterialCardView mcvRowTokenization = ViewBindings.findChildViewById(rootView, id);
      if (mcvRowTokenization == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewBalance;
      ShimmerFrameLayout shimmerViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvChannelMsisdn;
      CustomTextView tvChannelMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelMsisdn == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      CustomTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element is one. A different root type
      // causes a ClassCastException, but only after all lookups have already succeeded.
      return new RowManagePaymentMethodBinding((LinearLayout) rootView, btnSetDefault, clDetail,
          cvRow, ivChannel, mcvRowTokenization, shimmerView, shimmerViewBalance, tvBalance,
          tvChannelMsisdn, tvChannelName);
    }
    // Example: a tree missing only tvChannelMsisdn passes eight checks and breaks with id set to
    // R.id.tvChannelMsisdn, so the exception text ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
