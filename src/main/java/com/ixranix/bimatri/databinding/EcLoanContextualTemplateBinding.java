/*
 * Binds the ec_loan_contextual_template layout to typed fields. inflate inflates the layout
 * without attaching it, adds it to the parent only when asked, then hands the root to bind. bind
 * looks up each child by id and builds the binding only when every one is found. The nested row
 * gets its own binding from RowEmergencyContextualListBinding.bind, so its children are reached
 * through ecServiceView. A missing id ends in a NullPointerException that names the resource.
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

public final class EcLoanContextualTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RowEmergencyContextualListBinding ecServiceView;

  @NonNull
  public final CustomTextView tvEcTitle;

  private EcLoanContextualTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowEmergencyContextualListBinding ecServiceView,
      @NonNull CustomTextView tvEcTitle) {
    this.rootView = rootView;
    this.ecServiceView = ecServiceView;
    this.tvEcTitle = tvEcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcLoanContextualTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcLoanContextualTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs, while parent still supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ec_loan_contextual_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcLoanContextualTemplateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one.
    int id;
    // A labelled block lets each failed lookup jump straight to the shared error path below
    // instead of repeating the throw.
    missingId: {
      View ecServiceView;
      id = R.id.ecServiceView;
      ecServiceView = ViewBindings.findChildViewById(rootView, id);
      if (ecServiceView == null) {
        break missingId;
      }
      RowEmergencyContextualListBinding binding_ecServiceView = RowEmergencyContextualListBinding.bind(ecServiceView);

      id = R.id.tvEcTitle;
      CustomTextView tvEcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEcTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here after both lookups have succeeded.
      return new EcLoanContextualTemplateBinding((ConstraintLayout) rootView, binding_ecServiceView,
          tvEcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
