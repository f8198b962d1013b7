/*
 * Wraps the row_packs_kios_grid layout: one card child, cclPacks, sits under a ConstraintLayout
 * root. The inflate overloads create the view detached, attach it only on request, and then call
 * bind. bind finds the card, reuses the root for mainConstraint and returns the binding. If the
 * card is missing, bind throws instead of returning a partial binding.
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

import com.selvifen.controls.KiosCustomGridCardLayout;
import com.ixranix.bimatri.R;

public final class RowPacksKiosGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiosCustomGridCardLayout cclPacks;

  /**
   * This holds the same reference as rootView, since bind assigns it from the root cast and not
   * from an id search.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  public RowPacksKiosGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiosCustomGridCardLayout cclPacks, @NonNull ConstraintLayout mainConstraint) {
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
  public static RowPacksKiosGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root without attaching it. The
   * later addView runs only when attachToParent is true, so that case must not have a null parent.
   */
  @NonNull
  public static RowPacksKiosGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_packs_kios_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPacksKiosGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cclPacks;
      KiosCustomGridCardLayout cclPacks = ViewBindings.findChildViewById(rootView, id);
      if (cclPacks == null) {
        break missingId;
      }

      // The root doubles as mainConstraint. The cast fails with ClassCastException if the layout's
      // top view is not a ConstraintLayout.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      return new RowPacksKiosGridBinding((ConstraintLayout) rootView, cclPacks, mainConstraint);
    }
    // getResourceName turns the failed id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
