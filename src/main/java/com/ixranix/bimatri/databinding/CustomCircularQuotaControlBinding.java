/*
 * Wraps the custom_circular_quota_control layout so callers reach its root and four id'd children
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves each child in a fixed order and throws on the first one
 * absent. bind can also be called directly on a tree inflated elsewhere. Once an instance exists,
 * every field is non-null and refers to the same tree that getRoot returns.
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

import com.selvifen.controls.CustomCircularQuotaControl;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class CustomCircularQuotaControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomCircularQuotaControl circularProgress;

  /**
   * Holds the root itself, cast in bind, so it is the same object as rootView rather than a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView tvLabel;

  @NonNull
  public final CustomTextView tvSubtitle;

  @NonNull
  public final CustomTextView tvValue;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CustomCircularQuotaControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircularQuotaControl circularProgress,
      @NonNull ConstraintLayout rootLayout, @NonNull CustomTextView tvLabel,
      @NonNull CustomTextView tvSubtitle, @NonNull CustomTextView tvValue) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.rootLayout = rootLayout;
    this.tvLabel = tvLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCircularQuotaControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCircularQuotaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done by hand below, so the tree ends up the
    // same either way.
    View root = inflater.inflate(R.layout.custom_circular_quota_control, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCircularQuotaControlBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.circularProgress;
      CustomCircularQuotaControl circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. A root that is not a ConstraintLayout fails
      // here with a ClassCastException, but only after circularProgress has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvLabel;
      CustomTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      CustomTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new CustomCircularQuotaControlBinding((ConstraintLayout) rootView, circularProgress,
          rootLayout, tvLabel, tvSubtitle, tvValue);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
