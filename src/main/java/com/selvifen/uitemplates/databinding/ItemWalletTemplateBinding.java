/*
 * Builds a binding for R.layout.item_wallet_template that exposes only its ConstraintLayout root,
 * because no child views are looked up. The two inflate overloads build the view tree and hand it
 * to bind, which rejects null and casts the view; getRoot returns that same root.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvifen.uitemplates.R;

public final class ItemWalletTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemWalletTemplateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view is attached by the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTemplateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ItemWalletTemplateBinding((ConstraintLayout) rootView);
  }
}
