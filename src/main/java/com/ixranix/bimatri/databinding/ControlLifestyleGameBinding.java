/*
 * Binds the lifestyle game layout, whose root is a ConstraintLayout holding one required web view,
 * to typed fields. inflate creates the tree and calls bind. bind casts the root, looks up the web
 * view by id, and throws a NullPointerException naming the id if the view is absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomWebView;
import com.ixranix.bimatri.R;

public final class ControlLifestyleGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root cast rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final CustomWebView wvMore;

  public ControlLifestyleGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutProfile, @NonNull CustomWebView wvMore) {
    this.rootView = rootView;
    this.layoutProfile = layoutProfile;
    this.wvMore = wvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLifestyleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLifestyleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_lifestyle_game, parent, false);
    // attachToParent true needs a non-null parent, because the root is added by hand after being
    // inflated unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLifestyleGameBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any lookup runs.
      ConstraintLayout layoutProfile = (ConstraintLayout) rootView;

      id = R.id.wvMore;
      CustomWebView wvMore = ViewBindings.findChildViewById(rootView, id);
      if (wvMore == null) {
        break missingId;
      }

      return new ControlLifestyleGameBinding((ConstraintLayout) rootView, layoutProfile, wvMore);
    }
    // Only a missing web view can reach this point, so id here is always the wvMore id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
