/*
 * Binds item_outlet_operational_hours, a FrameLayout with two text views and a plain View under
 * the ID view. Both inflate overloads end in bind. bind resolves the three children by ID in order
 * and either returns the binding or throws, naming the first one not found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemOutletOperationalHoursBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * tvOutletOperationTime and tvOutletOperationTitle are separate views, and this class writes no
   * text to either.
   */
  @NonNull
  public final CustomTextView tvOutletOperationTime;

  @NonNull
  public final CustomTextView tvOutletOperationTitle;

  /**
   * Declared as View, so the lookup accepts any view type with this ID.
   */
  @NonNull
  public final View view;

  private ItemOutletOperationalHoursBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView tvOutletOperationTime,
      @NonNull CustomTextView tvOutletOperationTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvOutletOperationTime = tvOutletOperationTime;
    this.tvOutletOperationTitle = tvOutletOperationTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletOperationalHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletOperationalHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters; attaching is left to the
    // branch below.
    View root = inflater.inflate(R.layout.item_outlet_operational_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletOperationalHoursBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view. For example, a layout lacking only
    // R.id.view passes the two text lookups, and the message then names view.
    missingId: {
      id = R.id.tvOutletOperationTime;
      CustomTextView tvOutletOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletOperationTime == null) {
        break missingId;
      }

      id = R.id.tvOutletOperationTitle;
      CustomTextView tvOutletOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletOperationTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of a different type throws ClassCastException,
      // not the missing-view exception.
      return new ItemOutletOperationalHoursBinding((FrameLayout) rootView, tvOutletOperationTime,
          tvOutletOperationTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
