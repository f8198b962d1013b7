/*
 * Binds the row_buy_game_enter_list layout, whose root is itself the only bound view, so the
 * binding holds that one BuyGamesEntertainmentListV2Layout under two field names. inflate builds
 * the view without attaching it, optionally adds it to parent, then hands it to bind. bind only
 * checks for null and casts; no child lookups take place, so no missing-view error can arise here.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.BuyGamesEntertainmentListV2Layout;
import com.ixranix.bimatri.R;

public final class RowBuyGameEnterListBinding implements ViewBinding {
  @NonNull
  public final BuyGamesEntertainmentListV2Layout rootView;

  @NonNull
  public final BuyGamesEntertainmentListV2Layout clclPacks;

  private RowBuyGameEnterListBinding(@NonNull BuyGamesEntertainmentListV2Layout rootView,
      @NonNull BuyGamesEntertainmentListV2Layout clclPacks) {
    this.rootView = rootView;
    this.clclPacks = clclPacks;
  }

  @Override
  @NonNull
  public BuyGamesEntertainmentListV2Layout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyGameEnterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBuyGameEnterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_buy_game_enter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyGameEnterListBinding bind(@NonNull View rootView) {
    // A null rootView fails here, before the cast, with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BuyGamesEntertainmentListV2Layout clclPacks = (BuyGamesEntertainmentListV2Layout) rootView;

    return new RowBuyGameEnterListBinding((BuyGamesEntertainmentListV2Layout) rootView, clclPacks);
  }
}
