/*
 * Gives typed access to the grid_rect_template layout under a ConstraintLayout root, with a
 * DCRecyclerView and a CustomTextView among its children. The inflate overloads produce the root
 * view and delegate to bind, which requires all three child IDs and throws on the first one absent
 * in declaration order.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.uitemplates.R;

public final class GridRectTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerGridRect;

  /**
   * Declared as DCRecyclerView, so the view under rvGridRect must be that class or a subclass.
   */
  @NonNull
  public final DCRecyclerView rvGridRect;

  @NonNull
  public final CustomTextView tvGridRectTitle;

  private GridRectTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerGridRect, @NonNull DCRecyclerView rvGridRect,
      @NonNull CustomTextView tvGridRectTitle) {
    this.rootView = rootView;
    this.dividerGridRect = dividerGridRect;
    this.rvGridRect = rvGridRect;
    this.tvGridRectTitle = tvGridRectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_rect_template, parent, false);
    // Only this flag attaches the root; the inflater never does, since it is called with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRectTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerGridRect;
      // findChildViewById returns null when the ID is absent, which sends control to the throw
      // after the block.
      View dividerGridRect = ViewBindings.findChildViewById(rootView, id);
      if (dividerGridRect == null) {
        break missingId;
      }

      id = R.id.rvGridRect;
      DCRecyclerView rvGridRect = ViewBindings.findChildViewById(rootView, id);
      if (rvGridRect == null) {
        break missingId;
      }

      id = R.id.tvGridRectTitle;
      CustomTextView tvGridRectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGridRectTitle == null) {
        break missingId;
      }

      // Returned only after all three lookups passed, so every field of the binding is non-null.
      return new GridRectTemplateBinding((ConstraintLayout) rootView, dividerGridRect, rvGridRect,
          tvGridRectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
