/*
 * Wraps a layout whose root FrameLayout is the only bound view, exposed both as rootView and as
 * frameLayout. bind performs no child lookups, so the only failures are a null view or a root that
 * is not a FrameLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixranix.bimatri.R;

public final class KiosAlertTemplateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private KiosAlertTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiosAlertTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiosAlertTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by addView when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.kios_alert_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KiosAlertTemplateBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, there is no id to report, so a null root is rejected by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameLayout is the root itself, so both fields refer to one object; another root type throws
    // ClassCastException here.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new KiosAlertTemplateBinding((FrameLayout) rootView, frameLayout);
  }
}
