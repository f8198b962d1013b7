/*
 * Exposes the LinearLayout root of the shimmer_active_telco_voucher_list layout through
 * ViewBinding. inflate builds the layout and hands its root to bind, which wraps it after a null
 * check and a cast.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixranix.bimatri.R;

/**
 * Binding for the shimmer_active_telco_voucher_list layout, which has no views with IDs: only the root is exposed.
 */
public final class ShimmerActiveTelcoVoucherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so inflate and bind are the only ways to get an instance.
   */
  private ShimmerActiveTelcoVoucherListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerActiveTelcoVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerActiveTelcoVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root rather than the parent; the parent
    // only supplies layout params until the view is added below.
    View root = inflater.inflate(R.layout.shimmer_active_telco_voucher_list, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerActiveTelcoVoucherListBinding bind(@NonNull View rootView) {
    // Rejects null up front with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ShimmerActiveTelcoVoucherListBinding((LinearLayout) rootView);
  }
}
