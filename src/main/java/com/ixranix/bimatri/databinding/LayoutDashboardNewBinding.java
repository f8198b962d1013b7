/*
 * Wraps the new dashboard layout, whose root LinearLayout is also exposed as llDashboard, and
 * nests a toolbar binding for the toolbar child. inflate passes the inflated root to bind. bind
 * finds the toolbar child and leaves the lookups inside it to LayoutToolbarBinding.bind.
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

import com.ixranix.bimatri.R;

/**
 * A view binding class for examining and interacting with views in a layout resource file.
 * <p>
 * Instances of this class hold a reference to the root View and to all views
 * in the layout that have an ID.
 */
@SuppressWarnings("unused")
public final class LayoutDashboardNewBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDashboard;

  /**
   * Holds a nested binding rather than a view, and its root is the child found under
   * R.id.toolbarMain.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarMain;

  public LayoutDashboardNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDashboard, @NonNull LayoutToolbarBinding toolbarMain) {
    this.rootView = rootView;
    this.llDashboard = llDashboard;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llDashboard is the root itself, so rootView and llDashboard refer to the same object and
      // no lookup can fail here.
      LinearLayout llDashboard = (LinearLayout) rootView;

      id = R.id.toolbarMain;
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      // Errors for views missing inside the toolbar come from LayoutToolbarBinding.bind, not from
      // the missingId path here.
      LayoutToolbarBinding binding_toolbarMain = LayoutToolbarBinding.bind(toolbarMain);

      return new LayoutDashboardNewBinding((LinearLayout) rootView, llDashboard,
          binding_toolbarMain);
    }
    // Reached only when the toolbar child is absent, since that is the only id assigned in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
