/*
 * Exposes the root LinearLayout of the widget_quota_4_1 layout as the binding's only field.
 * inflate builds the tree and calls bind, which checks for null and casts without searching for
 * any children.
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

public final class WidgetQuota41Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private WidgetQuota41Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetQuota41Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetQuota41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; when attachToParent is true, addView attaches it
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.widget_quota_4_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetQuota41Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the given root is not a LinearLayout.
    return new WidgetQuota41Binding((LinearLayout) rootView);
  }
}
