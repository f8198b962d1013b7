/*
 * Wraps the account dialog layout so callers reach its thirteen child views through typed final
 * fields instead of repeated lookups. Callers either inflate the layout, which hands the new view
 * tree to bind, or pass an existing tree straight to bind. bind looks up every required child in a
 * fixed order and builds the object only when all of them are present. Otherwise it stops at the
 * first absent one and throws. Once built, the fields never change, so the binding stays tied to
 * the one view tree it was made from.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class AccountBindingDialogBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to this type only after all
   * child lookups succeed, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnNegative;

  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final ConstraintLayout clProfileInfo;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSocialLogin;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvMessageTwo;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUserEmail;

  @NonNull
  public final CustomTextView tvUserName;

  private AccountBindingDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnNegative, @NonNull CustomMaterialButton btnPositive,
      @NonNull ConstraintLayout clProfileInfo, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull AppCompatImageView ivSocialLogin, @NonNull AppCompatImageView ivUserProfile,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvMessageTwo,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvUserEmail,
      @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clProfileInfo = clProfileInfo;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivSocialLogin = ivSocialLogin;
    this.ivUserProfile = ivUserProfile;
    this.tvMessage = tvMessage;
    this.tvMessageTwo = tvMessageTwo;
    this.tvTitle = tvTitle;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. The parent, when given, only supplies layout params, and
    // attaching is done separately below so that bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.account_binding_dialog, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindingDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was absent.
    int id;
    // Each lookup breaks out of this block on null, and the block itself ends in a return, so the
    // code after it is reached only when a required view was missing.
    missingId: {
      id = R.id.btnNegative;
      // findChildViewById searches beneath rootView. Lookups run in this order, so if both buttons
      // are absent the error reports btnNegative.
      CustomButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clProfileInfo;
      ConstraintLayout clProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (clProfileInfo == null) {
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

      id = R.id.ivSocialLogin;
      AppCompatImageView ivSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialLogin == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      AppCompatImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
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

      id = R.id.tvUserEmail;
      CustomTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what lets every field
      // be marked NonNull.
      return new AccountBindingDialogBinding((NestedScrollView) rootView, btnNegative, btnPositive,
          clProfileInfo, frameLayout, ivClose, ivIcon, ivSocialLogin, ivUserProfile, tvMessage,
          tvMessageTwo, tvTitle, tvUserEmail, tvUserName);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
