/*
 * Binds the fragment_html_tnc layout to typed fields. inflate builds the view tree, bind finds
 * each required child by id and throws if one is absent, and the private constructor stores what
 * was found. The included toolbar is wrapped in LayoutToolbarChildFragmentBinding instead of being
 * kept as a raw view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomWebView;
import com.ixranix.bimatri.R;

public final class FragmentHtmlTncBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to ConstraintLayout, so a layout with any
   * other root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnJoin;

  @NonNull
  public final CustomCheckbox cbTerms;

  /**
   * Binding for the included toolbar layout, built in bind from the view found under incToolbar.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final LottieAnimationView ivMainBlank;

  @NonNull
  public final LinearLayout llTermsContainer;

  @NonNull
  public final CustomTextView tvTermsPrefix;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final CustomWebView wvContent;

  /**
   * Only bind calls this, and only after all eight child lookups have succeeded.
   */
  private FragmentHtmlTncBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnJoin,
      @NonNull CustomCheckbox cbTerms, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull LottieAnimationView ivMainBlank, @NonNull LinearLayout llTermsContainer,
      @NonNull CustomTextView tvTermsPrefix, @NonNull View viewStatus,
      @NonNull CustomWebView wvContent) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.cbTerms = cbTerms;
    this.incToolbar = incToolbar;
    this.ivMainBlank = ivMainBlank;
    this.llTermsContainer = llTermsContainer;
    this.tvTermsPrefix = tvTermsPrefix;
    this.viewStatus = viewStatus;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtmlTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHtmlTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is decided by attachToParent below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_html_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHtmlTncBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break id names the first absent view in this
    // order. For example, if btnJoin and cbTerms are found but incToolbar is not, the exception
    // reports incToolbar.
    missingId: {
      id = R.id.btnJoin;
      CustomButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      CustomCheckbox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Wraps the included layout's root so its children are reachable through a nested binding.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivMainBlank;
      LottieAnimationView ivMainBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBlank == null) {
        break missingId;
      }

      id = R.id.llTermsContainer;
      LinearLayout llTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTermsContainer == null) {
        break missingId;
      }

      id = R.id.tvTermsPrefix;
      CustomTextView tvTermsPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPrefix == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.wvContent;
      CustomWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new FragmentHtmlTncBinding((ConstraintLayout) rootView, btnJoin, cbTerms,
          binding_incToolbar, ivMainBlank, llTermsContainer, tvTermsPrefix, viewStatus, wvContent);
    }
    // Reached only by a break; converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
