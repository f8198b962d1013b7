/*
 * Binds the eight named child views of dialog_inaccessible, a layout rooted at a LinearLayout, to
 * final fields, and gives access to that root through getRoot. Creation runs inflate, which can
 * attach the tree to a parent, and then bind. bind checks each id in field order and reaches the
 * private constructor only when all of them are present. A missing id ends in a
 * NullPointerException that carries that id's resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogInaccessibleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnCall;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final CustomMaterialButton btnWhatsApp;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Even a Space counts as a required view here: bind fails if the layout drops its id.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  private DialogInaccessibleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnCall, @NonNull CustomButton btnPositive,
      @NonNull CustomMaterialButton btnWhatsApp, @NonNull AppCompatImageView ivIcon,
      @NonNull Space space, @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnPositive = btnPositive;
    this.btnWhatsApp = btnWhatsApp;
    this.ivIcon = ivIcon;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInaccessibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInaccessibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_inaccessible, parent, false);
    // When this branch runs, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInaccessibleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCall;
      // btnCall and btnWhatsApp are typed CustomMaterialButton while btnPositive is a
      // CustomButton. The generic lookup casts each result to its own field type, so a view with a
      // matching id but a different class throws ClassCastException instead of taking the
      // missing-id path.
      CustomMaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      CustomMaterialButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInaccessibleBinding((LinearLayout) rootView, btnCall, btnPositive,
          btnWhatsApp, ivIcon, space, tvDesc, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If every view is present except tvDesc, execution breaks out right after the space check. id
    // then holds R.id.tvDesc, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
