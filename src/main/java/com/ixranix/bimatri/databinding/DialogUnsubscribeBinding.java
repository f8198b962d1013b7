/*
 * Exposes the dialog_unsubscribe layout's views through eleven typed fields plus its LinearLayout
 * root: two custom buttons, a toast-style view, close and icon images and six text views. inflate
 * creates the layout and defers to bind, which resolves every child before calling the private
 * constructor, so all fields are non-null once an instance exists. Lookup runs in field order, and
 * the first absent id aborts construction with a NullPointerException that names it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class DialogUnsubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found through R.id.btnNegetive; the layout must declare that exact id, or bind throws.
   */
  @NonNull
  public final CustomButton btnNegetive;

  @NonNull
  public final CustomButton btnPositive;

  /**
   * Typed as CustomToastView, so the view under R.id.cToastView must be that class or a subclass;
   * findChildViewById casts generically, and a mismatch surfaces as a ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final CustomToastView cToastView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvDaysLeft;

  @NonNull
  public final CustomTextView tvEndsOnText;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvPackNameText;

  @NonNull
  public final CustomTextView tvPackageText;

  @NonNull
  public final CustomTextView tvTitle;

  private DialogUnsubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnNegetive, @NonNull CustomButton btnPositive,
      @NonNull CustomToastView cToastView, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull CustomTextView tvDaysLeft, @NonNull CustomTextView tvEndsOnText,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvPackNameText,
      @NonNull CustomTextView tvPackageText, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegetive = btnNegetive;
    this.btnPositive = btnPositive;
    this.cToastView = cToastView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvDaysLeft = tvDaysLeft;
    this.tvEndsOnText = tvEndsOnText;
    this.tvMessage = tvMessage;
    this.tvPackNameText = tvPackNameText;
    this.tvPackageText = tvPackageText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so only the inflater is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching inside inflate would make it return
    // the parent instead of the dialog root.
    View root = inflater.inflate(R.layout.dialog_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    // Example: a layout lacking tvEndsOnText passes the first six checks and breaks at the seventh
    // with id equal to R.id.tvEndsOnText; the six views already found are dropped and no binding
    // is created.
    missingId: {
      id = R.id.btnNegetive;
      CustomButton btnNegetive = ViewBindings.findChildViewById(rootView, id);
      if (btnNegetive == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cToastView;
      CustomToastView cToastView = ViewBindings.findChildViewById(rootView, id);
      if (cToastView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      CustomTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvEndsOnText;
      CustomTextView tvEndsOnText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndsOnText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPackNameText;
      CustomTextView tvPackNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvPackNameText == null) {
        break missingId;
      }

      id = R.id.tvPackageText;
      CustomTextView tvPackageText = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several arguments share the
      // CustomTextView type, so a swap would still compile and wire the wrong views.
      return new DialogUnsubscribeBinding((LinearLayout) rootView, btnNegetive, btnPositive,
          cToastView, ivClose, ivIcon, tvDaysLeft, tvEndsOnText, tvMessage, tvPackNameText,
          tvPackageText, tvTitle);
    }
    // id is always assigned here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
