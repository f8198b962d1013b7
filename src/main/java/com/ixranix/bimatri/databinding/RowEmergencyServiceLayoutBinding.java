/*
 * Maps seven child views of the row_emergency_service_layout layout, three ConstraintLayouts and
 * four CustomTextViews, onto fields under a LinearLayout root. Both inflate overloads end in bind,
 * which resolves the IDs in the order clFirst, clPeriod, mainConstraintGrid and then the text
 * views, stopping at the first gap. The binding is built only when all seven resolve; otherwise a
 * NullPointerException names the ID that failed.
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

import com.ixranix.bimatri.R;

/**
 * Holds typed references to the views of the row_emergency_service_layout layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class RowEmergencyServiceLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clPeriod;

  @NonNull
  public final ConstraintLayout mainConstraintGrid;

  @NonNull
  public final CustomTextView tvPackageOne;

  @NonNull
  public final CustomTextView tvPayLaterValue;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvServiceValue;

  /**
   * Reached only from bind after every lookup has succeeded, so the non-null annotations hold for
   * each argument.
   */
  private RowEmergencyServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clPeriod,
      @NonNull ConstraintLayout mainConstraintGrid, @NonNull CustomTextView tvPackageOne,
      @NonNull CustomTextView tvPayLaterValue, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvServiceValue) {
    this.rootView = rootView;
    this.clFirst = clFirst;
    this.clPeriod = clPeriod;
    this.mainConstraintGrid = mainConstraintGrid;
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
  public static RowEmergencyServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmergencyServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the parent supply layout params, while the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.row_emergency_service_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmergencyServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      // clFirst is checked first, so when it is absent the error names it even if later views are
      // missing too.
      id = R.id.clFirst;
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.clPeriod;
      ConstraintLayout clPeriod = ViewBindings.findChildViewById(rootView, id);
      if (clPeriod == null) {
        break missingId;
      }

      id = R.id.mainConstraintGrid;
      ConstraintLayout mainConstraintGrid = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintGrid == null) {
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

      // The cast throws a ClassCastException if the bound root is some other ViewGroup type.
      return new RowEmergencyServiceLayoutBinding((LinearLayout) rootView, clFirst, clPeriod,
          mainConstraintGrid, tvPackageOne, tvPayLaterValue, tvPrice, tvServiceValue);
    }
    // Resources.getResourceName turns the stored id into its package:type/entry form. For example,
    // a missing tvPrice gives a message ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
