/*
 * Binds the system-requirement template layout into one holder of final fields: a ConstraintLayout
 * root with a divider view, an image, a RecyclerView and a title. Both inflate overloads end in
 * bind, which finds every child by ID and either returns a full binding or throws, naming the
 * first one absent. The RecyclerView is exposed as is, with no adapter or layout manager set here.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemSystemRequirementTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, since bind only checks that it is present.
   */
  @NonNull
  public final View divider27;

  @NonNull
  public final AppCompatImageView ivSReq;

  @NonNull
  public final RecyclerView rvSReq;

  @NonNull
  public final CustomTextView tvSRTitle;

  private ItemSystemRequirementTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider27, @NonNull AppCompatImageView ivSReq, @NonNull RecyclerView rvSReq,
      @NonNull CustomTextView tvSRTitle) {
    this.rootView = rootView;
    this.divider27 = divider27;
    this.ivSReq = ivSReq;
    this.rvSReq = rvSReq;
    this.tvSRTitle = tvSRTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemRequirementTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses neither a parent nor attaching, so the returned root has no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemRequirementTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params from parent; adding it
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_requirement_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemRequirementTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider27, ivSReq, rvSReq, tvSRTitle, and id always holds the
    // current one, so the error names the first missing view in that order.
    missingId: {
      id = R.id.divider27;
      View divider27 = ViewBindings.findChildViewById(rootView, id);
      if (divider27 == null) {
        break missingId;
      }

      id = R.id.ivSReq;
      AppCompatImageView ivSReq = ViewBindings.findChildViewById(rootView, id);
      if (ivSReq == null) {
        break missingId;
      }

      id = R.id.rvSReq;
      RecyclerView rvSReq = ViewBindings.findChildViewById(rootView, id);
      if (rvSReq == null) {
        break missingId;
      }

      id = R.id.tvSRTitle;
      CustomTextView tvSRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSRTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after all four lookups succeed, so a
      // root of the wrong type throws ClassCastException rather than the missing-view error.
      return new ItemSystemRequirementTemplateBinding((ConstraintLayout) rootView, divider27, ivSReq,
          rvSReq, tvSRTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
