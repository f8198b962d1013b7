/*
 * Binds a packs-grid row consisting of a ConstraintLayout root and a grid card layout inside it.
 * Only the grid is looked up by id; the root is reused as the mainConstraint field, so rootView
 * and mainConstraint refer to the same object. bind throws naming the grid id when it is absent,
 * otherwise it builds the binding with both references.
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

import com.selvifen.controls.CustomGridCardV2Layout;
import com.ixranix.bimatri.R;

public final class RowPacksGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomGridCardV2Layout cclPacks;

  @NonNull
  public final ConstraintLayout mainConstraint;

  private RowPacksGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGridCardV2Layout cclPacks, @NonNull ConstraintLayout mainConstraint) {
    this.rootView = rootView;
    this.cclPacks = cclPacks;
    this.mainConstraint = mainConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPacksGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPacksGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attaching to the explicit addView call, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_packs_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPacksGridBinding bind(@NonNull View rootView) {
    int id;
    // The grid is the only required child, so if the lookup fails id still holds the cclPacks id
    // and the message names it.
    missingId: {
      id = R.id.cclPacks;
      CustomGridCardV2Layout cclPacks = ViewBindings.findChildViewById(rootView, id);
      if (cclPacks == null) {
        break missingId;
      }

      // The root view itself is the mainConstraint layout
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      // Passes the same cast root twice, once as rootView and once as mainConstraint, so both
      // fields always point at one view.
      return new RowPacksGridBinding((ConstraintLayout) rootView, cclPacks, mainConstraint);
    }
    // Reached only when cclPacks was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
