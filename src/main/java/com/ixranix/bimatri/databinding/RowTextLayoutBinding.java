/*
 * Binds the row_text_layout layout, a LinearLayout root holding two text views, tvIndex and
 * tvTittle. The inflate overloads produce the view and delegate to bind. bind looks up both
 * children in order, and the first one missing aborts the binding with an exception that names it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowTextLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvIndex;

  @NonNull
  public final CustomTextView tvTittle;

  public RowTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvIndex,
      @NonNull CustomTextView tvTittle) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, the parent only shapes the layout params. The view is added to parent
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RowTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves the id of the first child not
      // found. For example, if tvIndex exists but tvTittle does not, id ends as R.id.tvTittle and
      // the exception names it.
      id = R.id.tvIndex;
      CustomTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after both
      // lookups have succeeded.
      return new RowTextLayoutBinding((LinearLayout) rootView, tvIndex, tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
