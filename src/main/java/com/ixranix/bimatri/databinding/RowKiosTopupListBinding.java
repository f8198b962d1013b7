/*
 * Binds the row_kios_topup_list layout, whose only exposed view is its root
 * CustomTopupDenomLayout. It exposes that root under two fields, rootView and ctdlKiosTopUp, which
 * hold the same object. Unlike the other row bindings, bind performs no child lookups and fails
 * only on a null or wrongly typed root.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomTopupDenomLayout;
import com.ixranix.bimatri.R;

public final class RowKiosTopupListBinding implements ViewBinding {
  @NonNull
  public final CustomTopupDenomLayout rootView;

  @NonNull
  public final CustomTopupDenomLayout ctdlKiosTopUp;

  private RowKiosTopupListBinding(@NonNull CustomTopupDenomLayout rootView,
      @NonNull CustomTopupDenomLayout ctdlKiosTopUp) {
    this.rootView = rootView;
    this.ctdlKiosTopUp = ctdlKiosTopUp;
  }

  @Override
  @NonNull
  public CustomTopupDenomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKiosTopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKiosTopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_kios_topup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKiosTopupListBinding bind(@NonNull View rootView) {
    // Explicit guard: a null argument throws NullPointerException with the message "rootView"
    // instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view itself, so no lookup is done; a root of any other type throws
    // ClassCastException here.
    CustomTopupDenomLayout ctdlKiosTopUp = (CustomTopupDenomLayout) rootView;

    return new RowKiosTopupListBinding((CustomTopupDenomLayout) rootView, ctdlKiosTopUp);
  }
}
