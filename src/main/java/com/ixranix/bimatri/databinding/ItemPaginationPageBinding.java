/*
 * Binds item_pagination_page, a ConstraintLayout holding one text view, pageNumberText. inflate
 * creates the layout and bind looks that view up. bind returns the binding, or throws a
 * NullPointerException with the view's resource name when it is absent.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemPaginationPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView pageNumberText;

  private ItemPaginationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView pageNumberText) {
    this.rootView = rootView;
    this.pageNumberText = pageNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaginationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaginationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the page layout's own root. With
    // attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.item_pagination_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaginationPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure always leaves id as pageNumberText, so the message names
      // that view.
      id = R.id.pageNumberText;
      CustomTextView pageNumberText = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup has
      // succeeded.
      return new ItemPaginationPageBinding((ConstraintLayout) rootView, pageNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
