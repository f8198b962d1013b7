/*
 * Binds the item_anti_protection view tree by looking up thirteen required views under a
 * LinearLayout root: one ConstraintLayout, one plain View, three AppCompatImageViews, two
 * ShimmerFrameLayouts and six CustomTextViews. inflate builds the tree and optionally attaches it,
 * then hands it to bind. bind checks each ID in a fixed order and stops at the first one missing,
 * throwing NullPointerException with its resource name. Only a fully resolved set reaches the
 * private constructor, so every public field of a returned binding is non-null.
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
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds typed references to the views of the item_anti_protection layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ItemAntiProtectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAntiProtect;

  /**
   * Typed as plain View, so bind accepts the divider whatever its class is.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivAntiIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sfAntiIcon;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final CustomTextView tvBasicPlan;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvOther;

  @NonNull
  public final CustomTextView tvPermissionLabel;

  @NonNull
  public final CustomTextView tvPlusPlan;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ItemAntiProtectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAntiProtect, @NonNull View divider,
      @NonNull AppCompatImageView ivAntiIcon, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivIcon, @NonNull ShimmerFrameLayout sfAntiIcon,
      @NonNull ShimmerFrameLayout sfIcon, @NonNull CustomTextView tvBasicPlan,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvOther,
      @NonNull CustomTextView tvPermissionLabel, @NonNull CustomTextView tvPlusPlan, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clAntiProtect = clAntiProtect;
    this.divider = divider;
    this.ivAntiIcon = ivAntiIcon;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.sfAntiIcon = sfAntiIcon;
    this.sfIcon = sfIcon;
    this.tvBasicPlan = tvBasicPlan;
    this.tvDesc = tvDesc;
    this.tvOther = tvOther;
    this.tvPermissionLabel = tvPermissionLabel;
    this.tvPlusPlan = tvPlusPlan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntiProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntiProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters during inflation, but the root is attached only by the
    // addView step when it is requested.
    View root = inflater.inflate(R.layout.item_anti_protection, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      // The root joins parent before bind checks its children, so it stays attached even if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntiProtectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.clAntiProtect;
      // findChildViewById searches the views under the root, so a match can sit at any depth below
      // it.
      ConstraintLayout clAntiProtect = ViewBindings.findChildViewById(rootView, id);
      if (clAntiProtect == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAntiIcon;
      // If a view with this ID exists but is not an AppCompatImageView, the assignment throws
      // ClassCastException instead of reaching the missing-ID path.
      AppCompatImageView ivAntiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiIcon == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfAntiIcon;
      ShimmerFrameLayout sfAntiIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiIcon == null) {
        break missingId;
      }

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
        break missingId;
      }

      id = R.id.tvBasicPlan;
      CustomTextView tvBasicPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicPlan == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOther;
      CustomTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPermissionLabel;
      CustomTextView tvPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tvPlusPlan;
      CustomTextView tvPlusPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusPlan == null) {
        break missingId;
      }

      // tvTitle is checked last, so it is reported only when all twelve views before it were
      // found.
      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several share a type, so a
      // swap would still compile and bind the wrong views.
      return new ItemAntiProtectionBinding((LinearLayout) rootView, clAntiProtect, divider, ivAntiIcon, ivArrow, ivIcon, sfAntiIcon, sfIcon, tvBasicPlan, tvDesc, tvOther, tvPermissionLabel, tvPlusPlan, tvTitle);
    }
    // Example: with clAntiProtect and divider present but ivAntiIcon absent, id holds
    // R.id.ivAntiIcon. getResourceName turns it into the full resource name, and the exception
    // names that view alone, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
