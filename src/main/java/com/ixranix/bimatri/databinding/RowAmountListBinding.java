/*
 * Binds the row_amount_list layout. inflate builds the tree from the resource and hands its root
 * to bind. bind gathers the root and five descendants by id into one holder of final fields.
 * Lookups run in a fixed order and stop at the first missing view, whose id ends up in a
 * NullPointerException message. The root is stored twice, as rootView and as cvRow, so cvRow never
 * needs a search.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowAmountListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView: bind casts the root itself rather than searching its children.
   */
  @NonNull
  public final ConstraintLayout cvRow;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvProductName;

  private RowAmountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout cvRow,
      @NonNull ConstraintLayout gridItem, @NonNull AppCompatImageView ivMore,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvProductName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.cvRow = cvRow;
    this.gridItem = gridItem;
    this.ivMore = ivMore;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent, so the row gets no container layout params and stays detached.
   */
  @NonNull
  public static RowAmountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent is used only for layout params and attachment happens in
    // the next step. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_amount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks constraintLayout, gridItem, ivMore, tvPrice and tvProductName in that order. Example:
   * if only ivMore is absent, id still holds R.id.ivMore when the block is left. The message names
   * ivMore, and tvPrice and tvProductName are never checked.
   */
  @NonNull
  public static RowAmountListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // No lookup is needed for cvRow. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the later lookups run.
      ConstraintLayout cvRow = (ConstraintLayout) rootView;

      id = R.id.gridItem;
      ConstraintLayout gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      // Arguments follow the private constructor's parameter order. Several are ConstraintLayout,
      // so swapping two of them would still compile but bind the wrong views.
      return new RowAmountListBinding((ConstraintLayout) rootView, constraintLayout, cvRow,
          gridItem, ivMore, tvPrice, tvProductName);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
