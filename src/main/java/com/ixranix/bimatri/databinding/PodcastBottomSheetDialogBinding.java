/*
 * Binds the podcast_bottom_sheet_dialog layout to typed fields for its apply, close and reset
 * buttons and its sort list. The inflate overloads pass the new root to bind, which requires all
 * four children and throws with the name of the first one it cannot find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.ixranix.bimatri.R;

public final class PodcastBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnApply;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final CustomButton btnReset;

  @NonNull
  public final RecyclerView rvSortList;

  private PodcastBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnApply, @NonNull AppCompatImageButton btnClose,
      @NonNull CustomButton btnReset, @NonNull RecyclerView rvSortList) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.rvSortList = rvSortList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params but hands bind the new root. A
    // true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.podcast_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btn_apply, btn_close, btn_reset, then rv_sort_list. Any null
    // breaks out to the throw, with id still set to the view that failed.
    missingId: {
      id = R.id.btn_apply;
      CustomMaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      CustomButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.rv_sort_list;
      RecyclerView rvSortList = ViewBindings.findChildViewById(rootView, id);
      if (rvSortList == null) {
        break missingId;
      }

      // Construction happens only after all four children are found; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new PodcastBottomSheetDialogBinding((ConstraintLayout) rootView, btnApply, btnClose,
          btnReset, rvSortList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
