/*
 * Maps the dialog_upgrade_downgrade_confirmation layout onto twelve typed child fields plus its
 * LinearLayout root: two material buttons, two list card layouts named cclExistingPack and
 * cclNewPack, a notes view, two images, four text views and a plain View. Callers either inflate,
 * which hands the new root to bind, or call bind on an existing root. bind resolves each id in a
 * fixed sequence and calls the private constructor only when none is missing. Any absent id stops
 * construction with a NullPointerException carrying that id's resource name.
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

import com.selvifen.controls.CustomListV2CardLayout;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastViewDesc;
import com.ixranix.bimatri.R;

public final class DialogUpgradeDowngradeConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnCancel;

  @NonNull
  public final CustomMaterialButton btnOk;

  @NonNull
  public final CustomListV2CardLayout cclExistingPack;

  @NonNull
  public final CustomListV2CardLayout cclNewPack;

  @NonNull
  public final CustomToastViewDesc ctNotes;

  @NonNull
  public final ImageView ivClose;

  /**
   * Unlike ivClose, this field is typed AppCompatImageView, so the view under ivIcon must inflate
   * to that class or a subclass for the assignment in bind to succeed.
   */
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
   * Kept as a plain View, so bind accepts any view type under R.id.view, and the field offers no
   * widget-specific methods.
   */
  @NonNull
  public final View view;

  private DialogUpgradeDowngradeConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnCancel, @NonNull CustomMaterialButton btnOk,
      @NonNull CustomListV2CardLayout cclExistingPack, @NonNull CustomListV2CardLayout cclNewPack,
      @NonNull CustomToastViewDesc ctNotes, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvSubTitle, @NonNull CustomTextView tvSubTitle2,
      @NonNull CustomTextView tvTitle, @NonNull View view) {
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
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeDowngradeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeDowngradeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next line so that root remains the inflated dialog view passed
    // to bind, not the parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_downgrade_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeDowngradeConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    // Example: if only ctNotes is absent, the first four lookups succeed, the fifth breaks with id
    // set to R.id.ctNotes, and the seven later ids are never looked up.
    missingId: {
      id = R.id.btnCancel;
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
      CustomListV2CardLayout cclExistingPack = ViewBindings.findChildViewById(rootView, id);
      if (cclExistingPack == null) {
        break missingId;
      }

      id = R.id.cclNewPack;
      CustomListV2CardLayout cclNewPack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view;
      // Because the type is View, this check fails only when nothing carries the id, never because
      // of the view's class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // cclExistingPack and cclNewPack share a type, as do btnCancel and btnOk, so the argument
      // order must follow the constructor exactly; a swap would still compile.
      return new DialogUpgradeDowngradeConfirmationBinding((LinearLayout) rootView, btnCancel,
          btnOk, cclExistingPack, cclNewPack, ctNotes, ivClose, ivIcon, tvMessage, tvSubTitle,
          tvSubTitle2, tvTitle, view);
    }
    // Throwing instead of returning null keeps the @NonNull contract of bind for every caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
