/*
 * Binds the benefit_template layout to typed fields for its ConstraintLayout root, one
 * RecyclerView and one CustomTextView. Inflating always goes through bind, which finds both
 * children by id and then either builds the binding or throws with the name of the id it could not
 * find.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class BenefitTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBenefit;

  @NonNull
  public final CustomTextView tvSimOrderTitle;

  private BenefitTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBenefit, @NonNull CustomTextView tvSimOrderTitle) {
    this.rootView = rootView;
    this.rvBenefit = rvBenefit;
    this.tvSimOrderTitle = tvSimOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so when attachToParent is set the
    // root is added exactly once, by addView.
    View root = inflater.inflate(R.layout.benefit_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvBenefit;
      RecyclerView rvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefit == null) {
        break missingId;
      }

      id = R.id.tvSimOrderTitle;
      CustomTextView tvSimOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimOrderTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose top view is not a ConstraintLayout
      // therefore fails here with a ClassCastException, not with the missing-view exception.
      return new BenefitTemplateBinding((ConstraintLayout) rootView, rvBenefit, tvSimOrderTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
