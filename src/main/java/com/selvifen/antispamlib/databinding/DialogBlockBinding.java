/*
 * Binds the dialog_block layout, a block-confirmation dialog with a confirm button, a close icon,
 * a toast-style message view, two icons and four text labels. inflate creates the tree detached,
 * optionally adds it to a parent, and hands the root to bind. bind resolves nine ids one after
 * another and builds the binding only if none is missing. Otherwise it throws a
 * NullPointerException naming the first absent view. The dialog code then reads the final fields
 * directly.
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

public final class DialogBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnConfirmBlock;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final CustomToastView ctvmsg;

  @NonNull
  public final AppCompatImageView ivBlockIcon;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final CustomTextView tvBlockExplanation;

  @NonNull
  public final CustomTextView tvBlockTitle;

  @NonNull
  public final CustomTextView tvInfoText;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  /**
   * Private constructor, so the only caller is bind, after all nine lookups have succeeded.
   */
  private DialogBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnConfirmBlock, @NonNull AppCompatImageView closeButton,
      @NonNull CustomToastView ctvmsg, @NonNull AppCompatImageView ivBlockIcon,
      @NonNull AppCompatImageView ivInfoIcon, @NonNull CustomTextView tvBlockExplanation,
      @NonNull CustomTextView tvBlockTitle, @NonNull CustomTextView tvInfoText,
      @NonNull CustomTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnConfirmBlock = btnConfirmBlock;
    this.closeButton = closeButton;
    this.ctvmsg = ctvmsg;
    this.ivBlockIcon = ivBlockIcon;
    this.ivInfoIcon = ivInfoIcon;
    this.tvBlockExplanation = tvBlockExplanation;
    this.tvBlockTitle = tvBlockTitle;
    this.tvInfoText = tvInfoText;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers without a container, such as a dialog that sets the
    // returned root itself; the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the dialog's own root even when a
    // parent is supplied. Attaching happens separately, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order. If both this button and tv_phone_number are missing, only
      // btn_confirm_block is reported.
      id = R.id.btn_confirm_block;
      CustomButton btnConfirmBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBlock == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctvmsg;
      // findChildViewById is generic and infers CustomToastView from the variable. A view of
      // another type under this id fails with ClassCastException rather than a null.
      CustomToastView ctvmsg = ViewBindings.findChildViewById(rootView, id);
      if (ctvmsg == null) {
        break missingId;
      }

      id = R.id.iv_block_icon;
      AppCompatImageView ivBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockIcon == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      AppCompatImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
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

      id = R.id.tv_info_text;
      CustomTextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      CustomTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // All nine views were found. The cast needs the layout's root to be a ConstraintLayout.
      return new DialogBlockBinding((ConstraintLayout) rootView, btnConfirmBlock, closeButton,
          ctvmsg, ivBlockIcon, ivInfoIcon, tvBlockExplanation, tvBlockTitle, tvInfoText,
          tvPhoneNumber);
    }
    // Turns the stuck id into its full resource name, for example ending in id/tv_info_text when
    // that label is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
