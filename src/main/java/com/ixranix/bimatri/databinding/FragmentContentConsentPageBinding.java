/*
 * Builds a typed view holder for the fragment_content_consent_page layout: a ConstraintLayout
 * root, nine required child views and one nested binding for the included toolbar. Either inflate
 * overload creates the view tree and hands it to bind. bind looks up the children in a fixed order
 * and constructs the object only when all are present; otherwise it throws, naming the first
 * absent ID. Callers reach the views through the public final fields and the root through getRoot.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class FragmentContentConsentPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnIAgree;

  /**
   * Holds a binding object for the included toolbar layout rather than the include's root view, so
   * the toolbar's own children are reached through this field.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final LottieAnimationView ivMain;

  @NonNull
  public final LinearLayout llTermsAndCondition;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final LinearLayout tvTnc;

  @NonNull
  public final CustomTextView tvTncTitle;

  /**
   * Private; bind is the only caller, so every instance has all eleven references set from one
   * lookup pass.
   */
  private FragmentContentConsentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnIAgree, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull LottieAnimationView ivMain, @NonNull LinearLayout llTermsAndCondition,
      @NonNull RelativeLayout rlBanner, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull ShapeableImageView sivImage,
      @NonNull LinearLayout tvTnc, @NonNull CustomTextView tvTncTitle) {
    this.rootView = rootView;
    this.btnIAgree = btnIAgree;
    this.incToolbar = incToolbar;
    this.ivMain = ivMain;
    this.llTermsAndCondition = llTermsAndCondition;
    this.rlBanner = rlBanner;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.sivImage = sivImage;
    this.tvTnc = tvTnc;
    this.tvTncTitle = tvTncTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentConsentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching; the returned root is not in any hierarchy until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentConsentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params taken from
    // parent. The view is added below only when asked, and that step requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_content_consent_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentConsentPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnIAgree;
      // Assigning the generic lookup result to CustomButton casts it implicitly, so a view of
      // another class under this ID throws ClassCastException instead of being reported as
      // missing.
      CustomButton btnIAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnIAgree == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      // The include is fetched as a plain View because it is wrapped by its own binding on the
      // next lines, and only that binding is stored.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The nested bind runs before ivMain and the later views are looked up.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivMain;
      LottieAnimationView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.llTermsAndCondition;
      LinearLayout llTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (llTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.sivImage;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tvTnc;
      LinearLayout tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tvTncTitle;
      CustomTextView tvTncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTncTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. binding_incToolbar is passed
      // in place of the raw include view.
      return new FragmentContentConsentPageBinding((ConstraintLayout) rootView, btnIAgree,
          binding_incToolbar, ivMain, llTermsAndCondition, rlBanner, scrollView, shimmerView,
          sivImage, tvTnc, tvTncTitle);
    }
    // Reached only through a break, so id names the failing view. If tvTncTitle were the only one
    // absent, all nine earlier checks pass and the message ends with tvTncTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
