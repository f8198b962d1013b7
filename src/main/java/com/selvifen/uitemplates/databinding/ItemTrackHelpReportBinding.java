/*
 * Wraps an inflated item_track_help_report layout whose root is a LinearLayout and exposes only
 * that root. inflate builds the view tree and hands it to bind, which checks it, casts it and
 * stores it in the single field.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.uitemplates.R;

/**
 * Binding for the item_track_help_report layout, which has no views with IDs: only the root is exposed.
 */
public final class ItemTrackHelpReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTrackHelpReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackHelpReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackHelpReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; the parent only lends layout params.
    View root = inflater.inflate(R.layout.item_track_help_report, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackHelpReportBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check turns a null into an exception that
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ItemTrackHelpReportBinding((LinearLayout) rootView);
  }
}
