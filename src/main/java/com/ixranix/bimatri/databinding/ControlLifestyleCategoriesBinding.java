/*
 * Binds the control_lifestyle_categories layout's divider, item list and title to final fields
 * under a ConstraintLayout root. Callers either use an inflate overload or pass an existing root
 * to bind. bind looks up the three IDs in order and throws, naming the first one it did not find.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ControlLifestyleCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final RecyclerView rvLCItems;

  @NonNull
  public final CustomTextView tvLCTitle;

  private ControlLifestyleCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalLine, @NonNull RecyclerView rvLCItems,
      @NonNull CustomTextView tvLCTitle) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.rvLCItems = rvLCItems;
    this.tvLCTitle = tvLCTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLifestyleCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLifestyleCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and attached by hand, so the returned root is
    // the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.control_lifestyle_categories, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLifestyleCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the ID that failed. For example,
    // a missing rvLCItems skips the tvLCTitle lookup and reports rvLCItems.
    missingId: {
      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.rvLCItems;
      RecyclerView rvLCItems = ViewBindings.findChildViewById(rootView, id);
      if (rvLCItems == null) {
        break missingId;
      }

      id = R.id.tvLCTitle;
      CustomTextView tvLCTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLCTitle == null) {
        break missingId;
      }

      // The root cast is the last check made, so a root that is not a ConstraintLayout gives
      // ClassCastException instead of the missing-view message.
      return new ControlLifestyleCategoriesBinding((ConstraintLayout) rootView, horizontalLine,
          rvLCItems, tvLCTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
