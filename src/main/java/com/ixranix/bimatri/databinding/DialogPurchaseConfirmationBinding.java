/*
 * Binds the dialog_purchase_confirmation layout to typed, final references under a LinearLayout
 * root: two buttons, two list-card views, a toast-style notes view, two image views and four text
 * views. inflate creates the layout and passes its root to bind, and bind can also wrap a root
 * inflated elsewhere. bind resolves the eleven children in a fixed order and throws on the first
 * absent one, so an instance exists only when all of them are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomListCardLayout;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastViewDesc;
import com.ixranix.bimatri.R;

public final class DialogPurchaseConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnCancel;

  @NonNull
  public final CustomMaterialButton btnOk;

  @NonNull
  public final CustomListCardLayout cclExistingPack;

  @NonNull
  public final CustomListCardLayout cclNewPack;

  @NonNull
  public final CustomToastViewDesc ctNotes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvSubTitle;

  @NonNull
  public final CustomTextView tvSubTitle2;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The constructor is private and bind is its only caller, passing only views it has already
   * checked for null.
   */
  private DialogPurchaseConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnCancel, @NonNull CustomMaterialButton btnOk,
      @NonNull CustomListCardLayout cclExistingPack, @NonNull CustomListCardLayout cclNewPack,
      @NonNull CustomToastViewDesc ctNotes, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvSubTitle, @NonNull CustomTextView tvSubTitle2,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cclExistingPack = cclExistingPack;
    this.cclNewPack = cclNewPack;
    this.ctNotes = ctNotes;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached view: there is no parent to supply layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root itself, not parent, and
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.dialog_purchase_confirmation, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseConfirmationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. With
    // btnOk missing, only btnCancel succeeds, nine lookups are skipped and the message reports
    // btnOk. When several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.btnCancel;
      // A view found under this id but of another class throws ClassCastException here, because
      // the generic result is cast on assignment.
      CustomMaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CustomMaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cclExistingPack;
      CustomListCardLayout cclExistingPack = ViewBindings.findChildViewById(rootView, id);
      if (cclExistingPack == null) {
        break missingId;
      }

      id = R.id.cclNewPack;
      CustomListCardLayout cclNewPack = ViewBindings.findChildViewById(rootView, id);
      if (cclNewPack == null) {
        break missingId;
      }

      id = R.id.ctNotes;
      CustomToastViewDesc ctNotes = ViewBindings.findChildViewById(rootView, id);
      if (ctNotes == null) {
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

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      CustomTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      CustomTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups have found a view.
      return new DialogPurchaseConfirmationBinding((LinearLayout) rootView, btnCancel, btnOk,
          cclExistingPack, cclNewPack, ctNotes, ivClose, ivIcon, tvMessage, tvSubTitle,
          tvSubTitle2, tvTitle);
    }
    // getResourceName runs only on failure and turns the integer id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
