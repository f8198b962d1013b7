/*
 * Wraps the inflated item_call_history_header layout, a ConstraintLayout root holding one date
 * text view, in an object that exposes both views as final fields. Callers can use either inflate
 * overload, both of which end in bind, or call bind directly on a view that is already inflated.
 * Either way, bind is the only place an instance is built.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class ItemCallHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvDate;

  private ItemCallHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that container's layout params, while attaching is left to the
    // check below. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_call_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryHeaderBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast runs only after tvDate is found, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      return new ItemCallHistoryHeaderBinding((ConstraintLayout) rootView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
