/*
 * Inflates or wraps the dialog_common_success_failure layout and keeps typed references to its
 * root, OK button, close icon, status icon, title and subtitle. Both inflate overloads end in
 * bind. bind looks up each of the five children by id and builds an instance only when all of them
 * are found; otherwise it throws with the name of the first missing id. The fields are final, so
 * an instance stays tied to one inflated view tree.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomButton;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class DialogCommonSuccessFailureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnOk;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final CustomTextView tvSubtitle;

  @NonNull
  public final CustomTextView tvTitle;

  private DialogCommonSuccessFailureBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnOk, @NonNull AppCompatImageView closeButton,
      @NonNull ImageView ivStatusIcon, @NonNull CustomTextView tvSubtitle,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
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
  public static DialogCommonSuccessFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSuccessFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_success_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonSuccessFailureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup breaks out of this block. If both close_button and tv_title are
    // absent, the error names close_button.
    missingId: {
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
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogCommonSuccessFailureBinding((LinearLayout) rootView, btnOk, closeButton,
          ivStatusIcon, tvSubtitle, tvTitle);
    }
    // This line is reached only after a break, so id holds the lookup that failed; getResourceName
    // turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
