/*
 * Binds the dialog_platinum_voucher_details layout to typed, final view references, so callers
 * reach each of its fourteen child views without their own lookups. A caller either calls inflate,
 * which builds the layout and hands its root to bind, or calls bind directly on a root that was
 * inflated elsewhere. bind resolves every child in a fixed order and throws on the first one that
 * is absent. Any instance it returns therefore holds every view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogPlatinumVoucherDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView btnUseVoucher;

  @NonNull
  public final FrameLayout clActionsTemplate;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomTextView tvDayLeft;

  @NonNull
  public final CustomTextView tvDetailsTermsText;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvInfo;

  @NonNull
  public final CustomTextView tvShortDesc;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValidity;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final LinearLayout validityLyt;

  /**
   * The constructor is private, so bind is the only way to build an instance, and that is why no
   * field is ever null.
   */
  private DialogPlatinumVoucherDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView btnUseVoucher, @NonNull FrameLayout clActionsTemplate,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose,
      @NonNull CustomTextView tvDayLeft, @NonNull CustomTextView tvDetailsTermsText,
      @NonNull CustomTextView tvHeader, @NonNull CustomTextView tvInfo,
      @NonNull CustomTextView tvShortDesc, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvValidity, @NonNull View vLine, @NonNull View vLine2,
      @NonNull LinearLayout validityLyt) {
    this.rootView = rootView;
    this.btnUseVoucher = btnUseVoucher;
    this.clActionsTemplate = clActionsTemplate;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.tvDayLeft = tvDayLeft;
    this.tvDetailsTermsText = tvDetailsTermsText;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
    this.tvShortDesc = tvShortDesc;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.validityLyt = validityLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatinumVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout parameters
    // from, and the view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatinumVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. Attaching, when requested, is done by hand below, and a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_platinum_voucher_details, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatinumVoucherDetailsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order
    // is reported. For example, if tvHeader is missing, the six lookups before it succeed, the
    // rest are skipped and the message names tvHeader.
    missingId: {
      id = R.id.btnUseVoucher;
      // findChildViewById is generic, so a view found under this id but of another type throws
      // ClassCastException at this assignment instead of yielding null.
      CustomTextView btnUseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnUseVoucher == null) {
        break missingId;
      }

      id = R.id.clActionsTemplate;
      FrameLayout clActionsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clActionsTemplate == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDayLeft;
      CustomTextView tvDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLeft == null) {
        break missingId;
      }

      id = R.id.tvDetailsTermsText;
      CustomTextView tvDetailsTermsText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTermsText == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      CustomTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvShortDesc;
      CustomTextView tvShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.validityLyt;
      LinearLayout validityLyt = ViewBindings.findChildViewById(rootView, id);
      if (validityLyt == null) {
        break missingId;
      }

      // This is reached only once all fourteen lookups succeed, and the root cast happens last,
      // after every child check.
      return new DialogPlatinumVoucherDetailsBinding((ConstraintLayout) rootView, btnUseVoucher,
          clActionsTemplate, clTitle, ivClose, tvDayLeft, tvDetailsTermsText, tvHeader, tvInfo,
          tvShortDesc, tvTitle, tvValidity, vLine, vLine2, validityLyt);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in
    // id/tvHeader, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
