/*
 * Binds the template_share_data layout, rooted in a ConstraintLayout, to eleven typed child
 * fields: two CardViews, a divider, two image views, two LinearLayouts, a Space and three text
 * views. inflate builds the tree and passes it to bind, the single place instances are made. bind
 * checks each child in field order and either returns the complete holder or throws naming the
 * first absent id. Every field is therefore non-null once an instance exists.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds references only; the final fields are set once from the views bind found.
 */
public final class TemplateShareDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSendQuota;

  @NonNull
  public final CardView cvTransfer;

  @NonNull
  public final View divider13;

  @NonNull
  public final AppCompatImageView ivSendQuota;

  @NonNull
  public final AppCompatImageView ivTransferData;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  /**
   * A Space draws nothing, yet it is still a required child, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final CustomTextView tvQuotaTitle;

  @NonNull
  public final CustomTextView tvShareDataTitle;

  @NonNull
  public final CustomTextView tvivTransferDataTitle;

  /**
   * Argument order must match the call in bind: several parameters share a type (two CardViews,
   * two image views, two LinearLayouts, three text views), so a swap would still compile.
   */
  private TemplateShareDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSendQuota, @NonNull CardView cvTransfer, @NonNull View divider13,
      @NonNull AppCompatImageView ivSendQuota, @NonNull AppCompatImageView ivTransferData,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL, @NonNull Space space,
      @NonNull CustomTextView tvQuotaTitle, @NonNull CustomTextView tvShareDataTitle,
      @NonNull CustomTextView tvivTransferDataTitle) {
    this.rootView = rootView;
    this.cvSendQuota = cvSendQuota;
    this.cvTransfer = cvTransfer;
    this.divider13 = divider13;
    this.ivSendQuota = ivSendQuota;
    this.ivTransferData = ivTransferData;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.space = space;
    this.tvQuotaTitle = tvQuotaTitle;
    this.tvShareDataTitle = tvShareDataTitle;
    this.tvivTransferDataTitle = tvivTransferDataTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShareDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root; parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.template_share_data, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static TemplateShareDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eleven lookups in field order: if only space is missing, the first seven succeed and id
    // holds R.id.space when the block is left.
    missingId: {
      id = R.id.cvSendQuota;
      CardView cvSendQuota = ViewBindings.findChildViewById(rootView, id);
      if (cvSendQuota == null) {
        break missingId;
      }

      id = R.id.cvTransfer;
      CardView cvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cvTransfer == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.ivSendQuota;
      AppCompatImageView ivSendQuota = ViewBindings.findChildViewById(rootView, id);
      if (ivSendQuota == null) {
        break missingId;
      }

      id = R.id.ivTransferData;
      AppCompatImageView ivTransferData = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferData == null) {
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvQuotaTitle;
      CustomTextView tvQuotaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaTitle == null) {
        break missingId;
      }

      id = R.id.tvShareDataTitle;
      CustomTextView tvShareDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDataTitle == null) {
        break missingId;
      }

      id = R.id.tvivTransferDataTitle;
      // Last lookup; passing it means every required child was found.
      CustomTextView tvivTransferDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvivTransferDataTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new TemplateShareDataBinding((ConstraintLayout) rootView, cvSendQuota, cvTransfer,
          divider13, ivSendQuota, ivTransferData, llPinTitle, pinLL, space, tvQuotaTitle,
          tvShareDataTitle, tvivTransferDataTitle);
    }
    // Reached only by a break, so id is the first missing view; getResourceName makes it readable
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
