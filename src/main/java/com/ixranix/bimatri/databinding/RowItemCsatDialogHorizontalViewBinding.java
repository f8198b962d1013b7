/*
 * Wraps the row_item_csat_dialog_horizontal_view layout in a holder that exposes its
 * ConstraintLayout root and a single suggestion text. inflate creates that tree from the layout
 * and hands its root to bind. bind finds the text by id and throws a NullPointerException with the
 * id's resource name if it is absent.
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

public final class RowItemCsatDialogHorizontalViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvSuggestion;

  private RowItemCsatDialogHorizontalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvSuggestion) {
    this.rootView = rootView;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCsatDialogHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCsatDialogHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_csat_dialog_horizontal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCsatDialogHorizontalViewBinding bind(@NonNull View rootView) {
    // With only one required child, the labelled block has one break. When tvSuggestion is
    // missing, id is R.id.tvSuggestion and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.tvSuggestion;
      CustomTextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // The unchecked cast requires the root passed to bind to be a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new RowItemCsatDialogHorizontalViewBinding((ConstraintLayout) rootView, tvSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
