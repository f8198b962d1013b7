/*
 * Gives typed access to six children of the customer_support_template layout, whose root must be a
 * ConstraintLayout. inflate builds the tree detached, optionally adds it to a parent, and then
 * calls bind. bind looks up cpfView, divider2, llPinTitle, rvCustomerSupport, tvHeaderTitle and
 * tvShowAll in that order, and throws NullPointerException naming the first one that is absent.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.ixranix.bimatri.R;

public final class CustomerSupportTemplateBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cpfView;

  /**
   * Typed as plain View, so a view of any class carrying the id divider2 satisfies the lookup.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final DCRecyclerView rvCustomerSupport;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvShowAll;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private CustomerSupportTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cpfView, @NonNull View divider2, @NonNull LinearLayout llPinTitle,
      @NonNull DCRecyclerView rvCustomerSupport, @NonNull CustomTextView tvHeaderTitle,
      @NonNull CustomTextView tvShowAll) {
    this.rootView = rootView;
    this.cpfView = cpfView;
    this.divider2 = divider2;
    this.llPinTitle = llPinTitle;
    this.rvCustomerSupport = rvCustomerSupport;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSupportTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSupportTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated root, not parent, is returned to bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.customer_support_template, parent, false);
    // attachToParent true with a null parent fails on addView before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSupportTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // If cpfView and tvShowAll are both missing, the message names cpfView, because lookups stop
      // at the first gap.
      id = R.id.cpfView;
      LinearLayout cpfView = ViewBindings.findChildViewById(rootView, id);
      if (cpfView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.rvCustomerSupport;
      // A view under this id that is not a DCRecyclerView causes ClassCastException here, not the
      // missing-view exception below.
      DCRecyclerView rvCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerSupport == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CustomerSupportTemplateBinding((ConstraintLayout) rootView, cpfView, divider2,
          llPinTitle, rvCustomerSupport, tvHeaderTitle, tvShowAll);
    }
    // id still holds the constant set just before the failed lookup, so the resource name matches
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
