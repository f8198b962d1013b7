/*
 * Holds the view of the row_buy_packs_list_kios layout, whose CustomListV3CardLayout root is the
 * one view the class exposes, under both rootView and clclPacks. Every path reaches bind: the
 * single-argument inflate with a null parent and no attach, or the full inflate after optional
 * attachment. bind does no child search, only a null check and a cast.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomListV3CardLayout;
import com.ixranix.bimatri.R;

public final class RowBuyPacksListKiosBinding implements ViewBinding {
  @NonNull
  public final CustomListV3CardLayout rootView;

  @NonNull
  public final CustomListV3CardLayout clclPacks;

  private RowBuyPacksListKiosBinding(@NonNull CustomListV3CardLayout rootView,
      @NonNull CustomListV3CardLayout clclPacks) {
    this.rootView = rootView;
    this.clclPacks = clclPacks;
  }

  @Override
  @NonNull
  public CustomListV3CardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyPacksListKiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBuyPacksListKiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_buy_packs_list_kios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyPacksListKiosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomListV3CardLayout clclPacks = (CustomListV3CardLayout) rootView;

    // The second cast repeats the first on the same reference, so both fields always point to one
    // view.
    return new RowBuyPacksListKiosBinding((CustomListV3CardLayout) rootView, clclPacks);
  }
}
