/*
 * Wraps the template_anti_protection_plus layout: a LinearLayout root with two buttons, several
 * containers and text views, and an included section exposed as its own ItemAntiProtectionBinding.
 * inflate creates the layout and passes the root to bind. bind looks up thirteen children one
 * after another, keeps id pointing at the current lookup and throws NullPointerException naming
 * the first missing one. The included section is found as a plain View and then handed to
 * ItemAntiProtectionBinding.bind, so its inner views are reached through protectionPlus rather
 * than through fields in this class.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class TemplateAntiProtectionPlusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnActivate;

  @NonNull
  public final CustomButton btnNegative;

  @NonNull
  public final ConstraintLayout clAntiScamPeace;

  @NonNull
  public final FrameLayout flBlurView;

  @NonNull
  public final AppCompatImageView ivBlurView;

  @NonNull
  public final LinearLayout llAllowAccess;

  @NonNull
  public final LinearLayout llAntPlusPlan;

  @NonNull
  public final LinearLayout llAntiProtectionPlan;

  /**
   * This field holds a binding for the included item rather than a view; that section's own views
   * are reached through this object.
   */
  @NonNull
  public final ItemAntiProtectionBinding protectionPlus;

  @NonNull
  public final CustomTextView tvPlusTitle;

  @NonNull
  public final CustomTextView tvSubDesc;

  @NonNull
  public final CustomTextView tvSubTitle;

  @NonNull
  public final CustomTextView tvlPlusDesc;

  /**
   * The constructor takes every part already resolved. Within this class only bind calls it, and
   * bind does so after all thirteen checks pass, so every field is non-null once a holder exists.
   */
  private TemplateAntiProtectionPlusBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnActivate, @NonNull CustomButton btnNegative,
      @NonNull ConstraintLayout clAntiScamPeace, @NonNull FrameLayout flBlurView,
      @NonNull AppCompatImageView ivBlurView, @NonNull LinearLayout llAllowAccess,
      @NonNull LinearLayout llAntPlusPlan, @NonNull LinearLayout llAntiProtectionPlan,
      @NonNull ItemAntiProtectionBinding protectionPlus, @NonNull CustomTextView tvPlusTitle,
      @NonNull CustomTextView tvSubDesc, @NonNull CustomTextView tvSubTitle,
      @NonNull CustomTextView tvlPlusDesc) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnNegative = btnNegative;
    this.clAntiScamPeace = clAntiScamPeace;
    this.flBlurView = flBlurView;
    this.ivBlurView = ivBlurView;
    this.llAllowAccess = llAllowAccess;
    this.llAntPlusPlan = llAntPlusPlan;
    this.llAntiProtectionPlan = llAntiProtectionPlan;
    this.protectionPlus = protectionPlus;
    this.tvPlusTitle = tvPlusTitle;
    this.tvSubDesc = tvSubDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvlPlusDesc = tvlPlusDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, with params taken from
    // parent when one is given. The root is then attached by hand, so bind always gets the root
    // and not the parent.
    View root = inflater.inflate(R.layout.template_anti_protection_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionPlusBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the order below, and id is set before each one, so breaking out
    // leaves id on the view that was not found. For example, if tvSubDesc is absent, the ten
    // lookups before it succeed, id holds R.id.tvSubDesc, and the thrown message names it.
    missingId: {
      id = R.id.btnActivate;
      CustomButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      CustomButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.clAntiScamPeace;
      ConstraintLayout clAntiScamPeace = ViewBindings.findChildViewById(rootView, id);
      if (clAntiScamPeace == null) {
        break missingId;
      }

      id = R.id.flBlurView;
      FrameLayout flBlurView = ViewBindings.findChildViewById(rootView, id);
      if (flBlurView == null) {
        break missingId;
      }

      id = R.id.ivBlurView;
      AppCompatImageView ivBlurView = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurView == null) {
        break missingId;
      }

      id = R.id.llAllowAccess;
      LinearLayout llAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (llAllowAccess == null) {
        break missingId;
      }

      id = R.id.llAntPlusPlan;
      LinearLayout llAntPlusPlan = ViewBindings.findChildViewById(rootView, id);
      if (llAntPlusPlan == null) {
        break missingId;
      }

      id = R.id.llAntiProtectionPlan;
      LinearLayout llAntiProtectionPlan = ViewBindings.findChildViewById(rootView, id);
      if (llAntiProtectionPlan == null) {
        break missingId;
      }

      id = R.id.protectionPlus;
      // The included section is looked up as a plain View because it is wrapped in its own binding
      // class instead of being cast to a widget type.
      View protectionPlus = ViewBindings.findChildViewById(rootView, id);
      if (protectionPlus == null) {
        break missingId;
      }
      // This runs only after the null check, so ItemAntiProtectionBinding.bind always receives the
      // view that was found.
      ItemAntiProtectionBinding binding_protectionPlus = ItemAntiProtectionBinding.bind(protectionPlus);

      id = R.id.tvPlusTitle;
      CustomTextView tvPlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusTitle == null) {
        break missingId;
      }

      id = R.id.tvSubDesc;
      CustomTextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      CustomTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvlPlusDesc;
      CustomTextView tvlPlusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvlPlusDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException even
      // after every lookup has succeeded.
      return new TemplateAntiProtectionPlusBinding((LinearLayout) rootView, btnActivate,
          btnNegative, clAntiScamPeace, flBlurView, ivBlurView, llAllowAccess, llAntPlusPlan,
          llAntiProtectionPlan, binding_protectionPlus, tvPlusTitle, tvSubDesc, tvSubTitle,
          tvlPlusDesc);
    }
    // getResourceName converts the stored numeric id into its resource name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
