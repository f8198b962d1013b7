/*
 * Binds layout_month_year_calander, whose ConstraintLayout root holds a month picker and a year
 * picker. inflate creates the view tree and passes its root to bind. bind fetches each picker by
 * ID, reports the first one missing through an exception, and otherwise stores both in the final
 * fields.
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

import com.selvifen.customcalander.customnumberpicker.NumberPicker;
import com.ixranix.bimatri.R;

/**
 * Typed references to the two pickers of layout_month_year_calander. Both are the com.selvifen
 * NumberPicker, not android.widget.NumberPicker, so its API applies.
 */
public final class LayoutMonthYearCalanderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The pickers are returned as found; this class sets no ranges, values or listeners on them, so
   * those come from the layout or the caller.
   */
  @NonNull
  public final NumberPicker npMonthPicker;

  @NonNull
  public final NumberPicker npYearPicker;

  private LayoutMonthYearCalanderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker npMonthPicker, @NonNull NumberPicker npYearPicker) {
    this.rootView = rootView;
    this.npMonthPicker = npMonthPicker;
    this.npYearPicker = npYearPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthYearCalanderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthYearCalanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false; with true, parent.addView would
    // throw.
    View root = inflater.inflate(R.layout.layout_month_year_calander, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthYearCalanderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.npMonthPicker;
      NumberPicker npMonthPicker = ViewBindings.findChildViewById(rootView, id);
      if (npMonthPicker == null) {
        break missingId;
      }

      id = R.id.npYearPicker;
      NumberPicker npYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (npYearPicker == null) {
        break missingId;
      }

      return new LayoutMonthYearCalanderBinding((ConstraintLayout) rootView, npMonthPicker,
          npYearPicker);
    }
    // id still holds the value of the lookup that failed, for example R.id.npYearPicker when the
    // month picker exists but the year picker does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
