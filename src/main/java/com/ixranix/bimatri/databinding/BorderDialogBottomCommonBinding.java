/*
 * Gives callers typed references to the bottom-dialog layout's root scroll view, two buttons,
 * frame, two images and two text views, so they need no repeated lookups. Callers either call
 * inflate, which builds the view tree from the layout resource and passes it to bind, or call bind
 * on a tree they already have. bind finds every child by id before it builds the object, so a
 * returned binding never holds a null view. A layout that lacks any of them fails at once with an
 * exception naming the first absent id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it sets all eight
 * final fields in one call.
 */
public final class BorderDialogBottomCommonBinding implements ViewBinding {
  /**
   * This is the tree's own root, returned by getRoot; bind gets it by casting the view it
   * receives, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnNegative;

  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  private BorderDialogBottomCommonBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnNegative, @NonNull CustomMaterialButton btnPositive,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BorderDialogBottomCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters, and the
   * root is added by hand afterwards; when attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static BorderDialogBottomCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.border_dialog_bottom_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in field order. If btnNegative is present and btnPositive is
   * absent, the thrown message names btnPositive even when later views are also missing. Each
   * typed assignment also casts, so a view of another class under one of these ids raises
   * ClassCastException instead.
   */
  @NonNull
  public static BorderDialogBottomCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNegative;
      CustomButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      // The view passed to bind must itself be a NestedScrollView; any other root type throws
      // ClassCastException here, and only after all seven lookups have succeeded.
      return new BorderDialogBottomCommonBinding((NestedScrollView) rootView, btnNegative,
          btnPositive, frameLayout, ivClose, ivIcon, tvMessage, tvTitle);
    }
    // Turns the numeric id held at the break into its full resource name, of the form
    // package:id/entry, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
