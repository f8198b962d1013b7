/*
 * Binds the biller_games_combo_adapter_grid_item_view layout, exposing a CustomGridCardLayout
 * child and the ConstraintLayout root twice, once as rootView and once as mainConstraint. inflate
 * builds the hierarchy and calls bind, whose only id lookup is cclPacks. When cclPacks is missing,
 * bind throws an exception naming the id instead of returning a partly filled binding.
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

import com.selvifen.controls.CustomGridCardLayout;
import com.ixranix.bimatri.R;

public final class BillerGamesComboAdapterGridItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomGridCardLayout cclPacks;

  @NonNull
  public final ConstraintLayout mainConstraint;

  public BillerGamesComboAdapterGridItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGridCardLayout cclPacks, @NonNull ConstraintLayout mainConstraint) {
    this.rootView = rootView;
    this.cclPacks = cclPacks;
    this.mainConstraint = mainConstraint;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillerGamesComboAdapterGridItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillerGamesComboAdapterGridItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root for bind; the
    // later addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.biller_games_combo_adapter_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillerGamesComboAdapterGridItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cclPacks;
      // This is the only lookup that can fail; a view under this id of another type throws a
      // ClassCastException at the assignment.
      CustomGridCardLayout cclPacks = ViewBindings.findChildViewById(rootView, id);
      if (cclPacks == null) {
        break missingId;
      }

      // mainConstraint is the root cast again rather than a child found by id, so it and rootView
      // always point to the same view and this step never breaks out.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      return new BillerGamesComboAdapterGridItemViewBinding((ConstraintLayout) rootView, cclPacks,
          mainConstraint);
    }
    // Reached only when cclPacks is missing, so the resolved resource name in the message is
    // always that of cclPacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
