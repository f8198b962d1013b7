/*
 * Binds the row_reload_balance_recommended layout, whose root is a CustomDenomsNewLayout. bind
 * looks up no children. It rejects a null root, casts the root, and stores that one view in both
 * rootView and constraintGrid.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomDenomsNewLayout;
import com.ixranix.bimatri.R;

public final class RowReloadBalanceRecommendedBinding implements ViewBinding {
  @NonNull
  public final CustomDenomsNewLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root twice.
   */
  @NonNull
  public final CustomDenomsNewLayout constraintGrid;

  private RowReloadBalanceRecommendedBinding(@NonNull CustomDenomsNewLayout rootView,
      @NonNull CustomDenomsNewLayout constraintGrid) {
    this.rootView = rootView;
    this.constraintGrid = constraintGrid;
  }

  @Override
  @NonNull
  public CustomDenomsNewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReloadBalanceRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReloadBalanceRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only LayoutParams here. The row is added to the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_reload_balance_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReloadBalanceRecommendedBinding bind(@NonNull View rootView) {
    // A null argument fails with a NullPointerException carrying the message "rootView" rather
    // than failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException. There are no child lookups, so nothing
    // else in bind can fail.
    CustomDenomsNewLayout constraintGrid = (CustomDenomsNewLayout) rootView;

    return new RowReloadBalanceRecommendedBinding((CustomDenomsNewLayout) rootView, constraintGrid);
  }
}
