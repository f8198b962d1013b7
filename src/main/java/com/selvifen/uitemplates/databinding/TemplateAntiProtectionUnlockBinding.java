/*
 * Finds and holds the eleven views with IDs in template_anti_protection_unlock under a
 * LinearLayout root. inflate builds the tree without attaching, adds it to the parent if asked,
 * and hands it to bind. bind looks each ID up in a fixed order inside a labeled block. It either
 * builds the binding from all eleven results or leaves the block at the first null and throws with
 * that ID's resource name. The fields are final and set once in the private constructor.
 */
package com.selvifen.uitemplates.databinding;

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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds typed references to the views of the template_anti_protection_unlock layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class TemplateAntiProtectionUnlockBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed as LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnUnlockProtection;

  @NonNull
  public final ConstraintLayout clAntiProtectionUnlock;

  @NonNull
  public final ConstraintLayout clAntiScamPeace;

  @NonNull
  public final AppCompatImageView ivBgIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llAntiPlan;

  @NonNull
  public final ShimmerFrameLayout sfBgIcon;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvPlanTitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, and in this class only bind calls it, after it has checked every argument for null.
   */
  private TemplateAntiProtectionUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnUnlockProtection, @NonNull ConstraintLayout clAntiProtectionUnlock,
      @NonNull ConstraintLayout clAntiScamPeace, @NonNull AppCompatImageView ivBgIcon,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llAntiPlan,
      @NonNull ShimmerFrameLayout sfBgIcon, @NonNull ShimmerFrameLayout sfIcon,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvPlanTitle,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnUnlockProtection = btnUnlockProtection;
    this.clAntiProtectionUnlock = clAntiProtectionUnlock;
    this.clAntiScamPeace = clAntiScamPeace;
    this.ivBgIcon = ivBgIcon;
    this.ivIcon = ivIcon;
    this.llAntiPlan = llAntiPlan;
    this.sfBgIcon = sfBgIcon;
    this.sfIcon = sfIcon;
    this.tvDesc = tvDesc;
    this.tvPlanTitle = tvPlanTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout's own LinearLayout; the parent, if
    // any, only lends layout params.
    View root = inflater.inflate(R.layout.template_anti_protection_unlock, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionUnlockBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value is still readable after a break.
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btnUnlockProtection;
      // Looks among the descendants of rootView; null means no view below it has this ID.
      CustomButton btnUnlockProtection = ViewBindings.findChildViewById(rootView, id);
      // If btnUnlockProtection and tvTitle were both absent, this first break fires and the
      // message names btnUnlockProtection, not tvTitle.
      if (btnUnlockProtection == null) {
        break missingId;
      }

      id = R.id.clAntiProtectionUnlock;
      ConstraintLayout clAntiProtectionUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clAntiProtectionUnlock == null) {
        break missingId;
      }

      id = R.id.clAntiScamPeace;
      ConstraintLayout clAntiScamPeace = ViewBindings.findChildViewById(rootView, id);
      if (clAntiScamPeace == null) {
        break missingId;
      }

      id = R.id.ivBgIcon;
      AppCompatImageView ivBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBgIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llAntiPlan;
      LinearLayout llAntiPlan = ViewBindings.findChildViewById(rootView, id);
      if (llAntiPlan == null) {
        break missingId;
      }

      id = R.id.sfBgIcon;
      ShimmerFrameLayout sfBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfBgIcon == null) {
        break missingId;
      }

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      CustomTextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Last check; if only tvTitle is absent, id holds R.id.tvTitle at the break and the message
      // names it.
      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new TemplateAntiProtectionUnlockBinding((LinearLayout) rootView, btnUnlockProtection, clAntiProtectionUnlock, clAntiScamPeace, ivBgIcon, ivIcon, llAntiPlan, sfBgIcon, sfIcon, tvDesc, tvPlanTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time, not later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
