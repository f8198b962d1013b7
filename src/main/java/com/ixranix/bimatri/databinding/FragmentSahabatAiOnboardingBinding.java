/*
 * Binds one layout's views to typed final fields so callers can reach them without repeated
 * lookups. Both inflate overloads build the view tree from the layout resource, optionally add it
 * to a parent, and then hand the root to bind. bind looks up each required child by ID and creates
 * the binding only when every lookup succeeds. The first missing view stops the lookups and is
 * reported by its resource name in a NullPointerException.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomImageControl;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind rejects any
 * null view before calling it.
 */
public final class FragmentSahabatAiOnboardingBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to ConstraintLayout, so the layout's top element must be
   * one or binding fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomMaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout clGopayHint;

  @NonNull
  public final AppCompatImageView ivGopayLogo;

  @NonNull
  public final CustomImageControl ivOnboarding;

  @NonNull
  public final AppCompatImageView ivSahabatAiLogo;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ShimmerFrameLayout sflGopayLogo;

  @NonNull
  public final ShimmerFrameLayout sflHint;

  @NonNull
  public final ShimmerFrameLayout sflOnboardDesc;

  @NonNull
  public final ShimmerFrameLayout sflOnboarding;

  @NonNull
  public final ShimmerFrameLayout sflSahabatAiLogo;

  @NonNull
  public final CustomTextView tvGopayDesc;

  @NonNull
  public final CustomTextView tvGopayTitle;

  @NonNull
  public final CustomTextView tvOnboardDesc;

  @NonNull
  public final CustomTextView tvTermsCondition;

  /**
   * Stores the views without checking them; the single caller, bind, has already ensured that none
   * is null.
   */
  private FragmentSahabatAiOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CustomMaterialButton btnContinue,
      @NonNull ConstraintLayout clGopayHint, @NonNull AppCompatImageView ivGopayLogo,
      @NonNull CustomImageControl ivOnboarding, @NonNull AppCompatImageView ivSahabatAiLogo,
      @NonNull LinearLayout llButtons, @NonNull ShimmerFrameLayout sflGopayLogo,
      @NonNull ShimmerFrameLayout sflHint, @NonNull ShimmerFrameLayout sflOnboardDesc,
      @NonNull ShimmerFrameLayout sflOnboarding, @NonNull ShimmerFrameLayout sflSahabatAiLogo,
      @NonNull CustomTextView tvGopayDesc, @NonNull CustomTextView tvGopayTitle,
      @NonNull CustomTextView tvOnboardDesc, @NonNull CustomTextView tvTermsCondition) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnContinue = btnContinue;
    this.clGopayHint = clGopayHint;
    this.ivGopayLogo = ivGopayLogo;
    this.ivOnboarding = ivOnboarding;
    this.ivSahabatAiLogo = ivSahabatAiLogo;
    this.llButtons = llButtons;
    this.sflGopayLogo = sflGopayLogo;
    this.sflHint = sflHint;
    this.sflOnboardDesc = sflOnboardDesc;
    this.sflOnboarding = sflOnboarding;
    this.sflSahabatAiLogo = sflSahabatAiLogo;
    this.tvGopayDesc = tvGopayDesc;
    this.tvGopayTitle = tvGopayTitle;
    this.tvOnboardDesc = tvOnboardDesc;
    this.tvTermsCondition = tvTermsCondition;
  }

  /**
   * Returns the same root instance on every call; it is the view the layout was inflated into or
   * the one passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSahabatAiOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSahabatAiOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. A non-null parent still lets LayoutInflater build layout
    // params for the root from the layout's attributes.
    View root = inflater.inflate(R.layout.fragment_sahabat_ai_onboarding, parent, false);
    // The root is added by hand instead of through inflate, so the binding is built from the root
    // itself rather than from the parent that inflate would return when attaching. A true flag
    // with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, even after the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root, whether inflated here or obtained elsewhere, and resolves all sixteen
   * children in a fixed order.
   */
  @NonNull
  public static FragmentSahabatAiOnboardingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if barrier is found but btnContinue is absent, id holds
    // R.id.btnContinue when control leaves the block.
    missingId: {
      id = R.id.barrier;
      // ViewBindings searches the views under rootView for the ID and returns null, not an
      // exception, when nothing matches.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      CustomMaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clGopayHint;
      ConstraintLayout clGopayHint = ViewBindings.findChildViewById(rootView, id);
      if (clGopayHint == null) {
        break missingId;
      }

      id = R.id.ivGopayLogo;
      AppCompatImageView ivGopayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGopayLogo == null) {
        break missingId;
      }

      id = R.id.ivOnboarding;
      CustomImageControl ivOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarding == null) {
        break missingId;
      }

      id = R.id.ivSahabatAiLogo;
      AppCompatImageView ivSahabatAiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSahabatAiLogo == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.sflGopayLogo;
      ShimmerFrameLayout sflGopayLogo = ViewBindings.findChildViewById(rootView, id);
      if (sflGopayLogo == null) {
        break missingId;
      }

      id = R.id.sflHint;
      ShimmerFrameLayout sflHint = ViewBindings.findChildViewById(rootView, id);
      if (sflHint == null) {
        break missingId;
      }

      id = R.id.sflOnboardDesc;
      ShimmerFrameLayout sflOnboardDesc = ViewBindings.findChildViewById(rootView, id);
      if (sflOnboardDesc == null) {
        break missingId;
      }

      id = R.id.sflOnboarding;
      ShimmerFrameLayout sflOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (sflOnboarding == null) {
        break missingId;
      }

      id = R.id.sflSahabatAiLogo;
      ShimmerFrameLayout sflSahabatAiLogo = ViewBindings.findChildViewById(rootView, id);
      if (sflSahabatAiLogo == null) {
        break missingId;
      }

      id = R.id.tvGopayDesc;
      CustomTextView tvGopayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGopayDesc == null) {
        break missingId;
      }

      id = R.id.tvGopayTitle;
      CustomTextView tvGopayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGopayTitle == null) {
        break missingId;
      }

      id = R.id.tvOnboardDesc;
      CustomTextView tvOnboardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardDesc == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      CustomTextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups return non-null views. The cast checks the root's
      // type.
      return new FragmentSahabatAiOnboardingBinding((ConstraintLayout) rootView, barrier,
          btnContinue, clGopayHint, ivGopayLogo, ivOnboarding, ivSahabatAiLogo, llButtons,
          sflGopayLogo, sflHint, sflOnboardDesc, sflOnboarding, sflSahabatAiLogo, tvGopayDesc,
          tvGopayTitle, tvOnboardDesc, tvTermsCondition);
    }
    // Runs only after a break, since every successful path returns above. The resource name turns
    // the numeric ID into the readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing view; later views are never looked up, so several
    // absent views show up one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
