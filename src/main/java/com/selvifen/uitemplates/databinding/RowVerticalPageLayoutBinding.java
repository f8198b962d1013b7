/*
 * Builds and holds the views of the row_vertical_page_layout tree. inflate creates the tree and
 * calls bind. bind looks up two image views and two text views under the root and keeps them as
 * final fields, or throws on the first one that is absent.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;

public final class RowVerticalPageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTittle;

  private RowVerticalPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivFirst,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTittle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFirst = ivFirst;
    this.tvDesc = tvDesc;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVerticalPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVerticalPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_vertical_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVerticalPageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order ivBg, ivFirst, tvDesc, tvTittle. The first null stops the rest, so
    // only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      AppCompatImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The id and field keep the spelling tvTittle, so renaming either side means changing the
      // layout id with it.
      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found. A root of another type
      // therefore passes the lookups and then fails with ClassCastException.
      return new RowVerticalPageLayoutBinding((ConstraintLayout) rootView, ivBg, ivFirst, tvDesc,
          tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If ivFirst is absent, id is R.id.ivFirst when the block is left, and the message ends in
    // id/ivFirst.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
