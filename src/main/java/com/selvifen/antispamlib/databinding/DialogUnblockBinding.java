/*
 * Inflates or wraps the dialog_unblock layout, whose root is a ConstraintLayout, and holds typed
 * references to its confirm button, close and block icons, ctvmsg and three text views. The
 * inflate overloads end in bind, which resolves the seven children by id in a fixed order. Only
 * when all are found does it call the private constructor, so every field is non-null afterward.
 * The first missing child ends the lookups with a NullPointerException naming its id.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomButton;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;
import com.selvifen.antispamlib.callmonitor.controls.CustomToastView;

public final class DialogUnblockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnConfirmUnblock;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final CustomToastView ctvmsg;

  @NonNull
  public final AppCompatImageView ivBlockIcon;

  @NonNull
  public final CustomTextView tvBlockExplanation;

  @NonNull
  public final CustomTextView tvBlockTitle;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  /**
   * The constructor is private, so instances come only from bind after every view has been
   * checked.
   */
  private DialogUnblockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnConfirmUnblock, @NonNull AppCompatImageView closeButton,
      @NonNull CustomToastView ctvmsg, @NonNull AppCompatImageView ivBlockIcon,
      @NonNull CustomTextView tvBlockExplanation, @NonNull CustomTextView tvBlockTitle,
      @NonNull CustomTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnConfirmUnblock = btnConfirmUnblock;
    this.closeButton = closeButton;
    this.ctvmsg = ctvmsg;
    this.ivBlockIcon = ivBlockIcon;
    this.tvBlockExplanation = tvBlockExplanation;
    this.tvBlockTitle = tvBlockTitle;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives bind the layout's own root. attachToParent true then
    // requires a non-null parent, as addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_unblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnblockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first null: if ctvmsg and tv_phone_number are both missing, the break at
    // the third lookup reports ctvmsg.
    missingId: {
      id = R.id.btn_confirm_unblock;
      CustomButton btnConfirmUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmUnblock == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctvmsg;
      CustomToastView ctvmsg = ViewBindings.findChildViewById(rootView, id);
      if (ctvmsg == null) {
        break missingId;
      }

      id = R.id.iv_block_icon;
      AppCompatImageView ivBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockIcon == null) {
        break missingId;
      }

      id = R.id.tv_block_explanation;
      CustomTextView tvBlockExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockExplanation == null) {
        break missingId;
      }

      id = R.id.tv_block_title;
      CustomTextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      CustomTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new DialogUnblockBinding((ConstraintLayout) rootView, btnConfirmUnblock, closeButton,
          ctvmsg, ivBlockIcon, tvBlockExplanation, tvBlockTitle, tvPhoneNumber);
    }
    // id still holds the lookup that broke out, which getResourceName turns into the resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
