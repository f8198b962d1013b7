/*
 * Binds the three required children of the kios_help_template layout, a divider, a RecyclerView
 * and a header text view, under a ConstraintLayout root. The inflate methods end in bind, which
 * looks up each child in order and throws with the name of the first one that is absent, so a
 * constructed instance never holds a null view.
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

public final class KiosHelpTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvKiosHelpList;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  private KiosHelpTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvKiosHelpList, @NonNull CustomTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvKiosHelpList = rvKiosHelpList;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiosHelpTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiosHelpTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the returned root is the
    // layout itself. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.kios_help_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KiosHelpTemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvKiosHelpList;
      RecyclerView rvKiosHelpList = ViewBindings.findChildViewById(rootView, id);
      if (rvKiosHelpList == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new KiosHelpTemplateBinding((ConstraintLayout) rootView, divider, rvKiosHelpList,
          tvHeaderTitle);
    }
    // Example: a layout that has divider but lacks rvKiosHelpList breaks out at the second lookup
    // and reports rvKiosHelpList. tvHeaderTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
