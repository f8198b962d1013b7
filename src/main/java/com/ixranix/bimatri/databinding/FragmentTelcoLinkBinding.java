/*
 * Gives typed access to the views of a mobile-number entry layout rooted at a ConstraintLayout.
 * The views are a continue button, a number field inside its input layout, a plain error view and
 * a timed error view, a label and a terms text. inflate builds R.layout.fragment_telco_link and
 * passes the root to bind. bind looks for the ten children by id in a fixed order, builds the
 * binding only if every one exists, and otherwise throws for the first id that is missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomTimerToastView;
import com.ixranix.bimatri.R;

public final class FragmentTelcoLinkBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind gets it by casting the view it was
   * given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnContinue;

  @NonNull
  public final View divider33;

  @NonNull
  public final CustomTextView errorView;

  @NonNull
  public final CustomTextInputEditText etMobileNumber;

  @NonNull
  public final LinearLayout llTelco;

  @NonNull
  public final CustomTextView login;

  @NonNull
  public final CustomTextInputLayout tilMobileNumber;

  @NonNull
  public final CustomTimerToastView timeErrorView;

  @NonNull
  public final CustomTextView tvMobileNumberLabel;

  @NonNull
  public final CustomTextView tvTermsPolicy;

  /**
   * Only bind calls this, so each field holds a view that was actually found.
   */
  private FragmentTelcoLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnContinue, @NonNull View divider33,
      @NonNull CustomTextView errorView, @NonNull CustomTextInputEditText etMobileNumber,
      @NonNull LinearLayout llTelco, @NonNull CustomTextView login,
      @NonNull CustomTextInputLayout tilMobileNumber, @NonNull CustomTimerToastView timeErrorView,
      @NonNull CustomTextView tvMobileNumberLabel, @NonNull CustomTextView tvTermsPolicy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.divider33 = divider33;
    this.errorView = errorView;
    this.etMobileNumber = etMobileNumber;
    this.llTelco = llTelco;
    this.login = login;
    this.tilMobileNumber = tilMobileNumber;
    this.timeErrorView = timeErrorView;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvTermsPolicy = tvTermsPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelcoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root gets no parent params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelcoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout's own root, which bind needs.
    // Passing parent still lets the container supply layout params.
    View root = inflater.inflate(R.layout.fragment_telco_link, parent, false);
    if (attachToParent) {
      // Attaching happens only when requested, and then relies on parent being a ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelcoLinkBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup leaves the block by break with id still naming that view, and the code after
    // the block throws for it. For example, if btnContinue and divider33 exist but errorView does
    // not, the exception names R.id.errorView and the seven views after it are never searched.
    missingId: {
      id = R.id.btnContinue;
      CustomMaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.divider33;
      View divider33 = ViewBindings.findChildViewById(rootView, id);
      if (divider33 == null) {
        break missingId;
      }

      id = R.id.errorView;
      CustomTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      CustomTextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.llTelco;
      LinearLayout llTelco = ViewBindings.findChildViewById(rootView, id);
      if (llTelco == null) {
        break missingId;
      }

      id = R.id.login;
      CustomTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      CustomTextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.timeErrorView;
      CustomTimerToastView timeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (timeErrorView == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberLabel;
      CustomTextView tvMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvTermsPolicy;
      CustomTextView tvTermsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPolicy == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTelcoLinkBinding((ConstraintLayout) rootView, btnContinue, divider33,
          errorView, etMobileNumber, llTelco, login, tilMobileNumber, timeErrorView,
          tvMobileNumberLabel, tvTermsPolicy);
    }
    // getResourceName turns the numeric id into its full resource name, which the message then
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
