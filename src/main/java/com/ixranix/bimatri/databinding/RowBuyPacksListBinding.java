/*
 * Binds the row_buy_packs_list layout, a single CustomListV2CardLayout root with no child lookups.
 * inflate creates the view detached and optionally adds it to parent. bind then rejects a null
 * view with a NullPointerException naming "rootView" and casts it, and the constructor stores the
 * same object in rootView and clclPacks.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomListV2CardLayout;
import com.ixranix.bimatri.R;

public final class RowBuyPacksListBinding implements ViewBinding {
  @NonNull
  public final CustomListV2CardLayout rootView;

  @NonNull
  public final CustomListV2CardLayout clclPacks;

  private RowBuyPacksListBinding(@NonNull CustomListV2CardLayout rootView,
      @NonNull CustomListV2CardLayout clclPacks) {
    this.rootView = rootView;
    this.clclPacks = clclPacks;
  }

  @Override
  @NonNull
  public CustomListV2CardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyPacksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBuyPacksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_buy_packs_list, parent, false);
    // Only reached when attachToParent is true. A null parent here throws NullPointerException, so
    // callers asking for attachment must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyPacksListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomListV2CardLayout clclPacks = (CustomListV2CardLayout) rootView;

    return new RowBuyPacksListBinding((CustomListV2CardLayout) rootView, clclPacks);
  }
}
