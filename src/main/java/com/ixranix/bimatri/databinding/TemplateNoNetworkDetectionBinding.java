/*
 * Binds the template_no_network_detection layout: a LinearLayout root with a button, an icon, a
 * ShimmerFrameLayout, and message and title texts. Both inflate overloads end in bind, which
 * fetches the five children in order and builds the binding only when all are present. Otherwise
 * it throws with the name of the first missing id. getRoot hands back the root for placing the
 * layout on screen.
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

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * A view binding for R.layout.template_no_network_detection, which allows you to easily interact
 * with its Views.
 */
public final class TemplateNoNetworkDetectionBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view at R.id.btnPositive.
   */
  @NonNull
  public final CustomMaterialButton btnPositive;

  /**
   * The view at R.id.ivIcon.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * The view at R.id.sflNetworkIcon.
   */
  @NonNull
  public final ShimmerFrameLayout sflNetworkIcon;

  /**
   * The view at R.id.tvMessage.
   */
  @NonNull
  public final CustomTextView tvMessage;

  /**
   * The view at R.id.tvTitle.
   */
  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private TemplateNoNetworkDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnPositive, @NonNull AppCompatImageView ivIcon,
      @NonNull ShimmerFrameLayout sflNetworkIcon, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.sflNetworkIcon = sflNetworkIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNoNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNoNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attachment happens in the
    // next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.template_no_network_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNoNetworkDetectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run btnPositive, ivIcon, sflNetworkIcon, tvMessage, tvTitle; if both ivIcon and
    // tvTitle were missing, the search stops at ivIcon and only that name appears in the message.
    missingId: {
      id = R.id.btnPositive;
      // A child under this id of a class other than CustomMaterialButton throws ClassCastException
      // at this assignment instead of yielding null.
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sflNetworkIcon;
      ShimmerFrameLayout sflNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflNetworkIcon == null) {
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TemplateNoNetworkDetectionBinding((LinearLayout) rootView, btnPositive, ivIcon,
          sflNetworkIcon, tvMessage, tvTitle);
    }
    // getResourceName converts the stored numeric id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
