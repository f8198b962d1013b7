/*
 * Binds the tokenization layout to typed fields: two buttons, an image view with a shimmer layout,
 * a title and a message. The inflate overloads pass the inflated root to bind. bind looks up each
 * child by ID in a fixed order and throws, naming the first one missing. The root LinearLayout is
 * also exposed as llTokenization.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class TokenizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnNegative;

  /**
   * Unlike btnNegative, this is a CustomMaterialButton, and the lookup in bind returns the found
   * view as that type, so a view of another class under this ID throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Same object as rootView; bind assigns both from the root view.
   */
  @NonNull
  public final LinearLayout llTokenization;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private; reached only from bind after every lookup has returned a view.
   */
  private TokenizationBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnNegative,
      @NonNull CustomMaterialButton btnPositive, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llTokenization, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.llTokenization = llTokenization;
    this.sflIcon = sflIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tokenization, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // inflater is always told false so that root stays the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups sets which ID the error names: a layout missing both
      // btnNegative and tvTitle reports btnNegative.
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

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Sits between lookups but is not one: it is the root itself, so it cannot be missing. A
      // root that is not a LinearLayout throws ClassCastException here even if the earlier views
      // were found.
      LinearLayout llTokenization = (LinearLayout) rootView;

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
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

      return new TokenizationBinding((LinearLayout) rootView, btnNegative, btnPositive, ivIcon,
          llTokenization, sflIcon, tvMessage, tvTitle);
    }
    // id still holds the last value assigned before the break, which is the ID of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
