/*
 * Wraps the row_buy_packs_grid_platinum layout, whose root is a CustomGridCardV4Layout and the
 * only view kept. The one-argument inflate passes a null parent and no attachment. The
 * three-argument form inflates detached, adds to parent on request, then calls bind, which stores
 * the cast root in both rootView and cclPacks.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomGridCardV4Layout;
import com.ixranix.bimatri.R;

public final class RowBuyPacksGridPlatinumBinding implements ViewBinding {
  @NonNull
  public final CustomGridCardV4Layout rootView;

  @NonNull
  public final CustomGridCardV4Layout cclPacks;

  private RowBuyPacksGridPlatinumBinding(@NonNull CustomGridCardV4Layout rootView,
      @NonNull CustomGridCardV4Layout cclPacks) {
    this.rootView = rootView;
    this.cclPacks = cclPacks;
  }

  @Override
  @NonNull
  public CustomGridCardV4Layout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyPacksGridPlatinumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBuyPacksGridPlatinumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_buy_packs_grid_platinum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyPacksGridPlatinumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException, so the layout's root
    // element must stay a CustomGridCardV4Layout.
    CustomGridCardV4Layout cclPacks = (CustomGridCardV4Layout) rootView;

    return new RowBuyPacksGridPlatinumBinding((CustomGridCardV4Layout) rootView, cclPacks);
  }
}
