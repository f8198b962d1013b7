/*
 * Binds the dialog_common_autoblock layout: a LinearLayout holding cancel and OK buttons, a close
 * icon, a status icon, and title and subtitle labels. inflate builds the tree detached, optionally
 * attaches it, and passes the root to bind. bind finds the six ids in order and constructs the
 * binding only when all are present. The first absent id is reported through a
 * NullPointerException with its resource name.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomButton;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class DialogCommonAutoblockBinding implements ViewBinding {
  /**
   * Root of the dialog; getRoot returns it typed as LinearLayout, so callers get LinearLayout
   * methods without casting.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnOk;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final CustomTextView tvSubtitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Only bind calls this private constructor, so every field is non-null as annotated.
   */
  private DialogCommonAutoblockBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnCancel, @NonNull CustomButton btnOk,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView ivStatusIcon,
      @NonNull CustomTextView tvSubtitle, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.closeButton = closeButton;
    this.ivStatusIcon = ivStatusIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAutoblockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params from XML go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAutoblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is never attached by the inflater itself. When attachToParent is true, the
    // addView below does it, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_common_autoblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAutoblockBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Checks start here; a layout lacking both buttons reports btn_cancel, the first in order.
      id = R.id.btn_cancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CustomButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      CustomTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type raises
      // ClassCastException.
      return new DialogCommonAutoblockBinding((LinearLayout) rootView, btnCancel, btnOk,
          closeButton, ivStatusIcon, tvSubtitle, tvTitle);
    }
    // Example: if tv_title alone is missing, the five earlier lookups pass and the message names
    // the tv_title id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
