/*
 * Wraps the inflated item_call_history_view_all layout, a ConstraintLayout root with a
 * LinearLayout container and a date text view, so callers reach these views through final fields
 * instead of repeated ID lookups. Both inflate overloads funnel into bind, which checks that each
 * required child exists before creating the holder.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class ItemCallHistoryViewAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCallHistory;

  @NonNull
  public final CustomTextView tvDate;

  private ItemCallHistoryViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCallHistory, @NonNull CustomTextView tvDate) {
    this.rootView = rootView;
    this.llCallHistory = llCallHistory;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and adding happens below so bind receives
    // the same root either way. If attachToParent is true and parent is null, the call throws at
    // addView.
    View root = inflater.inflate(R.layout.item_call_history_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryViewAllBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both children are missing the error names
      // llCallHistory, not tvDate.
      id = R.id.llCallHistory;
      LinearLayout llCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (llCallHistory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // both children are found.
      return new ItemCallHistoryViewAllBinding((ConstraintLayout) rootView, llCallHistory, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
