/*
 * Binds layout_month_year_header: three image views and a month-and-year text view under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves ivArrow,
 * ivNextMonth, ivPreviousMonth and tvMonthAndYear in that order and either builds the binding or
 * throws for the first absent ID. No click handling or text is set here; callers work through the
 * public fields.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutMonthYearHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * These are plain android.widget.ImageView fields, unlike the AppCompatImageView fields in the
   * other bindings here, so only the framework ImageView API is available without a cast.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final CustomTextView tvMonthAndYear;

  private LayoutMonthYearHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreviousMonth, @NonNull CustomTextView tvMonthAndYear) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.tvMonthAndYear = tvMonthAndYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthYearHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthYearHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the inflated root; when attachToParent
    // is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_month_year_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthYearHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPreviousMonth;
      ImageView ivPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthAndYear;
      CustomTextView tvMonthAndYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAndYear == null) {
        break missingId;
      }

      return new LayoutMonthYearHeaderBinding((ConstraintLayout) rootView, ivArrow, ivNextMonth,
          ivPreviousMonth, tvMonthAndYear);
    }
    // getResourceName uses the resources of rootView's context to produce the readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
