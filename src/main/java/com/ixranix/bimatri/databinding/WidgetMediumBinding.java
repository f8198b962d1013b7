/*
 * Gives typed access to the root LinearLayout of the widget_medium layout and to nothing else.
 * inflate builds the tree, and bind just null-checks and casts its root, with no child lookups.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixranix.bimatri.R;

public final class WidgetMediumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private WidgetMediumBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does that, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMediumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new WidgetMediumBinding((LinearLayout) rootView);
  }
}
