/*
 * Holds typed references to one radio button and two text views in the addon_adapter_item_view
 * layout, plus its ConstraintLayout root. Callers either inflate a new row, which flows into bind,
 * or call bind on a row they already hold. bind looks up each child by id and either returns a
 * fully filled binding or throws, so every field is non-null after construction.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class AddonAdapterItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioBtn;

  @NonNull
  public final CustomTextView tvProductName;

  @NonNull
  public final CustomTextView tvProductPrice;

  public AddonAdapterItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioBtn, @NonNull CustomTextView tvProductName,
      @NonNull CustomTextView tvProductPrice) {
    this.rootView = rootView;
    this.radioBtn = radioBtn;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind gets the row's own root rather than the parent;
    // it is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.addon_adapter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonAdapterItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first child that was not found. For example, if radio_btn is present but
    // tv_product_name is absent, the lookup for tv_product_price never runs and the error names
    // tv_product_name.
    missingId: {
      id = R.id.radio_btn;
      // A view that exists under this id but is not an AppCompatRadioButton fails with a
      // ClassCastException at this assignment, not through the missing-id path.
      AppCompatRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      CustomTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      return new AddonAdapterItemViewBinding((ConstraintLayout) rootView, radioBtn, tvProductName,
          tvProductPrice);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
