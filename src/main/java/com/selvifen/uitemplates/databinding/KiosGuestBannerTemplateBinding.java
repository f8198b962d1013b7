/*
 * Holds typed references to the child views of the kios_guest_banner_template layout, so callers
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated view to bind. Both paths end in bind, which
 * resolves seven child ids under the root and hands the results to the private constructor. The
 * object exposes the root as a ConstraintLayout and each child as a final field that never changes
 * after construction. If any expected child is absent, no object is returned and a
 * NullPointerException names the missing id.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind because the constructor is private, so every field has already
 * passed a null check there.
 */
public final class KiosGuestBannerTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatImageView ivKiosBanner;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  /**
   * Shimmer container from the Facebook shimmer library; nothing here starts or stops its effect,
   * which is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout sfKiosBanner;

  @NonNull
  public final CustomTextView tvHelpTitle;

  @NonNull
  public final CustomTextView tvJoin;

  private KiosGuestBannerTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider5,
      @NonNull AppCompatImageView ivKiosBanner, @NonNull LinearLayout llPinTitle,
      @NonNull LinearLayout pinLL, @NonNull ShimmerFrameLayout sfKiosBanner,
      @NonNull CustomTextView tvHelpTitle, @NonNull CustomTextView tvJoin) {
    this.rootView = rootView;
    this.divider5 = divider5;
    this.ivKiosBanner = ivKiosBanner;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.sfKiosBanner = sfKiosBanner;
    this.tvHelpTitle = tvHelpTitle;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiosGuestBannerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiosGuestBannerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while leaving
    // attachment to the next step. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.kios_guest_banner_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KiosGuestBannerTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.ivKiosBanner;
      AppCompatImageView ivKiosBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivKiosBanner == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.sfKiosBanner;
      ShimmerFrameLayout sfKiosBanner = ViewBindings.findChildViewById(rootView, id);
      if (sfKiosBanner == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      CustomTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      CustomTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing child is reported before
      // a root of the wrong type could raise a ClassCastException.
      return new KiosGuestBannerTemplateBinding((ConstraintLayout) rootView, divider5, ivKiosBanner,
          llPinTitle, pinLL, sfKiosBanner, tvHelpTitle, tvJoin);
    }
    // Reached only through a break. At that point id still holds the last id tried, which is the
    // missing one, and getResourceName gives its package:type/entry form; if only tvJoin is
    // absent, the message ends in id/tvJoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
