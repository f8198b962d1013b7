/*
 * Wraps the LinearLayout at the root of component_network_coverage_selector in a ViewBinding. Both
 * inflate overloads end in bind, which only null-checks and casts the view, so there is no child
 * lookup that could fail.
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

/**
 * Binding for the component_network_coverage_selector layout, which has no views with IDs: only the root is exposed.
 */
public final class ComponentNetworkCoverageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComponentNetworkCoverageSelectorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNetworkCoverageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNetworkCoverageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment set to false lets the inflater size the root with parent's
    // layout params, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.component_network_coverage_selector, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNetworkCoverageSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayout.
    return new ComponentNetworkCoverageSelectorBinding((LinearLayout) rootView);
  }
}
