/*
 * Binds the second email-verification layout. Its ConstraintLayout root holds a CustomEditText, a
 * CustomCheckbox, a CustomButton, a CustomToastView, an image, a LinearLayout and four
 * CustomTextViews. Callers reach it through inflate or bind, and because the constructor is
 * private, an instance exists only once all ten child views have been found. bind checks the ids
 * one at a time in a fixed order and stops at the first one that is absent, so getRoot and the
 * public final fields are never null on a returned object.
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
import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class FragmentEmailVerification2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomCheckbox cbTermsAndConditions;

  @NonNull
  public final CustomTextView customTextView34;

  @NonNull
  public final CustomTextView customTextView35;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final AppCompatImageView ivEmailVerfiy;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CustomTextView tvPostPaidMessage;

  @NonNull
  public final CustomTextView tvTermsAndConditionText;

  private FragmentEmailVerification2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnContinue, @NonNull CustomCheckbox cbTermsAndConditions,
      @NonNull CustomTextView customTextView34, @NonNull CustomTextView customTextView35,
      @NonNull CustomToastView errorView, @NonNull CustomEditText etEmail,
      @NonNull AppCompatImageView ivEmailVerfiy, @NonNull LinearLayout linearLayout2,
      @NonNull CustomTextView tvPostPaidMessage,
      @NonNull CustomTextView tvTermsAndConditionText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.customTextView34 = customTextView34;
    this.customTextView35 = customTextView35;
    this.errorView = errorView;
    this.etEmail = etEmail;
    this.ivEmailVerfiy = ivEmailVerfiy;
    this.linearLayout2 = linearLayout2;
    this.tvPostPaidMessage = tvPostPaidMessage;
    this.tvTermsAndConditionText = tvTermsAndConditionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerification2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout params from a container and
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, whereas true would make
    // LayoutInflater hand back the parent and bind would search the wrong tree. A true
    // attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_email_verification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerification2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // When several ids are absent, only the first in this order is reported. For example, with
    // both etEmail and tvPostPaidMessage gone, the message names etEmail, because the block is
    // left before tvPostPaidMessage is looked up.
    missingId: {
      id = R.id.btnContinue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbTermsAndConditions;
      CustomCheckbox cbTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.customTextView34;
      CustomTextView customTextView34 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView34 == null) {
        break missingId;
      }

      id = R.id.customTextView35;
      CustomTextView customTextView35 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView35 == null) {
        break missingId;
      }

      id = R.id.errorView;
      CustomToastView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivEmailVerfiy;
      AppCompatImageView ivEmailVerfiy = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailVerfiy == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvPostPaidMessage;
      CustomTextView tvPostPaidMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPostPaidMessage == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionText;
      CustomTextView tvTermsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with another root type throws
      // ClassCastException even when every child is found.
      return new FragmentEmailVerification2Binding((ConstraintLayout) rootView, btnContinue,
          cbTermsAndConditions, customTextView34, customTextView35, errorView, etEmail,
          ivEmailVerfiy, linearLayout2, tvPostPaidMessage, tvTermsAndConditionText);
    }
    // This is reached only through a break, so id holds the first missing view's id, and
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
