/*
 * Binds the kios_option_template layout's barrier, alert, divider, RecyclerView and header text to
 * final fields. Both inflate methods route through bind, which checks the five ids in field order
 * and either returns a complete binding or throws a NullPointerException naming the first absent
 * id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class KiosOptionTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that sits at the outer edge of the views it references;
   * it is never drawn, but bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomToastView ctKiosAlert;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvKiosProductList;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  private KiosOptionTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CustomToastView ctKiosAlert, @NonNull View divider,
      @NonNull RecyclerView rvKiosProductList, @NonNull CustomTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ctKiosAlert = ctKiosAlert;
    this.divider = divider;
    this.rvKiosProductList = rvKiosProductList;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiosOptionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiosOptionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent; the addView
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kios_option_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KiosOptionTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // As soon as one lookup returns null, the break leaves id set to that view's id for the error
    // message; for example, a missing rvKiosProductList stops the scan before tvHeaderTitle is
    // looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ctKiosAlert;
      CustomToastView ctKiosAlert = ViewBindings.findChildViewById(rootView, id);
      if (ctKiosAlert == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvKiosProductList;
      RecyclerView rvKiosProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvKiosProductList == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view error.
      return new KiosOptionTemplateBinding((ConstraintLayout) rootView, barrier, ctKiosAlert,
          divider, rvKiosProductList, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
