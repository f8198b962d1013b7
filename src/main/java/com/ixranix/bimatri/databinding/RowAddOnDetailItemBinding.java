/*
 * Gives typed access to an add-on detail row. inflate builds R.layout.row_add_on_detail_item, and
 * bind fills in a title text view and a nested CustomRecyclerView found by id. The
 * ConstraintLayout root is held both as rootView and as mainConstraint, so those two fields name
 * the same view.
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
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class RowAddOnDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final CustomRecyclerView rvSubAddOnList;

  @NonNull
  public final CustomTextView tvAddOnTitle;

  private RowAddOnDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainConstraint, @NonNull CustomRecyclerView rvSubAddOnList,
      @NonNull CustomTextView tvAddOnTitle) {
    this.rootView = rootView;
    this.mainConstraint = mainConstraint;
    this.rvSubAddOnList = rvSubAddOnList;
    this.tvAddOnTitle = tvAddOnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddOnDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddOnDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row's own root comes back, which is the view bind casts. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_add_on_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddOnDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // No lookup or null check here. The root is cast directly, and a root of another type throws
      // ClassCastException before any child is searched.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      // If rvSubAddOnList is missing, id already holds its value at the break, so the error names
      // it and tvAddOnTitle is never searched.
      id = R.id.rvSubAddOnList;
      CustomRecyclerView rvSubAddOnList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubAddOnList == null) {
        break missingId;
      }

      id = R.id.tvAddOnTitle;
      CustomTextView tvAddOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as mainConstraint.
      return new RowAddOnDetailItemBinding((ConstraintLayout) rootView, mainConstraint,
          rvSubAddOnList, tvAddOnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
