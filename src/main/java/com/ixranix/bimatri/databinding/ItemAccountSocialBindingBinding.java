/*
 * Binds a social-account row built on a ConstraintLayout, with a connect button, a divider, an
 * icon and two text views. Both inflate overloads end in bind. bind looks up all five children in
 * a fixed order and constructs the holder only after every one is found. The holder exposes the
 * views as final fields, and getRoot returns the ConstraintLayout for the caller to place in a
 * list or container.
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
import com.ixranix.bimatri.R;

public final class ItemAccountSocialBindingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnConnect;

  @NonNull
  public final View divider15;

  @NonNull
  public final AppCompatImageView ivSocialBinding;

  @NonNull
  public final CustomTextView tvSocialBindingTitle;

  @NonNull
  public final CustomTextView tvSocialEmail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * resolved view.
   */
  private ItemAccountSocialBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnConnect, @NonNull View divider15,
      @NonNull AppCompatImageView ivSocialBinding, @NonNull CustomTextView tvSocialBindingTitle,
      @NonNull CustomTextView tvSocialEmail) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.divider15 = divider15;
    this.ivSocialBinding = ivSocialBinding;
    this.tvSocialBindingTitle = tvSocialBindingTitle;
    this.tvSocialEmail = tvSocialEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSocialBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSocialBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is fixed to false so the inflater returns the inflated root, not the parent it
    // would return when attaching, and bind always gets the row itself.
    View root = inflater.inflate(R.layout.item_account_social_binding, parent, false);
    if (attachToRoot) {
      // A null parent with attachToRoot true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSocialBindingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnConnect;
      // Lookups run in the order btnConnect, divider15, ivSocialBinding, tvSocialBindingTitle,
      // tvSocialEmail, and the first null one decides the error message.
      CustomButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.ivSocialBinding;
      AppCompatImageView ivSocialBinding = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialBinding == null) {
        break missingId;
      }

      id = R.id.tvSocialBindingTitle;
      CustomTextView tvSocialBindingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialBindingTitle == null) {
        break missingId;
      }

      id = R.id.tvSocialEmail;
      CustomTextView tvSocialEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialEmail == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new ItemAccountSocialBindingBinding((ConstraintLayout) rootView, btnConnect, divider15,
          ivSocialBinding, tvSocialBindingTitle, tvSocialEmail);
    }
    // For example, if only tvSocialEmail is absent, the four earlier lookups pass and the message
    // names tvSocialEmail's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
