/*
 * Binds the dialog_common_notification_access layout. It has the same six ids and LinearLayout
 * root as the autoblock dialog binding, but is tied to its own layout resource. inflate creates
 * the view tree and hands the root to bind, which resolves the views in order. bind builds the
 * binding only when none is missing, and otherwise throws a NullPointerException naming the first
 * missing view.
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

public final class DialogCommonNotificationAccessBinding implements ViewBinding {
  /**
   * The object bind was given, cast to LinearLayout; getRoot returns it.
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
   * Private, so a binding exists only after bind has found all six views.
   */
  private DialogCommonNotificationAccessBinding(@NonNull LinearLayout rootView,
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
  public static DialogCommonNotificationAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a container: the result stays detached, and root layout params from XML are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonNotificationAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the autoblock binding. attachToRoot is false, so root
    // is the dialog's own view, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_notification_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonNotificationAccessBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a search returns null, id still
      // identifies the view that was not found.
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

      // Reached only after all six views were found. The cast needs a LinearLayout root.
      return new DialogCommonNotificationAccessBinding((LinearLayout) rootView, btnCancel, btnOk,
          closeButton, ivStatusIcon, tvSubtitle, tvTitle);
    }
    // Resolves the id into package:type/entry form, for instance ending in id/iv_status_icon when
    // that icon is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
