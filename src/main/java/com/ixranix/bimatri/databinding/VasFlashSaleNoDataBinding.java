/*
 * Binds the vas_flash_sale_no_data layout, a LinearLayout root holding a reload button and an
 * error text view. The inflate overloads inflate the layout and hand the root to bind, which finds
 * both children by ID and throws if either is missing. Callers keep the returned instance and
 * reach the views through its final fields.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class VasFlashSaleNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnVasReload;

  @NonNull
  public final CustomTextView tvVasError;

  private VasFlashSaleNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnVasReload, @NonNull CustomTextView tvVasError) {
    this.rootView = rootView;
    this.btnVasReload = btnVasReload;
    this.tvVasError = tvVasError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasFlashSaleNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasFlashSaleNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned root is the layout's own LinearLayout. Attachment,
    // when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.vas_flash_sale_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasFlashSaleNoDataBinding bind(@NonNull View rootView) {
    int id;
    // btnVasReload is checked before tvVasError, so when both are missing the exception names
    // btnVasReload's ID.
    missingId: {
      id = R.id.btnVasReload;
      CustomMaterialButton btnVasReload = ViewBindings.findChildViewById(rootView, id);
      if (btnVasReload == null) {
        break missingId;
      }

      id = R.id.tvVasError;
      CustomTextView tvVasError = ViewBindings.findChildViewById(rootView, id);
      if (tvVasError == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new VasFlashSaleNoDataBinding((LinearLayout) rootView, btnVasReload, tvVasError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
