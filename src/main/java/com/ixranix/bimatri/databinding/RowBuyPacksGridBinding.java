/*
 * Gives typed access to the row_buy_packs_grid layout, whose root view is a CustomGridCardV2Layout
 * with no child views to bind. Both inflate overloads funnel into bind, which null-checks and
 * casts the root and stores it as both rootView and cclPacks.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomGridCardV2Layout;
import com.ixranix.bimatri.R;

public final class RowBuyPacksGridBinding implements ViewBinding {
  @NonNull
  public final CustomGridCardV2Layout rootView;

  @NonNull
  public final CustomGridCardV2Layout cclPacks;

  private RowBuyPacksGridBinding(@NonNull CustomGridCardV2Layout rootView,
      @NonNull CustomGridCardV2Layout cclPacks) {
    this.rootView = rootView;
    this.cclPacks = cclPacks;
  }

  @Override
  @NonNull
  public CustomGridCardV2Layout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyPacksGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBuyPacksGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The false argument keeps the view detached
    // so the addView below decides attachment, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_buy_packs_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyPacksGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomGridCardV2Layout cclPacks = (CustomGridCardV2Layout) rootView;

    return new RowBuyPacksGridBinding((CustomGridCardV2Layout) rootView, cclPacks);
  }
}
