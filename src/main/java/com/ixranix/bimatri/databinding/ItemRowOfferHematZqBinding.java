/*
 * Binds the compact offer row, which holds a grid of packs and a nested row layout bound through
 * RowPacksFirstZqBinding. bind finds cclPacks and then the ivPacks container, wraps the container
 * in its own binding, and returns both with the FrameLayout root.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomGridCardV2Layout;
import com.selvifen.controls.databinding.RowPacksFirstZqBinding;
import com.ixranix.bimatri.R;

public final class ItemRowOfferHematZqBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomGridCardV2Layout cclPacks;

  /**
   * Holds a binding for the nested layout found under the ivPacks id, not a view itself; its views
   * are reached through that binding's fields.
   */
  @NonNull
  public final RowPacksFirstZqBinding ivPacks;

  private ItemRowOfferHematZqBinding(@NonNull FrameLayout rootView,
      @NonNull CustomGridCardV2Layout cclPacks, @NonNull RowPacksFirstZqBinding ivPacks) {
    this.rootView = rootView;
    this.cclPacks = cclPacks;
    this.ivPacks = ivPacks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowOfferHematZqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowOfferHematZqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView below is the only attach step and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_row_offer_hemat_zq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowOfferHematZqBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.cclPacks;
      CustomGridCardV2Layout cclPacks = ViewBindings.findChildViewById(rootView, id);
      if (cclPacks == null) {
        break missingId;
      }

      id = R.id.ivPacks;
      // Fetched as a plain View; the nested binding resolves its children, and it runs only once
      // this view is known to be present.
      View ivPacks = ViewBindings.findChildViewById(rootView, id);
      if (ivPacks == null) {
        break missingId;
      }
      RowPacksFirstZqBinding binding_ivPacks = RowPacksFirstZqBinding.bind(ivPacks);

      return new ItemRowOfferHematZqBinding((FrameLayout) rootView, cclPacks, binding_ivPacks);
    }
    // Reached when cclPacks or ivPacks is absent, with id naming which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
