/*
 * View binding for the dialog_topview layout, whose root is a SnackbarLayout with no children
 * bound by id. bind only checks for null and casts the root, so the binding just wraps the
 * inflated view.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.R;
import com.selvifen.controls.topsnackbar.TopSnackbar.SnackbarLayout;

public final class DialogTopviewBinding implements ViewBinding {
  @NonNull
  public final SnackbarLayout rootView;

  public DialogTopviewBinding(@NonNull SnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only if asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopviewBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the lookups other bindings use, which would otherwise
    // report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SnackbarLayout throws ClassCastException here.
    return new DialogTopviewBinding((SnackbarLayout) rootView);
  }
}
