/*
 * Holds the views of filter_product_list_dialog found by id under a RelativeLayout root, with no
 * rebind cycle or dirty flags. inflate builds the view tree and hands its root to bind, which
 * looks up seven children in a fixed order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. getRoot returns the root
 * that bind received.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FilterProductListDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final CustomButton btnReset;

  @NonNull
  public final LinearLayout clFilter;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final CustomTextView tvFilter;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private FilterProductListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnApply, @NonNull CustomButton btnReset,
      @NonNull LinearLayout clFilter, @NonNull AppCompatImageView ivClose,
      @NonNull RelativeLayout rlFilter, @NonNull RecyclerView rvFilterList,
      @NonNull CustomTextView tvFilter) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.clFilter = clFilter;
    this.ivClose = ivClose;
    this.rlFilter = rlFilter;
    this.rvFilterList = rvFilterList;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterProductListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterProductListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the returned view is the layout root rather than
    // the parent, which bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.filter_product_list_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterProductListDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can name it when a lookup fails.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor; if btnApply is
    // found but btnReset is not, id is R.id.btnReset when the break runs.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      CustomButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnReset;
      CustomButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.clFilter;
      LinearLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rvFilterList;
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      CustomTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding another kind of view throws
      // ClassCastException here.
      return new FilterProductListDialogBinding((RelativeLayout) rootView, btnApply, btnReset,
          clFilter, ivClose, rlFilter, rvFilterList, tvFilter);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
