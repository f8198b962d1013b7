/*
 * Gives typed access to the row_favourite_details_list_horizantal layout: a card grid and a tick
 * image inside a ConstraintLayout root. bind looks up the two children by id in that order and
 * stores the root both as rootView and as mainConstraintGrid. A missing child ends bind with a
 * NullPointerException naming the first absent id. The inflate overloads build the tree and then
 * call bind.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomGridCardV2Layout;
import com.ixranix.bimatri.R;

public final class RowFavouriteDetailsListHorizantalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomGridCardV2Layout constraintGrid;

  @NonNull
  public final AppCompatImageView imCurveTick;

  /**
   * Assigned the root itself, not a looked-up child, so it is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout mainConstraintGrid;

  private RowFavouriteDetailsListHorizantalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGridCardV2Layout constraintGrid, @NonNull AppCompatImageView imCurveTick,
      @NonNull ConstraintLayout mainConstraintGrid) {
    this.rootView = rootView;
    this.constraintGrid = constraintGrid;
    this.imCurveTick = imCurveTick;
    this.mainConstraintGrid = mainConstraintGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavouriteDetailsListHorizantalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The no-parent form leaves the row detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavouriteDetailsListHorizantalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Any add to parent is done below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_favourite_details_list_horizantal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind follows addView, a missing child throws after the row is already in parent.
    return bind(root);
  }

  @NonNull
  public static RowFavouriteDetailsListHorizantalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintGrid;
      // Searched first, so when both children are absent the message names constraintGrid.
      CustomGridCardV2Layout constraintGrid = ViewBindings.findChildViewById(rootView, id);
      if (constraintGrid == null) {
        break missingId;
      }

      id = R.id.imCurveTick;
      AppCompatImageView imCurveTick = ViewBindings.findChildViewById(rootView, id);
      if (imCurveTick == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      ConstraintLayout mainConstraintGrid = (ConstraintLayout) rootView;

      return new RowFavouriteDetailsListHorizantalBinding((ConstraintLayout) rootView,
          constraintGrid, imCurveTick, mainConstraintGrid);
    }
    // Yields a name such as "com.ixranix.bimatri:id/imCurveTick" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
