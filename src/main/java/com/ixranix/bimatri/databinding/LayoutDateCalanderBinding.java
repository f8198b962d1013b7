/*
 * Binds the layout_date_calander layout's single required child, the RecyclerView rvDates, under a
 * ConstraintLayout root. Both inflate methods finish in bind, which throws a NullPointerException
 * naming rvDates if it is absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class LayoutDateCalanderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDates;

  private LayoutDateCalanderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDates) {
    this.rootView = rootView;
    this.rvDates = rvDates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateCalanderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateCalanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_date_calander, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, the check and throw sit inline instead of in a labeled block. The
   * root cast follows the lookup, so a root that is not a ConstraintLayout but still holds rvDates
   * throws ClassCastException.
   */
  @NonNull
  public static LayoutDateCalanderBinding bind(@NonNull View rootView) {
    int id = R.id.rvDates;
    RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
    if (rvDates == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutDateCalanderBinding((ConstraintLayout) rootView, rvDates);
  }
}
