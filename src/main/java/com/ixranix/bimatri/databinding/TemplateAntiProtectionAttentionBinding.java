/*
 * Wraps the template_anti_protection_attention layout in a holder with one typed field per
 * required view. inflate builds the view tree from the resource and passes its root to bind. bind
 * looks up thirteen child views by ID and reuses the root itself for clAntiScamFaq, so rootView
 * and clAntiScamFaq are the same LinearLayout. Any missing ID makes bind throw, so an instance
 * never holds a null field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class TemplateAntiProtectionAttentionBinding implements ViewBinding {
  /**
   * Same object as clAntiScamFaq, because both are taken from the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CustomMaterialButton btnActiveSatSpam;

  /**
   * Not a child view: bind assigns the root here, so changes made through this field apply to the
   * whole layout.
   */
  @NonNull
  public final LinearLayout clAntiScamFaq;

  @NonNull
  public final ConstraintLayout clAttention;

  @NonNull
  public final ConstraintLayout clAttentionHeader;

  @NonNull
  public final ConstraintLayout clPermissionInfo;

  @NonNull
  public final LottieAnimationView ivBanner;

  @NonNull
  public final LottieAnimationView ivPermissionInfo;

  @NonNull
  public final LinearLayout llPermissionList;

  @NonNull
  public final ShimmerFrameLayout sfBanner;

  @NonNull
  public final ShimmerFrameLayout sfPermissionInfoSFL;

  @NonNull
  public final CustomTextView tvAttentionTitle;

  @NonNull
  public final CustomTextView tvPermissionLabel;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateAntiProtectionAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier2, @NonNull CustomMaterialButton btnActiveSatSpam,
      @NonNull LinearLayout clAntiScamFaq, @NonNull ConstraintLayout clAttention,
      @NonNull ConstraintLayout clAttentionHeader, @NonNull ConstraintLayout clPermissionInfo,
      @NonNull LottieAnimationView ivBanner, @NonNull LottieAnimationView ivPermissionInfo,
      @NonNull LinearLayout llPermissionList, @NonNull ShimmerFrameLayout sfBanner,
      @NonNull ShimmerFrameLayout sfPermissionInfoSFL, @NonNull CustomTextView tvAttentionTitle,
      @NonNull CustomTextView tvPermissionLabel, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnActiveSatSpam = btnActiveSatSpam;
    this.clAntiScamFaq = clAntiScamFaq;
    this.clAttention = clAttention;
    this.clAttentionHeader = clAttentionHeader;
    this.clPermissionInfo = clPermissionInfo;
    this.ivBanner = ivBanner;
    this.ivPermissionInfo = ivPermissionInfo;
    this.llPermissionList = llPermissionList;
    this.sfBanner = sfBanner;
    this.sfPermissionInfoSFL = sfPermissionInfoSFL;
    this.tvAttentionTitle = tvAttentionTitle;
    this.tvPermissionLabel = tvPermissionLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and inflate returns the
    // layout itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.template_anti_protection_attention, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionAttentionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so leaving the block keeps the failing ID; if barrier2 and
    // btnActiveSatSpam are found but clAttention is not, id is R.id.clAttention and the remaining
    // lookups never run.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btnActiveSatSpam;
      CustomMaterialButton btnActiveSatSpam = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveSatSpam == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      LinearLayout clAntiScamFaq = (LinearLayout) rootView;

      id = R.id.clAttention;
      ConstraintLayout clAttention = ViewBindings.findChildViewById(rootView, id);
      if (clAttention == null) {
        break missingId;
      }

      id = R.id.clAttentionHeader;
      ConstraintLayout clAttentionHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAttentionHeader == null) {
        break missingId;
      }

      id = R.id.clPermissionInfo;
      ConstraintLayout clPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionInfo == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      LottieAnimationView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivPermissionInfo;
      LottieAnimationView ivPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionInfo == null) {
        break missingId;
      }

      id = R.id.llPermissionList;
      LinearLayout llPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionList == null) {
        break missingId;
      }

      id = R.id.sfBanner;
      ShimmerFrameLayout sfBanner = ViewBindings.findChildViewById(rootView, id);
      if (sfBanner == null) {
        break missingId;
      }

      id = R.id.sfPermissionInfoSFL;
      ShimmerFrameLayout sfPermissionInfoSFL = ViewBindings.findChildViewById(rootView, id);
      if (sfPermissionInfoSFL == null) {
        break missingId;
      }

      id = R.id.tvAttentionTitle;
      CustomTextView tvAttentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionTitle == null) {
        break missingId;
      }

      id = R.id.tvPermissionLabel;
      CustomTextView tvPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast cannot fail, since the same cast already succeeded for clAntiScamFaq.
      return new TemplateAntiProtectionAttentionBinding((LinearLayout) rootView, barrier2,
          btnActiveSatSpam, clAntiScamFaq, clAttention, clAttentionHeader, clPermissionInfo,
          ivBanner, ivPermissionInfo, llPermissionList, sfBanner, sfPermissionInfoSFL,
          tvAttentionTitle, tvPermissionLabel, tvTitle);
    }
    // getResourceName converts the numeric ID into its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
