/*
 * Binds the email-verification result layout, a ConstraintLayout root with a CustomToastView, a
 * CustomButton, an image and two CustomTextViews. inflate builds the view tree and hands its root
 * to bind, which resolves the five children by id and passes them to the private constructor. As a
 * result, holders of an instance can use each public field without null checks.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class FragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomToastView bindingToastView;

  @NonNull
  public final CustomButton cbClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CustomTextView tvHeading;

  @NonNull
  public final CustomTextView tvMessage;

  private FragmentEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToastView bindingToastView, @NonNull CustomButton cbClose,
      @NonNull AppCompatImageView ivIcon, @NonNull CustomTextView tvHeading,
      @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.bindingToastView = bindingToastView;
    this.cbClose = cbClose;
    this.ivIcon = ivIcon;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. Attaching happens
    // afterwards so that root stays the layout's own root view for bind.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null result, so if ivIcon and tvMessage were both absent, the
    // thrown message would name ivIcon only.
    missingId: {
      id = R.id.bindingToastView;
      CustomToastView bindingToastView = ViewBindings.findChildViewById(rootView, id);
      if (bindingToastView == null) {
        break missingId;
      }

      id = R.id.cbClose;
      CustomButton cbClose = ViewBindings.findChildViewById(rootView, id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      CustomTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentEmailVerificationBinding((ConstraintLayout) rootView, bindingToastView,
          cbClose, ivIcon, tvHeading, tvMessage);
    }
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers that catch it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
