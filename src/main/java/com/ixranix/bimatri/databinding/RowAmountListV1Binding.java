/*
 * Binds the row_amount_list_v1 layout. inflate builds the tree from the resource and hands its
 * root to bind. bind collects the root and eight descendants, including a Barrier helper, into
 * final fields. The lookups form one chain that stops at the first absent id and reports it
 * through a NullPointerException. cvRow and rootView are the same ConstraintLayout, taken from the
 * root by a cast rather than a search.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowAmountListV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is still a View with an id, so it is found like the visible
   * children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView. It is assigned from the root in bind, never found among the children.
   */
  @NonNull
  public final ConstraintLayout cvRow;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final ConstraintLayout llPackRibbon;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvProductName;

  private RowAmountListV1Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout cvRow, @NonNull ConstraintLayout gridItem,
      @NonNull ConstraintLayout llPackRibbon, @NonNull CustomTextView tvPackRibbon,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvProductName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clPrice = clPrice;
    this.constraintLayout = constraintLayout;
    this.cvRow = cvRow;
    this.gridItem = gridItem;
    this.llPackRibbon = llPackRibbon;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the row is detached and has no container layout params.
   */
  @NonNull
  public static RowAmountListV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAmountListV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent as a layout-params source only. Attachment is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_amount_list_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in field order: barrier, clPrice, constraintLayout, gridItem, llPackRibbon,
   * tvPackRibbon, tvPrice, tvProductName. Example: if llPackRibbon is absent, the first four
   * succeed, id is left at R.id.llPackRibbon and the last three are skipped.
   */
  @NonNull
  public static RowAmountListV1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clPrice;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Placed between lookups, this cast still runs before any of the later searches. A root that
      // is not a ConstraintLayout fails here with ClassCastException, not the missing-id
      // exception.
      ConstraintLayout cvRow = (ConstraintLayout) rootView;

      id = R.id.gridItem;
      ConstraintLayout gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.llPackRibbon;
      ConstraintLayout llPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (llPackRibbon == null) {
        break missingId;
      }

      id = R.id.tvPackRibbon;
      CustomTextView tvPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbon == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Five arguments share the ConstraintLayout type and two the CustomTextView type. Their
      // order must match the constructor exactly; a swap compiles and silently binds the wrong
      // views.
      return new RowAmountListV1Binding((ConstraintLayout) rootView, barrier, clPrice,
          constraintLayout, cvRow, gridItem, llPackRibbon, tvPackRibbon, tvPrice, tvProductName);
    }
    // Only the id of the first failed lookup is reported, even if later ones would also fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
