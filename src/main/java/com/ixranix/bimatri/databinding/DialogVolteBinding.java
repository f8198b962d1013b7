/*
 * Wraps the dialog_volte layout in a typed holder of its views. Callers either call inflate, which
 * inflates the layout, optionally attaches it and then calls bind, or call bind directly on a view
 * they already inflated. bind looks up twenty required child views by id in a fixed order and
 * stops at the first one it cannot find. That failure is reported as a NullPointerException, so no
 * partly filled holder is ever returned. A successful bind passes every view, plus the
 * LinearLayout root, to the private constructor, which stores them in public final fields that
 * never change afterwards.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * Every instance comes out of bind, and bind throws instead of storing a null, so each field below
 * is non-null for as long as the instance exists.
 */
public final class DialogVolteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ConstraintLayout clNetwork;

  @NonNull
  public final ConstraintLayout clSIMCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView ivSIMCard;

  @NonNull
  public final CustomTextView tvDeviceDesc;

  @NonNull
  public final CustomTextView tvDeviceStatus;

  @NonNull
  public final CustomTextView tvDeviceTitle;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvNetworkDesc;

  @NonNull
  public final CustomTextView tvNetworkStatus;

  @NonNull
  public final CustomTextView tvNetworkTitle;

  @NonNull
  public final CustomTextView tvSIMCardDesc;

  @NonNull
  public final CustomTextView tvSIMCardStatus;

  @NonNull
  public final CustomTextView tvSIMCardTitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private so that bind is the only way in; bind has already null-checked every argument, and its
   * constructor call must list the views in exactly this parameter order.
   */
  private DialogVolteBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnPositive, @NonNull ConstraintLayout clDevice,
      @NonNull ConstraintLayout clNetwork, @NonNull ConstraintLayout clSIMCard,
      @NonNull ImageView ivClose, @NonNull ImageView ivDevice, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNetwork, @NonNull ImageView ivSIMCard,
      @NonNull CustomTextView tvDeviceDesc, @NonNull CustomTextView tvDeviceStatus,
      @NonNull CustomTextView tvDeviceTitle, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvNetworkDesc, @NonNull CustomTextView tvNetworkStatus,
      @NonNull CustomTextView tvNetworkTitle, @NonNull CustomTextView tvSIMCardDesc,
      @NonNull CustomTextView tvSIMCardStatus, @NonNull CustomTextView tvSIMCardTitle,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clDevice = clDevice;
    this.clNetwork = clNetwork;
    this.clSIMCard = clSIMCard;
    this.ivClose = ivClose;
    this.ivDevice = ivDevice;
    this.ivIcon = ivIcon;
    this.ivNetwork = ivNetwork;
    this.ivSIMCard = ivSIMCard;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvMessage = tvMessage;
    this.tvNetworkDesc = tvNetworkDesc;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvNetworkTitle = tvNetworkTitle;
    this.tvSIMCardDesc = tvSIMCardDesc;
    this.tvSIMCardStatus = tvSIMCardStatus;
    this.tvSIMCardTitle = tvSIMCardTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout rather than View so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static DialogVolteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and nothing is
    // attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching layout params; attachToRoot
    // stays false so that attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.dialog_volte, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static DialogVolteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any break leaves this labelled block, skips the constructor call and lands on the throw
    // below with id still holding the failed lookup. For example, if both clDevice and tvTitle are
    // absent, the walk stops at clDevice, so only clDevice is named in the message.
    missingId: {
      id = R.id.btnPositive;
      // The generic lookup casts to the declared type at assignment, so a view with the right id
      // but a different class throws ClassCastException instead of taking the missing-id path.
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clDevice;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.clNetwork;
      ConstraintLayout clNetwork = ViewBindings.findChildViewById(rootView, id);
      if (clNetwork == null) {
        break missingId;
      }

      id = R.id.clSIMCard;
      ConstraintLayout clSIMCard = ViewBindings.findChildViewById(rootView, id);
      if (clSIMCard == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNetwork;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.ivSIMCard;
      ImageView ivSIMCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSIMCard == null) {
        break missingId;
      }

      id = R.id.tvDeviceDesc;
      CustomTextView tvDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      CustomTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvDeviceTitle;
      CustomTextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNetworkDesc;
      CustomTextView tvNetworkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDesc == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      CustomTextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvNetworkTitle;
      CustomTextView tvNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTitle == null) {
        break missingId;
      }

      id = R.id.tvSIMCardDesc;
      CustomTextView tvSIMCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSIMCardDesc == null) {
        break missingId;
      }

      id = R.id.tvSIMCardStatus;
      CustomTextView tvSIMCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSIMCardStatus == null) {
        break missingId;
      }

      id = R.id.tvSIMCardTitle;
      CustomTextView tvSIMCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSIMCardTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view.
      return new DialogVolteBinding((LinearLayout) rootView, btnPositive, clDevice, clNetwork,
          clSIMCard, ivClose, ivDevice, ivIcon, ivNetwork, ivSIMCard, tvDeviceDesc, tvDeviceStatus,
          tvDeviceTitle, tvMessage, tvNetworkDesc, tvNetworkStatus, tvNetworkTitle, tvSIMCardDesc,
          tvSIMCardStatus, tvSIMCardTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
