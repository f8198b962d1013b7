/*
 * Holds typed references to the views of the control_reciepient_widget layout: a ConstraintLayout
 * root with a mobile-number input, an error text, a phonebook icon, a number list and a recipient
 * label. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id and either returns a binding whose final fields stay fixed for its
 * lifetime, or throws naming the first absent id. The binding keeps no other state, so callers
 * read the public fields directly once they have an instance.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ControlReciepientWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final CustomTextInputLayout ctMobile;

  @NonNull
  public final CustomTextView errorView;

  @NonNull
  public final CustomTextInputEditText etMobile;

  @NonNull
  public final AppCompatImageView ivPhonebook;

  @NonNull
  public final LinearLayout llNumList;

  @NonNull
  public final CustomTextView tvRecipient;

  private ControlReciepientWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBalance, @NonNull CustomTextInputLayout ctMobile,
      @NonNull CustomTextView errorView, @NonNull CustomTextInputEditText etMobile,
      @NonNull AppCompatImageView ivPhonebook, @NonNull LinearLayout llNumList,
      @NonNull CustomTextView tvRecipient) {
    this.rootView = rootView;
    this.clBalance = clBalance;
    this.ctMobile = ctMobile;
    this.errorView = errorView;
    this.etMobile = etMobile;
    this.ivPhonebook = ivPhonebook;
    this.llNumList = llNumList;
    this.tvRecipient = tvRecipient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlReciepientWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlReciepientWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent, while parent still supplies layout params. When attachToParent is true, the root is
    // added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.control_reciepient_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlReciepientWidgetBinding bind(@NonNull View rootView) {
    // findChildViewById searches only beneath rootView, so the root's own view is obtained by a
    // cast. A root that is not a ConstraintLayout throws ClassCastException here, before any
    // lookup.
    ConstraintLayout clBalance = (ConstraintLayout) rootView;

    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to it. For
    // example, if etMobile is absent, ctMobile and errorView succeed, id is R.id.etMobile, and the
    // exception names that id.
    missingId: {
      id = R.id.ctMobile;
      CustomTextInputLayout ctMobile = ViewBindings.findChildViewById(rootView, id);
      if (ctMobile == null) {
        break missingId;
      }

      id = R.id.errorView;
      CustomTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etMobile;
      CustomTextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ivPhonebook;
      AppCompatImageView ivPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (ivPhonebook == null) {
        break missingId;
      }

      id = R.id.llNumList;
      LinearLayout llNumList = ViewBindings.findChildViewById(rootView, id);
      if (llNumList == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      CustomTextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      return new ControlReciepientWidgetBinding((ConstraintLayout) rootView, clBalance, ctMobile,
          errorView, etMobile, ivPhonebook, llNumList, tvRecipient);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
