/*
 * Wraps one inflated row_bima_amount_list layout so callers reach its MaterialCardView root and
 * its price CustomTextView through final fields. Both inflate overloads end in bind, which casts
 * the root, finds the single required child and builds the instance. A missing child stops
 * construction with an exception, so a returned binding always has its price view found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RowBimaAmountListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView, since bind casts the one root view to fill both fields.
   */
  @NonNull
  public final MaterialCardView cvRowBima;

  @NonNull
  public final CustomTextView tvPrice;

  private RowBimaAmountListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvRowBima, @NonNull CustomTextView tvPrice) {
    this.rootView = rootView;
    this.cvRowBima = cvRowBima;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBimaAmountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBimaAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps the row detached until the
    // addView below, which runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_bima_amount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBimaAmountListBinding bind(@NonNull View rootView) {
    MaterialCardView cvRowBima = (MaterialCardView) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new RowBimaAmountListBinding((MaterialCardView) rootView, cvRowBima, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
