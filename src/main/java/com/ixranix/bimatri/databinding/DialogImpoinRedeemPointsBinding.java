/*
 * Inflates or wraps the dialog_impoin_redeem_points layout and exposes its seventeen named child
 * views as final fields, with a NestedScrollView as the root. Both inflate overloads lead into
 * bind, and bind is the only caller of the private constructor, so an instance exists only after
 * every lookup has succeeded. Callers either inflate a fresh tree or call bind on a tree inflated
 * elsewhere. In both cases the fields then point at live views of that tree, and getRoot returns
 * its top. A layout that lacks any required id makes bind throw a NullPointerException instead of
 * returning a partial binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogImpoinRedeemPointsBinding implements ViewBinding {
  /**
   * Top of the bound tree, cast from the view passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnNegative;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final ConstraintLayout clRecipientNumber;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final CustomTextView customTextView19;

  @NonNull
  public final CustomTextView customTextView20;

  @NonNull
  public final CustomTextView customTextView21;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CustomTextView tvContactNo;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvReceipientNumber;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvVoucherPoints;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  @NonNull
  public final CustomTextView tvVoucherValidate;

  private DialogImpoinRedeemPointsBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnNegative, @NonNull CustomButton btnPositive,
      @NonNull ConstraintLayout clRecipientNumber, @NonNull ConstraintLayout constraintLayout11,
      @NonNull CustomTextView customTextView19, @NonNull CustomTextView customTextView20,
      @NonNull CustomTextView customTextView21, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull CustomTextView tvContactNo, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvReceipientNumber, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvVoucherPoints, @NonNull CustomTextView tvVoucherTitle,
      @NonNull CustomTextView tvVoucherValidate) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clRecipientNumber = clRecipientNumber;
    this.constraintLayout11 = constraintLayout11;
    this.customTextView19 = customTextView19;
    this.customTextView20 = customTextView20;
    this.customTextView21 = customTextView21;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvContactNo = tvContactNo;
    this.tvMessage = tvMessage;
    this.tvReceipientNumber = tvReceipientNumber;
    this.tvTitle = tvTitle;
    this.tvVoucherPoints = tvVoucherPoints;
    this.tvVoucherTitle = tvVoucherTitle;
    this.tvVoucherValidate = tvVoucherValidate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Nothing is looked up or inflated here; every call returns the view stored at construction.
    return rootView;
  }

  @NonNull
  public static DialogImpoinRedeemPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the tree is built detached, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImpoinRedeemPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent's
    // type while still returning the inflated root. Passing true would make inflate return parent,
    // which bind could not use.
    View root = inflater.inflate(R.layout.dialog_impoin_redeem_points, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and in that case parent must be non-null because it
      // is dereferenced here.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogImpoinRedeemPointsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Success returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btnNegative;
      // The generic result is cast to CustomButton on assignment. A view with this id but of
      // another class therefore throws ClassCastException instead of taking the null path.
      CustomButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clRecipientNumber;
      ConstraintLayout clRecipientNumber = ViewBindings.findChildViewById(rootView, id);
      if (clRecipientNumber == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.customTextView19;
      CustomTextView customTextView19 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView19 == null) {
        break missingId;
      }

      id = R.id.customTextView20;
      CustomTextView customTextView20 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView20 == null) {
        break missingId;
      }

      id = R.id.customTextView21;
      CustomTextView customTextView21 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView21 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      CustomTextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvReceipientNumber;
      CustomTextView tvReceipientNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipientNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherPoints;
      CustomTextView tvVoucherPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPoints == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherValidate;
      CustomTextView tvVoucherValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValidate == null) {
        break missingId;
      }

      // This cast is the last check: a root that is not a NestedScrollView fails with
      // ClassCastException, and only after all seventeen lookups have passed.
      return new DialogImpoinRedeemPointsBinding((NestedScrollView) rootView, btnNegative,
          btnPositive, clRecipientNumber, constraintLayout11, customTextView19, customTextView20,
          customTextView21, frameLayout, ivClose, ivIcon, tvContactNo, tvMessage,
          tvReceipientNumber, tvTitle, tvVoucherPoints, tvVoucherTitle, tvVoucherValidate);
    }
    // The resource name has the form package:id/entry, e.g. com.ixranix.bimatri:id/btnNegative,
    // which names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ids are checked in field order, so the message names the first absent one. For example, if
    // both btnPositive and tvTitle were missing, btnPositive is reported and tvTitle is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
