/*
 * Gives typed access to three named children of the template_voucher_code layout: a button, an
 * edit field and a header text view. Unlike the other templates here, its root is a
 * ConstraintLayout, and both getRoot and bind use that type. inflate builds the tree and hands the
 * root to bind, which looks up each id in order and throws on the first one missing. The binding
 * never changes once built.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class TemplateVoucherCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnCopyCode;

  @NonNull
  public final CustomEditText etVoucherCode;

  @NonNull
  public final CustomTextView tvBestOfferHeaderTitle;

  /**
   * Private, so callers must go through bind, which ensures none of these views is null.
   */
  private TemplateVoucherCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnCopyCode, @NonNull CustomEditText etVoucherCode,
      @NonNull CustomTextView tvBestOfferHeaderTitle) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.etVoucherCode = etVoucherCode;
    this.tvBestOfferHeaderTitle = tvBestOfferHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root, sized with the parent's layout
    // params if a parent is given; a true attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.template_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVoucherCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failed lookup can be reported by name.
    int id;
    // If btnCopyCode is missing, id is R.id.btnCopyCode and the other two lookups are skipped; the
    // exception always names the earliest missing id in this order.
    missingId: {
      id = R.id.btnCopyCode;
      CustomButton btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.etVoucherCode;
      CustomEditText etVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (etVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvBestOfferHeaderTitle;
      CustomTextView tvBestOfferHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestOfferHeaderTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root is any
      // other view type.
      return new TemplateVoucherCodeBinding((ConstraintLayout) rootView, btnCopyCode, etVoucherCode,
          tvBestOfferHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
