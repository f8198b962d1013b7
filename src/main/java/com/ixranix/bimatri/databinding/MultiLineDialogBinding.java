/*
 * Wraps the multi_line_dialog layout, whose LinearLayout root holds eight child views with IDs.
 * inflate builds the tree and optionally adds it to a parent. bind then resolves each child by ID
 * and passes all eight to the private constructor, so a caller gets either a fully populated
 * binding or an exception naming the first missing view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the multi_line_dialog layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class MultiLineDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two buttons are declared with different classes, CustomButton here and
   * CustomMaterialButton below. The layout must use matching types, because bind assigns each
   * lookup result to its declared type.
   */
  @NonNull
  public final CustomButton btnNegative;

  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvMessageTwo;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private and reached only from bind. The arguments follow the alphabetical order of the view
   * IDs, the same order bind looks them up in.
   */
  private MultiLineDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnNegative,
      @NonNull CustomMaterialButton btnPositive, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvMessageTwo,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvMessageTwo = tvMessageTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, while parent still supplies its
    // layout parameters.
    View root = inflater.inflate(R.layout.multi_line_dialog, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated LinearLayout. Inflating with true
      // would return parent instead, and bind would then cast the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLineDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btnNegative;
      // findChildViewById returns the view cast to the declared type without checking it. A view
      // with this ID but another class therefore fails with ClassCastException here, not with the
      // missing-view error.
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
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTwo;
      CustomTextView tvMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is only cast, never looked up, so it needs no ID.
      return new MultiLineDialogBinding((LinearLayout) rootView, btnNegative, btnPositive, frameLayout, ivClose, ivIcon, tvMessage, tvMessageTwo, tvTitle);
    }
    // Only reached by a break. id then holds the first ID whose lookup returned null: for example,
    // R.id.ivIcon if the first four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
