/*
 * Binds the five views of the template_rukun_warga layout to typed final fields. Callers either
 * inflate the layout through one of the two inflate overloads, which then call bind, or pass an
 * already inflated root to bind directly. bind requires every child id to be present and fails on
 * the first one it cannot find.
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
import com.selvifen.controls.DCRecyclerView;
import com.ixranix.bimatri.R;

public final class TemplateRukunWargaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConstraint;

  @NonNull
  public final View divider26;

  @NonNull
  public final DCRecyclerView rvExclusive;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateRukunWargaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConstraint, @NonNull View divider26,
      @NonNull DCRecyclerView rvExclusive, @NonNull CustomTextView tvShowAll,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clConstraint = clConstraint;
    this.divider26 = divider26;
    this.rvExclusive = rvExclusive;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateRukunWargaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateRukunWargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned rather than the parent; the
    // parent only supplies LayoutParams, and any attaching is done separately just below.
    View root = inflater.inflate(R.layout.template_rukun_warga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateRukunWargaBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to that view's id; for example,
    // if rvExclusive is missing, the later lookups for tvShowAll and tvTitle are skipped.
    missingId: {
      id = R.id.clConstraint;
      ConstraintLayout clConstraint = ViewBindings.findChildViewById(rootView, id);
      if (clConstraint == null) {
        break missingId;
      }

      id = R.id.divider26;
      View divider26 = ViewBindings.findChildViewById(rootView, id);
      if (divider26 == null) {
        break missingId;
      }

      id = R.id.rvExclusive;
      DCRecyclerView rvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (rvExclusive == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or the cast throws even though all five
      // children were found.
      return new TemplateRukunWargaBinding((ConstraintLayout) rootView, clConstraint, divider26,
          rvExclusive, tvShowAll, tvTitle);
    }
    // Turns the numeric id left from the failed lookup into its resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
