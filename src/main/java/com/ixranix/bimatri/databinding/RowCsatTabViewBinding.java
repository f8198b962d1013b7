/*
 * Binds the row_csat_tab_view layout, a ConstraintLayout root with one required CustomTextView
 * child. inflate creates the root detached from parent, attaches it only on request, and passes it
 * to bind. bind finds the child and returns the binding, or throws if the child is absent.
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
import com.ixranix.bimatri.R;

public final class RowCsatTabViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Alias of rootView: bind casts the root once for this field and again for the constructor's
   * first argument.
   */
  @NonNull
  public final ConstraintLayout constraintCsat;

  @NonNull
  public final CustomTextView tvTabCsat;

  private RowCsatTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCsat, @NonNull CustomTextView tvTabCsat) {
    this.rootView = rootView;
    this.constraintCsat = constraintCsat;
    this.tvTabCsat = tvTabCsat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCsatTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCsatTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_csat_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCsatTabViewBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root of the wrong type fails with
    // ClassCastException rather than the missing-view message.
    ConstraintLayout constraintCsat = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvTabCsat;
      CustomTextView tvTabCsat = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCsat == null) {
        break missingId;
      }

      return new RowCsatTabViewBinding((ConstraintLayout) rootView, constraintCsat, tvTabCsat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException carrying the resource name; a layout lacking tvTabCsat yields
    // a message ending in id/tvTabCsat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
