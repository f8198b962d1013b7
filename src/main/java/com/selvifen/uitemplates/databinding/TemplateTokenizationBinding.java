/*
 * Binds the template_tokenization layout, rooted in a ConstraintLayout, to typed fields for a
 * divider, a DCRecyclerView and two text views. inflate creates the tree and passes it to bind.
 * bind requires all four children in field order and returns an immutable holder, or throws naming
 * the first one absent.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.uitemplates.R;

/**
 * Fields are final and set only by the private constructor, so a holder keeps the views bind
 * found.
 */
public final class TemplateTokenizationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider13;

  @NonNull
  public final DCRecyclerView rvPaymentMethod;

  @NonNull
  public final CustomTextView tvSeeDetail;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * tvSeeDetail and tvTitle share a type, so swapping them here or in bind would compile and
   * silently exchange the fields.
   */
  private TemplateTokenizationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider13,
      @NonNull DCRecyclerView rvPaymentMethod, @NonNull CustomTextView tvSeeDetail,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.divider13 = divider13;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTokenizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTokenizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is this layout's root; parent only
    // gives layout params.
    View root = inflater.inflate(R.layout.template_tokenization, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTokenizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is divider13, rvPaymentMethod, tvSeeDetail, tvTitle. If rvPaymentMethod and tvTitle
    // are both missing, id is R.id.rvPaymentMethod at the break.
    missingId: {
      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.rvPaymentMethod;
      DCRecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvSeeDetail;
      CustomTextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout with another root type throws
      // ClassCastException here.
      return new TemplateTokenizationBinding((ConstraintLayout) rootView, divider13,
          rvPaymentMethod, tvSeeDetail, tvTitle);
    }
    // getResourceName turns the failing int id into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
