/*
 * Binds the referral-code entry layout: the code field, continue button, progress bar, success and
 * error icons, success toast and three text views. inflate builds R.layout.fragment_referral and
 * passes the root to bind. bind looks up the nine children in field order and builds the binding
 * only when all of them exist. The binding keeps final references for the life of that view tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class FragmentReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomToastView ctSuccess;

  @NonNull
  public final CustomEditText etReferralCode;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView tvCheckingCodeText;

  @NonNull
  public final CustomTextView tvInputValidReferralCodeText;

  @NonNull
  public final CustomTextView tvReferralCodeText;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private FragmentReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnContinue, @NonNull CustomToastView ctSuccess,
      @NonNull CustomEditText etReferralCode, @NonNull ImageView ivError,
      @NonNull ImageView ivSuccess, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView tvCheckingCodeText,
      @NonNull CustomTextView tvInputValidReferralCodeText,
      @NonNull CustomTextView tvReferralCodeText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ctSuccess = ctSuccess;
    this.etReferralCode = etReferralCode;
    this.ivError = ivError;
    this.ivSuccess = ivSuccess;
    this.progressBar = progressBar;
    this.tvCheckingCodeText = tvCheckingCodeText;
    this.tvInputValidReferralCodeText = tvInputValidReferralCodeText;
    this.tvReferralCodeText = tvReferralCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false keeps the inflater from
    // attaching, so root is the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each step overwrites id before searching, so at any break id holds the view that failed and
    // later views are not searched.
    missingId: {
      id = R.id.btnContinue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ctSuccess;
      CustomToastView ctSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ctSuccess == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      CustomEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.ivError;
      // ivError and ivSuccess share the ImageView type, so only their distinct ids keep them
      // apart; swapping those ids in the layout would swap the fields without any error here.
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCheckingCodeText;
      CustomTextView tvCheckingCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckingCodeText == null) {
        break missingId;
      }

      id = R.id.tvInputValidReferralCodeText;
      CustomTextView tvInputValidReferralCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvInputValidReferralCodeText == null) {
        break missingId;
      }

      id = R.id.tvReferralCodeText;
      CustomTextView tvReferralCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCodeText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentReferralBinding((ConstraintLayout) rootView, btnContinue, ctSuccess,
          etReferralCode, ivError, ivSuccess, progressBar, tvCheckingCodeText,
          tvInputValidReferralCodeText, tvReferralCodeText);
    }
    // Example: if progressBar is missing, btnContinue through ivSuccess were already found but are
    // dropped; id is R.id.progressBar, and its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
