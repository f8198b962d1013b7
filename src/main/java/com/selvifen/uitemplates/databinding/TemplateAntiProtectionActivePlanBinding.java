/*
 * Holds typed references to the views of the template_anti_protection_active_plan layout, so
 * callers can reach them without repeated lookups. Either inflate method creates the layout and
 * hands its root to bind. bind finds each of the five required children by id and builds the
 * holder only when all of them are present; otherwise it throws. The private constructor sets
 * every field once, so a holder always matches the view tree it was bound from.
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

public final class TemplateAntiProtectionActivePlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAntiActivePlan;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValidity;

  private TemplateAntiProtectionActivePlanBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAntiActivePlan, @NonNull AppCompatImageView ivIcon,
      @NonNull ShimmerFrameLayout sfIcon, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvValidity) {
    this.rootView = rootView;
    this.clAntiActivePlan = clAntiActivePlan;
    this.ivIcon = ivIcon;
    this.sfIcon = sfIcon;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionActivePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionActivePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while passing parent still gives that root layout params suited to the parent. Attaching is
    // then done by hand, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.template_anti_protection_active_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionActivePlanBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming the missing view. For example, a layout without tvTitle passes the first three checks
    // and exits with id equal to R.id.tvTitle, which the message then names.
    missingId: {
      id = R.id.clAntiActivePlan;
      ConstraintLayout clAntiActivePlan = ViewBindings.findChildViewById(rootView, id);
      if (clAntiActivePlan == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after every lookup has already succeeded.
      return new TemplateAntiProtectionActivePlanBinding((LinearLayout) rootView, clAntiActivePlan,
          ivIcon, sfIcon, tvTitle, tvValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
