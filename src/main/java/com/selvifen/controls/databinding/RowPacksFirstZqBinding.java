/*
 * Wraps the root of the inflated row_packs_first_zq layout so that callers reach it through the
 * ViewBinding interface.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.R;

/**
 * Binding for the row_packs_first_zq layout, which has no views with IDs: only the root is exposed.
 */
public final class RowPacksFirstZqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowPacksFirstZqBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the XML root are not applied and the view is
   * left unattached.
   */
  @NonNull
  public static RowPacksFirstZqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPacksFirstZqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the addView below does the attaching; the parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.row_packs_first_zq, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPacksFirstZqBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a LinearLayout.
    return new RowPacksFirstZqBinding((LinearLayout) rootView);
  }
}
