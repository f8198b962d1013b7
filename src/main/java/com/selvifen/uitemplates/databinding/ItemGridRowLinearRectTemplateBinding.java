/*
 * Wraps the item_grid_row_linear_rect_template layout, whose only bound view is its
 * CustomGridCardV4Layout root. inflate creates the layout and passes its root to bind. bind does
 * no ID lookups and stores the same object as both rootView and cglLinearRect.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomGridCardV4Layout;
import com.selvifen.uitemplates.R;

public final class ItemGridRowLinearRectTemplateBinding implements ViewBinding {
  @NonNull
  public final CustomGridCardV4Layout rootView;

  @NonNull
  public final CustomGridCardV4Layout cglLinearRect;

  private ItemGridRowLinearRectTemplateBinding(@NonNull CustomGridCardV4Layout rootView,
      @NonNull CustomGridCardV4Layout cglLinearRect) {
    this.rootView = rootView;
    this.cglLinearRect = cglLinearRect;
  }

  @Override
  @NonNull
  public CustomGridCardV4Layout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridRowLinearRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridRowLinearRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the root is added here,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_row_linear_rect_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridRowLinearRectTemplateBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts, which accept null, and the result
    // would be a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the bound layout.
    CustomGridCardV4Layout cglLinearRect = (CustomGridCardV4Layout) rootView;

    // Both arguments are the same object, so cglLinearRect is the view returned by getRoot. A root
    // of another type throws ClassCastException at the cast above.
    return new ItemGridRowLinearRectTemplateBinding((CustomGridCardV4Layout) rootView, 
        cglLinearRect);
  }
}
