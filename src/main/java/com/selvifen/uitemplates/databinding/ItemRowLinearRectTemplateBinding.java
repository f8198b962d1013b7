/*
 * Wraps the item_row_linear_rect_template layout, whose root is the only bound view, so bind just
 * checks it for null and casts it. Both inflate overloads end in bind.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomGridCardV2Layout;
import com.selvifen.uitemplates.R;

public final class ItemRowLinearRectTemplateBinding implements ViewBinding {
  @NonNull
  public final CustomGridCardV2Layout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final CustomGridCardV2Layout cglLinearRect;

  private ItemRowLinearRectTemplateBinding(@NonNull CustomGridCardV2Layout rootView,
      @NonNull CustomGridCardV2Layout cglLinearRect) {
    this.rootView = rootView;
    this.cglLinearRect = cglLinearRect;
  }

  @Override
  @NonNull
  public CustomGridCardV2Layout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowLinearRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowLinearRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Adding the view by hand keeps the returned view the
    // layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_row_linear_rect_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowLinearRectTemplateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, before any binding is built.
    CustomGridCardV2Layout cglLinearRect = (CustomGridCardV2Layout) rootView;

    return new ItemRowLinearRectTemplateBinding((CustomGridCardV2Layout) rootView, cglLinearRect);
  }
}
