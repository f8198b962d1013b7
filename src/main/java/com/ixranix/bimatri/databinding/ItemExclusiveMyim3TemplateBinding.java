/*
 * Binds the item_exclusive_myim3_template layout: a ConstraintLayout root with a nested
 * ConstraintLayout, a plain View, a DCRecyclerView, a CustomTabLayout and two CustomTextView
 * fields. Each inflate overload ends in bind, which builds the instance only when all six child
 * lookups succeed. If any lookup fails, bind throws naming the first missing ID.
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
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class ItemExclusiveMyim3TemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConstraint;

  @NonNull
  public final View divider26;

  @NonNull
  public final DCRecyclerView rvExclusive;

  @NonNull
  public final CustomTabLayout tlRewards;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemExclusiveMyim3TemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConstraint, @NonNull View divider26,
      @NonNull DCRecyclerView rvExclusive, @NonNull CustomTabLayout tlRewards,
      @NonNull CustomTextView tvShowAll, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clConstraint = clConstraint;
    this.divider26 = divider26;
    this.rvExclusive = rvExclusive;
    this.tlRewards = tlRewards;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created with no parent, so it stays
   * detached and gets no parent-generated layout params.
   */
  @NonNull
  public static ItemExclusiveMyim3TemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, so bind always
   * receives the layout's own root rather than the parent. This requires parent to be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ItemExclusiveMyim3TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exclusive_myim3_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusiveMyim3TemplateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Order matters only for the error message: with tlRewards and tvTitle both missing, the block
    // stops at tlRewards and that is the ID reported.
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

      id = R.id.tlRewards;
      CustomTabLayout tlRewards = ViewBindings.findChildViewById(rootView, id);
      if (tlRewards == null) {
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

      // The cast of rootView to ConstraintLayout throws if the root is another view type.
      return new ItemExclusiveMyim3TemplateBinding((ConstraintLayout) rootView, clConstraint,
          divider26, rvExclusive, tlRewards, tvShowAll, tvTitle);
    }
    // getResourceName yields the full package:type/entry name for id, which tells more in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
