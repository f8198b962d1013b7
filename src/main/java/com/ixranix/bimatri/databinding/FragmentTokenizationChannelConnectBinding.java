/*
 * Gives typed access to the required child views of the connect layout so that callers do not look
 * each one up by id. Both inflate overloads end in bind, which finds every child in a fixed order
 * and calls the private constructor only when all of them exist. A missing child stops the process
 * with an exception that names it. The root view must be a ConstraintLayout, because bind casts it
 * to that type.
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

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so an instance can only come from bind, and then every field is
 * already non-null.
 */
public final class FragmentTokenizationChannelConnectBinding implements ViewBinding {
  /**
   * The top view handed to bind, kept as a ConstraintLayout after the cast there; getRoot returns
   * this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnConnect;

  @NonNull
  public final LinearLayout clLogo;

  @NonNull
  public final CustomTextView errorView;

  @NonNull
  public final CustomTextInputEditText etMobileNumber;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextInputLayout tilMobileNumber;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvMobileNumberInfo;

  @NonNull
  public final CustomTextView tvMobileNumberLabel;

  @NonNull
  public final CustomTextView tvTermsCondition;

  /**
   * Only stores the references. Five parameters share the CustomTextView type, so swapping two of
   * them in the call from bind would still compile but would wire the wrong views.
   */
  private FragmentTokenizationChannelConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnConnect, @NonNull LinearLayout clLogo,
      @NonNull CustomTextView errorView, @NonNull CustomTextInputEditText etMobileNumber,
      @NonNull AppCompatImageView ivLogo, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextInputLayout tilMobileNumber, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvMobileNumberInfo, @NonNull CustomTextView tvMobileNumberLabel,
      @NonNull CustomTextView tvTermsCondition) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.clLogo = clLogo;
    this.errorView = errorView;
    this.etMobileNumber = etMobileNumber;
    this.ivLogo = ivLogo;
    this.shimmerView = shimmerView;
    this.tilMobileNumber = tilMobileNumber;
    this.tvDesc = tvDesc;
    this.tvMobileNumberInfo = tvMobileNumberInfo;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvTermsCondition = tvTermsCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenizationChannelConnectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenizationChannelConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Keeping
    // attachment false makes inflate return the layout root itself instead of the parent.
    View root = inflater.inflate(R.layout.fragment_tokenization_channel_connect, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenizationChannelConnectBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every check one shared exit: a null result skips the constructor
    // call and reaches the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.btnConnect;
      // The generic result is assigned to the declared type, so a view that exists but has another
      // class fails with a ClassCastException, not the missing-view message.
      CustomMaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.clLogo;
      LinearLayout clLogo = ViewBindings.findChildViewById(rootView, id);
      if (clLogo == null) {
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

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      CustomTextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberInfo;
      CustomTextView tvMobileNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberInfo == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberLabel;
      CustomTextView tvMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      CustomTextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new FragmentTokenizationChannelConnectBinding((ConstraintLayout) rootView, btnConnect,
          clLogo, errorView, etMobileNumber, ivLogo, shimmerView, tilMobileNumber, tvDesc,
          tvMobileNumberInfo, tvMobileNumberLabel, tvTermsCondition);
    }
    // Example: btnConnect is found but clLogo is not, so id still equals R.id.clLogo and
    // getResourceName returns a name of the form package:id/clLogo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so only one id is reported even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
