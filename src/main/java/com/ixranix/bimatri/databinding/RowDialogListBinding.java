/*
 * Gives typed access to the views of the row_dialog_list layout: a divider, an icon, a shimmer
 * container and a title. The inflate overloads build the tree and defer to bind. bind takes the
 * root as clList and looks up the other children by id, stopping at the first one that is absent
 * and reporting it by name.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowDialogListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final ConstraintLayout clList;

  /**
   * Typed only as View, so any widget that carries the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvTitle;

  private RowDialogListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clList,
      @NonNull View divider, @NonNull AppCompatImageView ivIcon,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clList = clList;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.sflIcon = sflIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false. Any attachment happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before the
      // divider lookup.
      ConstraintLayout clList = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only when all four lookups returned non-null views.
      return new RowDialogListBinding((ConstraintLayout) rootView, clList, divider, ivIcon,
          sflIcon, tvTitle);
    }
    // The message names only the first missing view in lookup order, such as
    // "com.ixranix.bimatri:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though the cause is a layout with no view for that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
