/*
 * Binds the shimmer_impoin_vouchers layout: two card views and five plain views under a
 * ConstraintLayout root. The inflate overloads build the view tree and call bind, which can also
 * take a root inflated elsewhere. bind searches the seven children in a fixed order and stops at
 * the first one missing. On success it passes all of them with the root to the constructor.
 * Callers therefore get either a fully populated binding or a NullPointerException naming the
 * absent view.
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

import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ShimmerImpoinVouchersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvAllVoucher;

  @NonNull
  public final MaterialCardView cvVoucher;

  /**
   * view3, view30, view35, view4 and view5 are typed as plain View, so any view class with the
   * matching id satisfies bind.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view30;

  @NonNull
  public final View view35;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * The constructor stores its arguments without checks. bind is the path that guarantees they are
   * non-null, and its argument order must match this parameter list.
   */
  public ShimmerImpoinVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvAllVoucher, @NonNull MaterialCardView cvVoucher,
      @NonNull View view3, @NonNull View view30, @NonNull View view35, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.cvAllVoucher = cvAllVoucher;
    this.cvVoucher = cvVoucher;
    this.view3 = view3;
    this.view30 = view30;
    this.view35 = view35;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerImpoinVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but does not attach the view. attachToParent
   * decides the later addView, and a true value needs a non-null parent.
   */
  @NonNull
  public static ShimmerImpoinVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_impoin_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerImpoinVouchersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so breaking out leaves the failing id. For example,
      // if cvAllVoucher is found but cvVoucher is not, the remaining five views are never searched
      // and the message names cvVoucher.
      id = R.id.cvAllVoucher;
      MaterialCardView cvAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvAllVoucher == null) {
        break missingId;
      }

      id = R.id.cvVoucher;
      MaterialCardView cvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvVoucher == null) {
        break missingId;
      }

      // The five View lookups need no narrower type. Only a missing id, or a root that is not a
      // ViewGroup, makes them return null.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view35;
      View view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all seven children were
      // found.
      return new ShimmerImpoinVouchersBinding((ConstraintLayout) rootView, cvAllVoucher, cvVoucher,
          view3, view30, view35, view4, view5);
    }
    // id holds whichever lookup failed first, and its resource name becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
