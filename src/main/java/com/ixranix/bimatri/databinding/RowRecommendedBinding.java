/*
 * Binds the row_recommended layout, whose root is a CustomGridCardLayout. bind needs no child
 * lookups: it checks for null, casts the root, and stores it in both rootView and constraintGrid.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomGridCardLayout;
import com.ixranix.bimatri.R;

public final class RowRecommendedBinding implements ViewBinding {
  @NonNull
  public final CustomGridCardLayout rootView;

  /**
   * The same object as rootView. bind passes the one cast root for both fields.
   */
  @NonNull
  public final CustomGridCardLayout constraintGrid;

  private RowRecommendedBinding(@NonNull CustomGridCardLayout rootView,
      @NonNull CustomGridCardLayout constraintGrid) {
    this.rootView = rootView;
    this.constraintGrid = constraintGrid;
  }

  @Override
  @NonNull
  public CustomGridCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecommendedBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CustomGridCardLayout. There is no child
    // search, so this is the only type check.
    CustomGridCardLayout constraintGrid = (CustomGridCardLayout) rootView;

    return new RowRecommendedBinding((CustomGridCardLayout) rootView, constraintGrid);
  }
}
