/*
 * Binds the dynamic_topup_reload_reddot layout, whose only required child is the tvReload text
 * view under a ConstraintLayout root. inflate builds the tree, attaches it only when asked and
 * passes the root to bind, which throws a NullPointerException naming tvReload if that view is
 * absent.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DynamicTopupReloadReddotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Non-null on every instance, because bind refuses to construct one without it.
   */
  @NonNull
  public final CustomTextView tvReload;

  private DynamicTopupReloadReddotBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvReload) {
    this.rootView = rootView;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTopupReloadReddotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTopupReloadReddotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; a true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dynamic_topup_reload_reddot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTopupReloadReddotBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // With a single lookup, a break here can only report tvReload.
    missingId: {
      id = R.id.tvReload;
      CustomTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException at this cast.
      return new DynamicTopupReloadReddotBinding((ConstraintLayout) rootView, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
