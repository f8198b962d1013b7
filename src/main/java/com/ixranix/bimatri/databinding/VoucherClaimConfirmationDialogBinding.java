/*
 * Binds voucher_claim_confirmation_dialog, whose root is a NestedScrollView, to typed fields for
 * its buttons, close and icon images, shimmer container, texts and two LinearLayout sections. Both
 * inflate overloads inflate the layout unattached, optionally add it to the parent, and then call
 * bind. bind resolves nine children by ID in declaration order. It constructs the instance only if
 * all nine are present; otherwise it throws with the resource name of the first missing ID.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class VoucherClaimConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomMaterialButton btnNegative;

  @NonNull
  public final CustomMaterialButton btnPositive;

  /**
   * Declared as a plain ImageView, unlike ivIcon, so any ImageView subclass with this ID is
   * accepted.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * llVmsItems and vmsDetails are both found by ID rather than taken from the root, because the
   * root here is a NestedScrollView and not a LinearLayout.
   */
  @NonNull
  public final LinearLayout llVmsItems;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final LinearLayout vmsDetails;

  private VoucherClaimConfirmationDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomMaterialButton btnNegative, @NonNull CustomMaterialButton btnPositive,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llVmsItems, @NonNull ShimmerFrameLayout sfIcon,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle,
      @NonNull LinearLayout vmsDetails) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llVmsItems = llVmsItems;
    this.sfIcon = sfIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vmsDetails = vmsDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherClaimConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherClaimConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the NestedScrollView root itself, even when a
    // parent is supplied for layout params.
    View root = inflater.inflate(R.layout.voucher_claim_confirmation_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherClaimConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the code after this block, with id holding the ID that failed.
    // Later lookups are never attempted.
    missingId: {
      id = R.id.btnNegative;
      CustomMaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llVmsItems;
      LinearLayout llVmsItems = ViewBindings.findChildViewById(rootView, id);
      if (llVmsItems == null) {
        break missingId;
      }

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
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

      id = R.id.vmsDetails;
      LinearLayout vmsDetails = ViewBindings.findChildViewById(rootView, id);
      if (vmsDetails == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all nine lookups pass, so a layout with
      // another root type fails here with ClassCastException.
      return new VoucherClaimConfirmationDialogBinding((NestedScrollView) rootView, btnNegative,
          btnPositive, ivClose, ivIcon, llVmsItems, sfIcon, tvMessage, tvTitle, vmsDetails);
    }
    // For example, if both sfIcon and vmsDetails are absent, the message carries sfIcon's resource
    // name, because sfIcon is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
