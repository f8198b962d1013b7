/*
 * Keeps typed references to the views of the fragment_account_binding layout, so callers avoid
 * repeated id lookups. A caller gets an instance from one of the inflate overloads, which build
 * the view tree and pass it to bind. A caller that already has the tree can call bind directly.
 * bind finds fourteen child views by id and hands them, with the root, to the private constructor.
 * Every field is final and set once, so an instance always refers to the one view tree it was
 * bound from.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomTimerToastView;
import com.selvifen.controls.CustomToastView;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

@SuppressWarnings("unused")
public final class FragmentAccountBindingBinding implements ViewBinding {
  /**
   * The root of the inflated layout and the same object getRoot returns; bind casts the root to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomToastView bindingToastView;

  @NonNull
  public final CustomMaterialButton btnSwitchCount;

  @NonNull
  public final ConstraintLayout clTelcoSwitch;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final AppCompatImageView ivSocialBinding;

  @NonNull
  public final RecyclerView rvAccountBinding;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTimerToastView timeErrorView;

  @NonNull
  public final CustomTextView tvHeaderAccount;

  @NonNull
  public final CustomTextView tvSocialBindingTitle;

  @NonNull
  public final CustomTextView tvSocialEmail;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentAccountBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToastView bindingToastView, @NonNull CustomMaterialButton btnSwitchCount,
      @NonNull ConstraintLayout clTelcoSwitch, @NonNull ConstraintLayout constraintLayout18,
      @NonNull CustomToastView customToastView, @NonNull CustomToastView errorView,
      @NonNull LoginButton fbLoginButton, @NonNull AppCompatImageView ivSocialBinding,
      @NonNull RecyclerView rvAccountBinding, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTimerToastView timeErrorView, @NonNull CustomTextView tvHeaderAccount,
      @NonNull CustomTextView tvSocialBindingTitle, @NonNull CustomTextView tvSocialEmail) {
    this.rootView = rootView;
    this.bindingToastView = bindingToastView;
    this.btnSwitchCount = btnSwitchCount;
    this.clTelcoSwitch = clTelcoSwitch;
    this.constraintLayout18 = constraintLayout18;
    this.customToastView = customToastView;
    this.errorView = errorView;
    this.fbLoginButton = fbLoginButton;
    this.ivSocialBinding = ivSocialBinding;
    this.rvAccountBinding = rvAccountBinding;
    this.shimmerView = shimmerView;
    this.timeErrorView = timeErrorView;
    this.tvHeaderAccount = tvHeaderAccount;
    this.tvSocialBindingTitle = tvSocialBindingTitle;
    this.tvSocialEmail = tvSocialEmail;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived LayoutParams and is not attached; the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from the root's
    // layout attributes without attaching it, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.fragment_account_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBindingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.bindingToastView;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // assigning the result to a typed local casts it, so a view of another type under this id
      // throws ClassCastException.
      CustomToastView bindingToastView = ViewBindings.findChildViewById(rootView, id);
      if (bindingToastView == null) {
        break missingId;
      }

      id = R.id.btnSwitchCount;
      CustomMaterialButton btnSwitchCount = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCount == null) {
        break missingId;
      }

      id = R.id.clTelcoSwitch;
      ConstraintLayout clTelcoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clTelcoSwitch == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.errorView;
      CustomToastView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fbLoginButton;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.ivSocialBinding;
      AppCompatImageView ivSocialBinding = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialBinding == null) {
        break missingId;
      }

      id = R.id.rvAccountBinding;
      RecyclerView rvAccountBinding = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountBinding == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.timeErrorView;
      CustomTimerToastView timeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (timeErrorView == null) {
        break missingId;
      }

      id = R.id.tvHeaderAccount;
      CustomTextView tvHeaderAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAccount == null) {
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

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout, even when every child lookup succeeded.
      return new FragmentAccountBindingBinding((ConstraintLayout) rootView, bindingToastView,
          btnSwitchCount, clTelcoSwitch, constraintLayout18, customToastView, errorView,
          fbLoginButton, ivSocialBinding, rvAccountBinding, shimmerView, timeErrorView,
          tvHeaderAccount, tvSocialBindingTitle, tvSocialEmail);
    }
    // Example: if all lookups before tvSocialEmail succeed and it is absent, id equals
    // R.id.tvSocialEmail and the message ends with its full package:id/tvSocialEmail name; later
    // views are never checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
