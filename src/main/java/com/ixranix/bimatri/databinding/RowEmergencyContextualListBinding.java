/*
 * Maps the six child views of the row_emergency_contextual_list layout onto fields under a
 * LinearLayout root. Inflation always goes through bind, which checks the IDs one by one in
 * declaration order and builds the binding only if all six resolve. If any is missing, bind throws
 * a NullPointerException naming the first absent ID.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the row_emergency_contextual_list layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class RowEmergencyContextualListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the LinearLayout type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPeriod;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CustomTextView tvPackageOne;

  @NonNull
  public final CustomTextView tvPayLaterValue;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvServiceValue;

  /**
   * Only bind calls this, so each argument has already been checked against null.
   */
  private RowEmergencyContextualListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPeriod, @NonNull ConstraintLayout constraintLayout4,
      @NonNull CustomTextView tvPackageOne, @NonNull CustomTextView tvPayLaterValue,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvServiceValue) {
    this.rootView = rootView;
    this.clPeriod = clPeriod;
    this.constraintLayout4 = constraintLayout4;
    this.tvPackageOne = tvPackageOne;
    this.tvPayLaterValue = tvPayLaterValue;
    this.tvPrice = tvPrice;
    this.tvServiceValue = tvServiceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmergencyContextualListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the row comes back detached and its root layout attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmergencyContextualListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can create layout params for the root; the false flag keeps
    // LayoutInflater from adding the view.
    View root = inflater.inflate(R.layout.row_emergency_contextual_list, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmergencyContextualListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.clPeriod;
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // matches.
      ConstraintLayout clPeriod = ViewBindings.findChildViewById(rootView, id);
      if (clPeriod == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.tvPackageOne;
      CustomTextView tvPackageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOne == null) {
        break missingId;
      }

      id = R.id.tvPayLaterValue;
      CustomTextView tvPayLaterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLaterValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceValue;
      CustomTextView tvServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceValue == null) {
        break missingId;
      }

      // The unchecked cast fails with a ClassCastException if the root is not a LinearLayout.
      return new RowEmergencyContextualListBinding((LinearLayout) rootView, clPeriod, constraintLayout4, tvPackageOne, tvPayLaterValue, tvPrice, tvServiceValue);
    }
    // Reached only through a break. For example, with clPeriod present and constraintLayout4
    // absent, id still holds R.id.constraintLayout4, so the message ends with that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
