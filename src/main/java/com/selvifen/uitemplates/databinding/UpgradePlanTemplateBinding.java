/*
 * Gives typed references to the views of the upgrade_plan_template layout. inflate builds the
 * layout without attaching it and passes the root to bind. bind looks up eight required children
 * in a fixed order: appCompatImageView5, customTextView5, divider21, ivSendGift, materialCardView,
 * shimmerView, tvGiftTitle and tvTitle. It returns a binding holding them plus the root
 * ConstraintLayout. On the first missing child it throws a NullPointerException naming that id,
 * and the children after it are never checked.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class UpgradePlanTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final CustomTextView customTextView5;

  @NonNull
  public final View divider21;

  /**
   * Typed as ShapeableImageView, so bind's lookup must find a view of that class under this id.
   */
  @NonNull
  public final ShapeableImageView ivSendGift;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvGiftTitle;

  @NonNull
  public final CustomTextView tvTitle;

  private UpgradePlanTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView5, @NonNull CustomTextView customTextView5,
      @NonNull View divider21, @NonNull ShapeableImageView ivSendGift,
      @NonNull MaterialCardView materialCardView, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvGiftTitle, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.customTextView5 = customTextView5;
    this.divider21 = divider21;
    this.ivSendGift = ivSendGift;
    this.materialCardView = materialCardView;
    this.shimmerView = shimmerView;
    this.tvGiftTitle = tvGiftTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePlanTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradePlanTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the returned view is the layout root that bind
    // expects. Attaching is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.upgrade_plan_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradePlanTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here with id holding the failing id. A full success returns
    // from inside the block.
    missingId: {
      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.customTextView5;
      CustomTextView customTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView5 == null) {
        break missingId;
      }

      id = R.id.divider21;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.ivSendGift;
      // findChildViewById searches only the root's descendants, so a root carrying this id itself
      // would not count.
      ShapeableImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      CustomTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast here, so a root that is not
      // a ConstraintLayout throws a ClassCastException.
      return new UpgradePlanTemplateBinding((ConstraintLayout) rootView, appCompatImageView5,
          customTextView5, divider21, ivSendGift, materialCardView, shimmerView, tvGiftTitle,
          tvTitle);
    }
    // Turns the numeric id left by the break into its resource name. For example, if divider21 is
    // absent, the message names divider21, and ivSendGift and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
