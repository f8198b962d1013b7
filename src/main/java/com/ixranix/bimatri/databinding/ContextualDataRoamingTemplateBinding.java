/*
 * Finds the six views of contextual_data_roaming_template under a root LinearLayout and holds them
 * in final fields for callers. inflate builds the view tree and passes its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks the views up one at a time in a
 * fixed order. It either returns a full binding or throws on the first ID it cannot find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the contextual_data_roaming_template layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ContextualDataRoamingTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnActiveRoaming;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  private ContextualDataRoamingTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnActiveRoaming, @NonNull CustomButton btnPositive,
      @NonNull AppCompatImageView ivIcon, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
    // These are plain assignments with no checks; only bind calls this private constructor, so the
    // non-null rule rests on bind's lookups.
    this.rootView = rootView;
    this.btnActiveRoaming = btnActiveRoaming;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.sflIcon = sflIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextualDataRoamingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextualDataRoamingTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contextual_data_roaming_template, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextualDataRoamingTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btnActiveRoaming;
      // If a view with this ID exists but is not a CustomButton, the generic assignment throws
      // ClassCastException instead of reaching the break.
      CustomButton btnActiveRoaming = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveRoaming == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two CustomButton and the two CustomTextView arguments share types, so swapping either
      // pair here would still compile; the order must follow the constructor's parameters.
      return new ContextualDataRoamingTemplateBinding((LinearLayout) rootView, btnActiveRoaming, btnPositive, ivIcon, sflIcon, tvMessage, tvTitle);
    }
    // Turns the numeric ID into its package:type/entry name. For example, a missing tvMessage
    // leaves id equal to R.id.tvMessage, and the message then names id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
